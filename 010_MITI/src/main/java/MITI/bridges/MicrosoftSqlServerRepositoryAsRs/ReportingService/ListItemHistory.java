package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListItemHistory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"itemPath"
})
@XmlRootElement(name = "ListItemHistory")
public class ListItemHistory {

	/** The item path. */
	@XmlElement(name = "ItemPath")
	protected String itemPath;

	/**
	 * Gets the value of the itemPath property.
	 *
	 * @return The item path.
	 */
	public String getItemPath() {
		// Null when the ItemPath element was absent. JAXB fills the field directly, not through
		// this getter.
		return itemPath;
	}

	/**
	 * Sets the value of the itemPath property.
	 *
	 * @param itemPath The item path.
	 */
	public void setItemPath(String itemPath) {
		// Stored as given; null makes marshalling omit the ItemPath element.
		this.itemPath = itemPath;
	}

}
