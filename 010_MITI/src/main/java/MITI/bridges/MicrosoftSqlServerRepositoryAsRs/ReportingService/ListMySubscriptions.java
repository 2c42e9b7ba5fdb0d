package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListMySubscriptions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"itemPathOrSiteURL"
})
@XmlRootElement(name = "ListMySubscriptions")
public class ListMySubscriptions {

	/** The item path or site url. */
	@XmlElement(name = "ItemPathOrSiteURL")
	protected String itemPathOrSiteURL;

	/**
	 * Gets the value of the itemPathOrSiteURL property.
	 *
	 * @return The item path or site url.
	 */
	public String getItemPathOrSiteURL() {
		// One string field carries either an item path or a site URL, and nothing here records
		// which.
		return itemPathOrSiteURL;
	}

	/**
	 * Sets the value of the itemPathOrSiteURL property.
	 *
	 * @param value The item path or site url.
	 */
	public void setItemPathOrSiteURL(String value) {
		// Stored unchanged; null omits ItemPathOrSiteURL from the request.
		this.itemPathOrSiteURL = value;
	}

}
