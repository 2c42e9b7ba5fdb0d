package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelItemChildrenResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"modelItems"
})
@XmlRootElement(name = "ListModelItemChildrenResponse")
public class ListModelItemChildrenResponse {

	/** The model items. */
	@XmlElement(name = "ModelItems")
	protected ArrayOfModelItem modelItems;

	/**
	 * Gets the value of the modelItems property.
	 *
	 * @return The model items.
	 */
	public ArrayOfModelItem getModelItems() {
		// Null if ModelItems did not appear. The returned object is the one this response holds.
		return modelItems;
	}

	/**
	 * Sets the value of the modelItems property.
	 *
	 * @param value The value of the modelItems property.
	 */
	public void setModelItems(ArrayOfModelItem value) {
		// Stored without copying or checks; null omits ModelItems when marshalled.
		this.modelItems = value;
	}

}
