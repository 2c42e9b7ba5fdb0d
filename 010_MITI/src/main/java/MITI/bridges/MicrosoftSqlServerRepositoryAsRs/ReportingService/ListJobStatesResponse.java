package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListJobStatesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listJobStatesResult"
})
@XmlRootElement(name = "ListJobStatesResponse")
public class ListJobStatesResponse {

	/** The list job states result. */
	@XmlElement(name = "ListJobStatesResult")
	protected ArrayOfString1 listJobStatesResult;

	/**
	 * Gets the value of the listJobStatesResult property.
	 *
	 * @return The list job states result.
	 */
	public ArrayOfString1 getListJobStatesResult() {
		// Null when ListJobStatesResult was absent, so callers must check before reading entries.
		return listJobStatesResult;
	}

	/**
	 * Sets the value of the listJobStatesResult property.
	 *
	 * @param value The listJobStatesResult property.
	 */
	public void setListJobStatesResult(ArrayOfString1 value) {
		// Kept by reference, not copied. JAXB writes the field directly rather than calling this
		// setter.
		this.listJobStatesResult = value;
	}

}
