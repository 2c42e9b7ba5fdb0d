package MITI.sdk;

/**
 * A page of a report.
 */
public class MIRReportPage extends MIRReportItem {

	@Override
	public short getElementType() {
		return 1065;
	}
}
