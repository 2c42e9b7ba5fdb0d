package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/**
 * A classifier, such as a table or a file: it owns its features and at most one classifier map,
 * the lineage that computes it. It belongs to its namespace, or else to the connection package it
 * is resolved against.
 */
public class MIRClassifier extends MIRNamespaceElement {

	MIRConnectionDataPackage connectionDataPackage;
	final SortedSet<MIRFeature> features = newSet();
	MIRClassifierMap classifierMap;
	final SortedSet<MIRClassifierMap> sourceOfClassifierMaps = newSet();
	final SortedSet<MIRClassifierMap> controlOfClassifierMaps = newSet();
	final SortedSet<MIRClassifierMap> destinationOfClassifierMaps = newSet();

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

	public SortedSet<MIRFeature> getFeatures() {
		return Collections.unmodifiableSortedSet(features);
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
