package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListJobTypesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listJobTypesResult"
})
@XmlRootElement(name = "ListJobTypesResponse")
public class ListJobTypesResponse {

	/** The list job types result. */
	@XmlElement(name = "ListJobTypesResult")
	protected ArrayOfString1 listJobTypesResult;

	/**
	 * Gets the value of the listJobTypesResult property.
	 *
	 * @return The list job types result.
	 */
	public ArrayOfString1 getListJobTypesResult() {
		// Returns the same instance on each call. Null unless set or filled from a
		// ListJobTypesResult element.
		return listJobTypesResult;
	}

	/**
	 * Sets the value of the listJobTypesResult property.
	 *
	 * @param value The value of the listJobTypesResult property.
	 */
	public void setListJobTypesResult(ArrayOfString1 value) {
		// A null value drops ListJobTypesResult from marshalled output. propOrder refers to this
		// field by name.
		this.listJobTypesResult = value;
	}

}
