package MITI.sdk;

import java.util.SortedSet;

/**
 * The lineage of a feature: the feature it computes (its destination) from source and control
 * features. It belongs to a classifier map.
 */
public class MIRFeatureMap extends MIRModelObject {

	MIRClassifierMap classifierMap;
	MIRFeature destinationFeature;
	final SortedSet<MIRFeature> sourceFeatures = newSet();
	final SortedSet<MIRFeature> controlFeatures = newSet();

	@Override
	public short getElementType() {
		return 1014;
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
