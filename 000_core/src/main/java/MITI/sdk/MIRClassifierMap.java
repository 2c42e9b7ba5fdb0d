package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * The lineage of a classifier: the classifier it computes (its destination) from source and
 * control classifiers, by an operation. It belongs to a classifier, a transformation or a DI
 * model, and owns its feature maps.
 */
public class MIRClassifierMap extends MIRModelObject {

	MIRClassifier classifier;
	MIRTransformation transformation;
	MIRDiModel diModel;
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
		if (classifier != null)
			return classifier;
		return transformation != null ? transformation : diModel;
	}

	boolean hasOwner() {
		return getParent() != null;
	}

	/**
	 * @return false, changing nothing, when the map already has an owner or the classifier
	 *         already has a map.
	 */
	public boolean addClassifier(MIRClassifier value) {
		if (value == null || hasOwner() || value.classifierMap != null)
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

	public SortedSet<MIRClassifier> getSourceClassifiers() {
		return Collections.unmodifiableSortedSet(sourceClassifiers);
	}

	public int getSourceClassifierCount() {
		return sourceClassifiers.size();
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

	public int getControlClassifierCount() {
		return controlClassifiers.size();
	}

	public boolean containsControlClassifier(MIRClassifier value) {
		return value != null && controlClassifiers.contains(value);
	}

	public SortedSet<MIRFeatureMap> getFeatureMaps() {
		return Collections.unmodifiableSortedSet(featureMaps);
	}

	/**
	 * @return the operation (an SQL statement, say), "" when none was set.
	 */
	public String getOperation() {
		return text(operation);
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
