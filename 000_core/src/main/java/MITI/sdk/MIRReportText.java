package MITI.sdk;

/**
 * A text (or image) item of a report; its value is the text shown, or the image's file name.
 */
public class MIRReportText extends MIRReportItem {

	private String value;

	@Override
	public short getElementType() {
		return 133;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
