package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListParameterTypesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listParameterTypesResult"
})
@XmlRootElement(name = "ListParameterTypesResponse")
public class ListParameterTypesResponse {

	/** The list parameter types result. */
	@XmlElement(name = "ListParameterTypesResult")
	protected ArrayOfString1 listParameterTypesResult;

	/**
	 * Gets the value of the listParameterTypesResult property.
	 *
	 * @return The list parameter types result.
	 */
	public ArrayOfString1 getListParameterTypesResult() {
		// Null when ListParameterTypesResult was absent. JAXB fills the field itself rather than
		// calling a setter.
		return listParameterTypesResult;
	}

	/**
	 * Sets the value of the listParameterTypesResult property.
	 *
	 * @param value The list parameter types result.
	 */
	public void setListParameterTypesResult(ArrayOfString1 value) {
		// No copy or validation; null leaves ListParameterTypesResult out of the marshalled XML.
		this.listParameterTypesResult = value;
	}

}
