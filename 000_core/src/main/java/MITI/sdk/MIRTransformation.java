package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A transformation of a data integration model (a stage of a job, a statement of a procedure):
 * it owns the data sets flowing into and out of it and the classifier maps computing the
 * outputs. It belongs to its DI model.
 */
public class MIRTransformation extends MIRModelObject {

	MIRDiModel diModel;
	final SortedSet<MIRClassifierMap> classifierMaps = newSet();
	final SortedSet<MIRTransformationDataSet> inputTransformationDataSets = newSet();
	final SortedSet<MIRTransformationDataSet> outputTransformationDataSets = newSet();

	@Override
	public short getElementType() {
		return 1047;
	}

	@Override
	public MIRObject getParent() {
		return diModel;
	}

	public SortedSet<MIRClassifierMap> getClassifierMaps() {
		return Collections.unmodifiableSortedSet(classifierMaps);
	}

	/**
	 * @return false, changing nothing, when the map already has an owner.
	 */
	public boolean addClassifierMap(MIRClassifierMap value) {
		if (value == null || value.hasOwner())
			return false;
		value.transformation = this;
		classifierMaps.add(value);
		return true;
	}

	public SortedSet<MIRTransformationDataSet> getInputTransformationDataSets() {
		return Collections.unmodifiableSortedSet(inputTransformationDataSets);
	}

	/**
	 * @return false, changing nothing, when the data set already has an owner.
	 */
	public boolean addInputTransformationDataSet(MIRTransformationDataSet value) {
		if (value == null || value.getParent() != null)
			return false;
		value.inputOfTransformation = this;
		inputTransformationDataSets.add(value);
		return true;
	}

	public SortedSet<MIRTransformationDataSet> getOutputTransformationDataSets() {
		return Collections.unmodifiableSortedSet(outputTransformationDataSets);
	}

	/**
	 * @return false, changing nothing, when the data set already has an owner.
	 */
	public boolean addOutputTransformationDataSet(MIRTransformationDataSet value) {
		if (value == null || value.getParent() != null)
			return false;
		value.outputOfTransformation = this;
		outputTransformationDataSets.add(value);
		return true;
	}
}
