package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelDrillthroughReportsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"reports"
})
@XmlRootElement(name = "ListModelDrillthroughReportsResponse")
public class ListModelDrillthroughReportsResponse {

	/** The reports. */
	@XmlElement(name = "Reports")
	protected ArrayOfModelDrillthroughReport reports;

	/**
	 * Gets the value of the reports property.
	 *
	 * @return The reports property.
	 */
	public ArrayOfModelDrillthroughReport getReports() {
		// Null when the Reports element was absent. The stored wrapper is returned, not a copy.
		return reports;
	}

	/**
	 * Sets the value of the reports property.
	 *
	 * @param value The reports property.
	 */
	public void setReports(ArrayOfModelDrillthroughReport value) {
		// Passing null removes Reports from marshalled output. JAXB sets the field directly,
		// without calling this method.
		this.reports = value;
	}

}
