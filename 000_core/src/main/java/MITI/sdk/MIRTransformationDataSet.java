package MITI.sdk;

/**
 * A data set flowing into or out of a transformation (see MIRTransformation), which owns it.
 */
public class MIRTransformationDataSet extends MIRDataSet {

	MIRTransformation inputOfTransformation;
	MIRTransformation outputOfTransformation;

	@Override
	public short getElementType() {
		return 1026;
	}

	@Override
	public MIRObject getParent() {
		if (inputOfTransformation != null)
			return inputOfTransformation;
		if (outputOfTransformation != null)
			return outputOfTransformation;
		return super.getParent();
	}
}
