package MITI.sdk;

/**
 * The data set of a report: the columns and expressions (report attributes) the report shows. It
 * is named in its report.
 */
public class MIRReportDataSet extends MIRClassifier {

	@Override
	public short getElementType() {
		return 1027;
	}
}
