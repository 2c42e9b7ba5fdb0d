package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListItemHistoryResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"itemHistory"
})
@XmlRootElement(name = "ListItemHistoryResponse")
public class ListItemHistoryResponse {

	/** The item history. */
	@XmlElement(name = "ItemHistory")
	protected ArrayOfItemHistorySnapshot itemHistory;

	/**
	 * Gets the value of the itemHistory property.
	 *
	 * @return The item history.
	 */
	public ArrayOfItemHistorySnapshot getItemHistory() {
		// Null when the response carried no ItemHistory element. The held object itself is
		// returned, so changes through it alter this response.
		return itemHistory;
	}

	/**
	 * Sets the value of the itemHistory property.
	 *
	 * @param value The value of the itemHistory property.
	 */
	public void setItemHistory(ArrayOfItemHistorySnapshot value) {
		// No copy is made; null leaves ItemHistory out when marshalled.
		this.itemHistory = value;
	}

}
