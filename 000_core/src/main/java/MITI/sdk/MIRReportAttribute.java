package MITI.sdk;

/**
 * A column or an expression of a report data set.
 */
public class MIRReportAttribute extends MIRFeature {

	@Override
	public short getElementType() {
		return 1042;
	}
}
