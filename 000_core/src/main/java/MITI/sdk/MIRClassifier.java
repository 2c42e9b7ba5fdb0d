package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/**
 * A classifier, such as a table or a file: it owns its features, whose names are unique in it,
 * its primary key, and at most one classifier map, the lineage that computes it. It belongs to its namespace, or
 * else to the connection package it is resolved against. The element nodes of expressions that
 * name it refer to it.
 */
public class MIRClassifier extends MIRNamespaceElement {

	MIRConnectionDataPackage connectionDataPackage;
	final SortedSet<MIRFeature> features = newSet();
	MIRClassifierMap classifierMap;
	MIRCandidateKey primaryCandidateKey;
	final SortedSet<MIRClassifierMap> sourceOfClassifierMaps = newSet();
	final SortedSet<MIRClassifierMap> controlOfClassifierMaps = newSet();
	final SortedSet<MIRClassifierMap> destinationOfClassifierMaps = newSet();
	final SortedSet<MIRElementNode> elementNodes = newSet();

	@Override
	public short getElementType() {
		return 75;
	}

	@Override
	public MIRObject getParent() {
		return namespace != null ? namespace : connectionDataPackage;
	}

	public boolean addConnectionDataPackage(MIRConnectionDataPackage value) {
		if (value == null || connectionDataPackage != null)
			return false;
		connectionDataPackage = value;
		value.classifiers.add(this);
		return true;
	}

	public boolean removeConnectionDataPackage() {
		if (connectionDataPackage == null)
			return false;
		connectionDataPackage.classifiers.remove(this);
		connectionDataPackage = null;
		return true;
	}

	/**
	 * @return the package the classifier is named in, else the connection package it is resolved
	 *         against, or null.
	 */
	public MIRDataPackage getDataPackage() {
		return namespace != null ? namespace : connectionDataPackage;
	}

	public SortedSet<MIRFeature> getFeatures() {
		return Collections.unmodifiableSortedSet(features);
	}

	public int getFeatureCount() {
		return features.size();
	}

	/**
	 * @return the first feature of that name, or null.
	 */
	public MIRFeature getFeature(String name) {
		return MIRObjectCollections.find(features, name);
	}

	/**
	 * @return false, changing nothing, when the feature already belongs to a classifier.
	 * @throws IllegalArgumentException when the classifier has a feature of that (non-empty) name
	 *         already
	 */
	public boolean addFeature(MIRFeature value) {
		if (value == null || value.classifier != null)
			return false;
		if (!value.getName().isEmpty() && getFeature(value.getName()) != null)
			throw new IllegalArgumentException("Duplicate feature " + value.getName() + " in " + getName()); //$NON-NLS-1$ //$NON-NLS-2$
		return value.addClassifier(this);
	}

	/**
	 * Adds the feature, renamed first with '_' and a number when the classifier has a feature of
	 * its name.
	 */
	public boolean addFeatureUniqueName(MIRFeature value) {
		return addFeatureUniqueName(value, '_');
	}

	/**
	 * Adds the feature, renamed first with the separator and a number when the classifier has a
	 * feature of its name, e.g. "Total", "Total_1", "Total_2".
	 */
	public boolean addFeatureUniqueName(MIRFeature value, char separator) {
		if (value == null || value.classifier != null)
			return false;
		MIRObjectCollections.makeUniqueName(features, value, separator);
		return value.addClassifier(this);
	}

	/**
	 * @return the features sorted by position; features of equal position stay in creation order.
	 */
	public List<MIRFeature> getFeatureByPosition() {
		List<MIRFeature> result = new ArrayList<>(features);
		result.sort(Comparator.comparingInt(MIRFeature::getPosition));
		return result;
	}

	/**
	 * @return the classifier map this classifier owns, or null.
	 */
	public MIRClassifierMap getClassifierMap() {
		return classifierMap;
	}

	/**
	 * @return the primary key, or null.
	 */
	public MIRCandidateKey getPrimaryCandidateKey() {
		return primaryCandidateKey;
	}

	/**
	 * @return false, changing nothing, when the classifier or the key already has one.
	 */
	public boolean addPrimaryCandidateKey(MIRCandidateKey value) {
		if (value == null || primaryCandidateKey != null || value.classifier != null)
			return false;
		primaryCandidateKey = value;
		value.classifier = this;
		return true;
	}

	public int getSourceOfClassifierMapCount() {
		return sourceOfClassifierMaps.size();
	}

	public int getDestinationOfClassifierMapCount() {
		return destinationOfClassifierMaps.size();
	}

	/**
	 * @return the element nodes of expressions that name the classifier.
	 */
	public SortedSet<MIRElementNode> getElementNodes() {
		return Collections.unmodifiableSortedSet(elementNodes);
	}

	public int getElementNodeCount() {
		return elementNodes.size();
	}

	public SortedSet<MIRClassifierMap> getSourceOfClassifierMaps() {
		return Collections.unmodifiableSortedSet(sourceOfClassifierMaps);
	}

	public SortedSet<MIRClassifierMap> getControlOfClassifierMaps() {
		return Collections.unmodifiableSortedSet(controlOfClassifierMaps);
	}

	public SortedSet<MIRClassifierMap> getDestinationOfClassifierMaps() {
		return Collections.unmodifiableSortedSet(destinationOfClassifierMaps);
	}

	/**
	 * @return the first classifier map whose destination this classifier is, or null.
	 */
	public MIRClassifierMap getDestinationOfClassifierMap() {
		return destinationOfClassifierMaps.isEmpty() ? null : destinationOfClassifierMaps.first();
	}
}
