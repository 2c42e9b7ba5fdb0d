package MITI.sdk;

import java.util.SortedSet;

/**
 * The lineage of a classifier: the classifier it computes (its destination) from source and
 * control classifiers, by an operation. It belongs to a classifier and owns its feature maps.
 */
public class MIRClassifierMap extends MIRModelObject {

	MIRClassifier classifier;
	MIRClassifier destinationClassifier;
	final SortedSet<MIRClassifier> sourceClassifiers = newSet();
	final SortedSet<MIRClassifier> controlClassifiers = newSet();
	final SortedSet<MIRFeatureMap> featureMaps = newSet();
	private String operation;

	@Override
	public short getElementType() {
		return 1012;
	}

	@Override
	public MIRObject getParent() {
		return classifier;
	}

	/**
	 * @return false, changing nothing, when the map or the classifier is already paired.
	 */
	public boolean addClassifier(MIRClassifier value) {
		if (value == null || classifier != null || value.classifierMap != null)
			return false;
		classifier = value;
		value.classifierMap = this;
		return true;
	}

	public boolean removeClassifier() {
		if (classifier == null)
			return false;
		classifier.classifierMap = null;
		classifier = null;
		return true;
	}

	public MIRClassifier getDestinationClassifier() {
		return destinationClassifier;
	}

	/**
	 * @return false, changing nothing, when the map already has a destination.
	 */
	public boolean addDestinationClassifier(MIRClassifier value) {
		if (value == null || destinationClassifier != null)
			return false;
		destinationClassifier = value;
		value.destinationOfClassifierMaps.add(this);
		return true;
	}

	public boolean removeDestinationClassifier() {
		if (destinationClassifier == null)
			return false;
		destinationClassifier.destinationOfClassifierMaps.remove(this);
		destinationClassifier = null;
		return true;
	}

	public boolean addSourceClassifier(MIRClassifier value) {
		if (value == null || !sourceClassifiers.add(value))
			return false;
		value.sourceOfClassifierMaps.add(this);
		return true;
	}

	public boolean removeSourceClassifier(MIRClassifier value) {
		if (value == null || !sourceClassifiers.remove(value))
			return false;
		value.sourceOfClassifierMaps.remove(this);
		return true;
	}

	public boolean containsSourceClassifier(MIRClassifier value) {
		return value != null && sourceClassifiers.contains(value);
	}

	public boolean addControlClassifier(MIRClassifier value) {
		if (value == null || !controlClassifiers.add(value))
			return false;
		value.controlOfClassifierMaps.add(this);
		return true;
	}

	public boolean removeControlClassifier(MIRClassifier value) {
		if (value == null || !controlClassifiers.remove(value))
			return false;
		value.controlOfClassifierMaps.remove(this);
		return true;
	}

	public boolean containsControlClassifier(MIRClassifier value) {
		return value != null && controlClassifiers.contains(value);
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
