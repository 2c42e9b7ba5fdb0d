package MITI.sdk;

/**
 * A chart of a report.
 */
public class MIRReportChart extends MIRReportItem {

	@Override
	public short getElementType() {
		return 121;
	}
}
