package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListParentsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"listParentsResult"
})
@XmlRootElement(name = "ListParentsResponse")
public class ListParentsResponse {

	/** The list parents result. */
	@XmlElement(name = "ListParentsResult")
	protected ArrayOfCatalogItem listParentsResult;

	/**
	 * Gets the value of the listParentsResult property.
	 *
	 * @return The list parents result.
	 */
	public ArrayOfCatalogItem getListParentsResult() {
		// Null if ListParentsResult was absent. The held ArrayOfCatalogItem is returned, not a
		// copy.
		return listParentsResult;
	}

	/**
	 * Sets the value of the listParentsResult property.
	 *
	 * @param value The list parents result.
	 */
	public void setListParentsResult(ArrayOfCatalogItem value) {
		// Assigned by reference, so later edits to the argument appear here; null omits the
		// element.
		this.listParentsResult = value;
	}

}
