package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListParents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"itemPath"
})
@XmlRootElement(name = "ListParents")
public class ListParents {

	/** The item path. */
	@XmlElement(name = "ItemPath")
	protected String itemPath;

	/**
	 * Gets the value of the itemPath property.
	 *
	 * @return The item path.
	 */
	public String getItemPath() {
		// Null until set or unmarshalled from an ItemPath element.
		return itemPath;
	}

	/**
	 * Sets the value of the itemPath property.
	 *
	 * @param value The item path.
	 */
	public void setItemPath(String value) {
		// The path is stored as given with no format check; null omits ItemPath.
		this.itemPath = value;
	}

}
