package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListJobActionsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listJobActionsResult"
})
@XmlRootElement(name = "ListJobActionsResponse")
public class ListJobActionsResponse {

	/** The list job actions result. */
	@XmlElement(name = "ListJobActionsResult")
	protected ArrayOfString1 listJobActionsResult;

	/**
	 * Gets the value of the listJobActionsResult property.
	 *
	 * @return The list job actions result.
	 */
	public ArrayOfString1 getListJobActionsResult() {
		// Gives back the stored ArrayOfString1 itself, or null if ListJobActionsResult was missing
		// from the message.
		return listJobActionsResult;
	}

	/**
	 * Sets the value of the listJobActionsResult property.
	 *
	 * @param value The listJobActionsResult property.
	 */
	public void setListJobActionsResult(ArrayOfString1 value) {
		// Null omits the element on output. The field name must stay in step with propOrder, which
		// lists it.
		this.listJobActionsResult = value;
	}

}
