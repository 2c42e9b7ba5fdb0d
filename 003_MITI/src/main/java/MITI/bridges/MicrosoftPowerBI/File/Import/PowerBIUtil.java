package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;

/**
 * Helpers of the Power BI file import.
 */
public class PowerBIUtil
{
	/**
	 * @param create whether a data set of that name is added to the report when it has none.
	 * @return the data set of that name of the report, null when it has none and create is false.
	 */
	public static MIRReportDataSet getReportDataSet(MIRReport report, String name, boolean create)
	{
		for (MIRClassifier classifier : report.getClassifiers())
		{
			if (classifier instanceof MIRReportDataSet && classifier.getName().equals(name))
			{
				return (MIRReportDataSet) classifier;
			}
		}
		if (!create)
		{
			return null;
		}
		MIRReportDataSet dataSet = new MIRReportDataSet();
		dataSet.setName(name);
		report.addNamespaceElement(dataSet);
		return dataSet;
	}
}
