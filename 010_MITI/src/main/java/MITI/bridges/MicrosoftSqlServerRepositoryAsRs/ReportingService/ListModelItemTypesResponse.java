package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelItemTypesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listModelItemTypesResult"
})
@XmlRootElement(name = "ListModelItemTypesResponse")
public class ListModelItemTypesResponse {

	/** The list model item types result. */
	@XmlElement(name = "ListModelItemTypesResult")
	protected ArrayOfString1 listModelItemTypesResult;

	/**
	 * Gets the value of the listModelItemTypesResult property.
	 *
	 * @return The list model item types result.
	 */
	public ArrayOfString1 getListModelItemTypesResult() {
		// Null when ListModelItemTypesResult was absent. JAXB fills the field directly under FIELD
		// access.
		return listModelItemTypesResult;
	}

	/**
	 * Sets the value of the listModelItemTypesResult property.
	 *
	 * @param value The value of the listModelItemTypesResult property.
	 */
	public void setListModelItemTypesResult(ArrayOfString1 value) {
		// No validation or copy. Renaming the field needs the same change in propOrder; the XML
		// name stays fixed by the annotation.
		this.listModelItemTypesResult = value;
	}

}
