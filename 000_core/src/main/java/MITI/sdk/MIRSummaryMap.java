package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;

/**
 * A summary of lineage across a data integration run: the feature it computes (its destination)
 * from source and control features, by an operation, in the runtime content whose object id is
 * its external content id. It belongs to the DI model of a lineage summary.
 */
public class MIRSummaryMap extends MIRModelObject {

	MIRDiModel diModel;
	MIRFeature destinationFeature;
	final SortedSet<MIRFeature> sourceFeatures = newSet();
	final SortedSet<MIRFeature> controlFeatures = newSet();
	private String operation;
	private String externalContentId;

	@Override
	public short getElementType() {
		return 262;
	}

	@Override
	public MIRObject getParent() {
		return diModel;
	}

	public MIRFeature getDestinationFeature() {
		return destinationFeature;
	}

	/**
	 * @return false, changing nothing, when the map already has a destination.
	 */
	public boolean addDestinationFeature(MIRFeature value) {
		if (value == null || destinationFeature != null)
			return false;
		destinationFeature = value;
		return true;
	}

	public boolean addSourceFeature(MIRFeature value) {
		return value != null && sourceFeatures.add(value);
	}

	public boolean addControlFeature(MIRFeature value) {
		return value != null && controlFeatures.add(value);
	}

	public Iterator<MIRFeature> getSourceFeatureIterator() {
		return Collections.unmodifiableSortedSet(sourceFeatures).iterator();
	}

	public Iterator<MIRFeature> getControlFeatureIterator() {
		return Collections.unmodifiableSortedSet(controlFeatures).iterator();
	}

	/**
	 * @return the operation, "" when none was set.
	 */
	public String getOperation() {
		return text(operation);
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * @return the object id (a number) of the runtime content the lineage ran in, "" when not
	 *         known.
	 */
	public String getExternalContentId() {
		return text(externalContentId);
	}

	public void setExternalContentId(String externalContentId) {
		this.externalContentId = externalContentId;
	}
}
