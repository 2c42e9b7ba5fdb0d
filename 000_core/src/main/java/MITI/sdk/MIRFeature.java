package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A feature of a classifier, such as a column, with its position (1 for the first, 0 for none)
 * and its type. Feature maps refer to it as destination, source or control.
 */
public class MIRFeature extends MIRModelObject {

	MIRClassifier classifier;
	private short position;
	private MIRType type;
	final SortedSet<MIRFeatureMap> destinationOfFeatureMaps = newSet();
	final SortedSet<MIRFeatureMap> sourceOfFeatureMaps = newSet();
	final SortedSet<MIRFeatureMap> controlOfFeatureMaps = newSet();

	@Override
	public short getElementType() {
		return 77;
	}

	@Override
	public MIRObject getParent() {
		return classifier;
	}

	public MIRClassifier getClassifier() {
		return classifier;
	}

	/**
	 * @return false, changing nothing, when the feature already has a classifier.
	 */
	public boolean addClassifier(MIRClassifier value) {
		if (value == null || classifier != null)
			return false;
		classifier = value;
		value.features.add(this);
		return true;
	}

	public boolean removeClassifier() {
		if (classifier == null)
			return false;
		classifier.features.remove(this);
		classifier = null;
		return true;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public MIRType getType() {
		return type;
	}

	/**
	 * @return false, changing nothing, when the feature already has a type.
	 */
	public boolean addType(MIRType value) {
		if (value == null || type != null)
			return false;
		type = value;
		return true;
	}

	public boolean removeType() {
		if (type == null)
			return false;
		type = null;
		return true;
	}

	/**
	 * @return the first feature map whose destination this feature is, or null.
	 */
	public MIRFeatureMap getDestinationOfFeatureMap() {
		return destinationOfFeatureMaps.isEmpty() ? null : destinationOfFeatureMaps.first();
	}

	public SortedSet<MIRFeatureMap> getDestinationOfFeatureMaps() {
		return Collections.unmodifiableSortedSet(destinationOfFeatureMaps);
	}

	public SortedSet<MIRFeatureMap> getSourceOfFeatureMaps() {
		return Collections.unmodifiableSortedSet(sourceOfFeatureMaps);
	}

	public SortedSet<MIRFeatureMap> getControlOfFeatureMaps() {
		return Collections.unmodifiableSortedSet(controlOfFeatureMaps);
	}
}
