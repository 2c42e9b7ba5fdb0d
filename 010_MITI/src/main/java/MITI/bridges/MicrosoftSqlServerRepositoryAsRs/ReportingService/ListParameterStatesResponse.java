package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListParameterStatesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listParameterStatesResult"
})
@XmlRootElement(name = "ListParameterStatesResponse")
public class ListParameterStatesResponse {

	/** The list parameter states result. */
	@XmlElement(name = "ListParameterStatesResult")
	protected ArrayOfString1 listParameterStatesResult;

	/**
	 * Gets the value of the listParameterStatesResult property.
	 *
	 * @return The list parameter states result.
	 */
	public ArrayOfString1 getListParameterStatesResult() {
		// Null if ListParameterStatesResult was not present. The same ArrayOfString1 instance is
		// handed back on each call.
		return listParameterStatesResult;
	}

	/**
	 * Sets the value of the listParameterStatesResult property.
	 *
	 * @param value The list parameter states result.
	 */
	public void setListParameterStatesResult(ArrayOfString1 value) {
		// Stored by reference and null omits the element. propOrder names this field, so both must
		// change together.
		this.listParameterStatesResult = value;
	}

}
