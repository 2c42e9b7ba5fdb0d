package MITI.sdk;

/**
 * A table of a report.
 */
public class MIRReportTable extends MIRReportItem {

	@Override
	public short getElementType() {
		return 132;
	}
}
