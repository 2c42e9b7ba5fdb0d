package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * The primary key of a classifier: the features whose values identify its rows.
 */
public class MIRCandidateKey extends MIRModelObject {

	MIRClassifier classifier;
	final SortedSet<MIRFeature> features = newSet();

	@Override
	public short getElementType() {
		return 1070;
	}

	@Override
	public MIRObject getParent() {
		return classifier;
	}

	public SortedSet<MIRFeature> getFeatures() {
		return Collections.unmodifiableSortedSet(features);
	}

	public boolean addFeature(MIRFeature value) {
		return value != null && features.add(value);
	}
}
