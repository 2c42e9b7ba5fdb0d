package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;

/**
 * The lineage of a feature: the feature it computes (its destination) from source and control
 * features, by an operation (an expression). It belongs to a classifier map.
 */
public class MIRFeatureMap extends MIRModelObject {

	MIRClassifierMap classifierMap;
	MIRFeature destinationFeature;
	final SortedSet<MIRFeature> sourceFeatures = newSet();
	final SortedSet<MIRFeature> controlFeatures = newSet();
	private String operation;

	@Override
	public short getElementType() {
		return 78;
	}

	@Override
	public MIRObject getParent() {
		return classifierMap;
	}

	public MIRClassifierMap getClassifierMap() {
		return classifierMap;
	}

	/**
	 * @return false, changing nothing, when the feature map already belongs to a classifier map.
	 */
	public boolean addClassifierMap(MIRClassifierMap value) {
		if (value == null || classifierMap != null)
			return false;
		classifierMap = value;
		value.featureMaps.add(this);
		return true;
	}

	public boolean removeClassifierMap() {
		if (classifierMap == null)
			return false;
		classifierMap.featureMaps.remove(this);
		classifierMap = null;
		return true;
	}

	/**
	 * @return the operation (an expression), "" when none was set.
	 */
	public String getOperation() {
		return text(operation);
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public MIRFeature getDestinationFeature() {
		return destinationFeature;
	}

	/**
	 * @return false, changing nothing, when the feature map already has a destination.
	 */
	public boolean addDestinationFeature(MIRFeature value) {
		if (value == null || destinationFeature != null)
			return false;
		destinationFeature = value;
		value.destinationOfFeatureMaps.add(this);
		return true;
	}

	public boolean removeDestinationFeature() {
		if (destinationFeature == null)
			return false;
		destinationFeature.destinationOfFeatureMaps.remove(this);
		destinationFeature = null;
		return true;
	}

	public SortedSet<MIRFeature> getSourceFeatures() {
		return Collections.unmodifiableSortedSet(sourceFeatures);
	}

	public int getSourceFeatureCount() {
		return sourceFeatures.size();
	}

	public Iterator<MIRFeature> getSourceFeatureIterator() {
		return getSourceFeatures().iterator();
	}

	public Iterator<MIRFeature> getControlFeatureIterator() {
		return Collections.unmodifiableSortedSet(controlFeatures).iterator();
	}

	public boolean addSourceFeature(MIRFeature value) {
		if (value == null || !sourceFeatures.add(value))
			return false;
		value.sourceOfFeatureMaps.add(this);
		return true;
	}

	public boolean removeSourceFeature(MIRFeature value) {
		if (value == null || !sourceFeatures.remove(value))
			return false;
		value.sourceOfFeatureMaps.remove(this);
		return true;
	}

	public boolean addControlFeature(MIRFeature value) {
		if (value == null || !controlFeatures.add(value))
			return false;
		value.controlOfFeatureMaps.add(this);
		return true;
	}

	public boolean removeControlFeature(MIRFeature value) {
		if (value == null || !controlFeatures.remove(value))
			return false;
		value.controlOfFeatureMaps.remove(this);
		return true;
	}
}
