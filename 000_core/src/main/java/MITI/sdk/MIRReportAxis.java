package MITI.sdk;

/**
 * An axis of a report visual (rows, values, legend...), holding report fields.
 */
public class MIRReportAxis extends MIRReportItem {

	@Override
	public short getElementType() {
		return 1066;
	}
}
