package MITI.sdk;

/**
 * A matrix (a pivot table) of a report.
 */
public class MIRReportMatrix extends MIRReportItem {

	@Override
	public short getElementType() {
		return 126;
	}
}
