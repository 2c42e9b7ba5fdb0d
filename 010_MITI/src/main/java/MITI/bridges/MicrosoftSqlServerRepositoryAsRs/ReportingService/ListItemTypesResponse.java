package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListItemTypesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listItemTypesResult"
})
@XmlRootElement(name = "ListItemTypesResponse")
public class ListItemTypesResponse {

	/** The list item types result. */
	@XmlElement(name = "ListItemTypesResult")
	protected ArrayOfString1 listItemTypesResult;

	/**
	 * Gets the value of the listItemTypesResult property.
	 *
	 * @return The list item types result.
	 */
	public ArrayOfString1 getListItemTypesResult() {
		// Null if ListItemTypesResult was absent. Under FIELD access JAXB reads the field, not
		// this getter.
		return listItemTypesResult;
	}

	/**
	 * Sets the value of the listItemTypesResult property.
	 *
	 * @param value The value of the listItemTypesResult property.
	 */
	public void setListItemTypesResult(ArrayOfString1 value) {
		// Renaming the field means updating propOrder, which names it. The XML name comes from the
		// annotation.
		this.listItemTypesResult = value;
	}

}
