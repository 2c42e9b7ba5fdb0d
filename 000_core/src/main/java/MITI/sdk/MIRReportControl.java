package MITI.sdk;

/**
 * A control of a report, such as a button.
 */
public class MIRReportControl extends MIRReportItem {

	@Override
	public short getElementType() {
		return 131;
	}
}
