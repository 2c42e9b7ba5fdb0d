package MITI.sdk;

/**
 * A measure of a dimension (a fact), aggregated by reports.
 */
public class MIRMeasure extends MIRStructuralFeature {

	@Override
	public short getElementType() {
		return 1040;
	}
}
