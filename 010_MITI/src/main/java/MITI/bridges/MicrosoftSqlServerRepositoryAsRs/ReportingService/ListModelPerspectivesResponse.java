package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelPerspectivesResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"modelCatalogItems"
})
@XmlRootElement(name = "ListModelPerspectivesResponse")
public class ListModelPerspectivesResponse {

	/** The model catalog items. */
	@XmlElement(name = "ModelCatalogItems")
	protected ArrayOfModelCatalogItem modelCatalogItems;

	/**
	 * Gets the value of the modelCatalogItems property.
	 *
	 * @return The model catalog items.
	 */
	public ArrayOfModelCatalogItem getModelCatalogItems() {
		// Null if ModelCatalogItems was missing. Otherwise the held ArrayOfModelCatalogItem,
		// shared with the caller.
		return modelCatalogItems;
	}

	/**
	 * Sets the value of the modelCatalogItems property.
	 *
	 * @param value The value of the modelCatalogItems property.
	 */
	public void setModelCatalogItems(ArrayOfModelCatalogItem value) {
		// Kept by reference; null leaves ModelCatalogItems out. JAXB does not call this setter
		// under FIELD access.
		this.modelCatalogItems = value;
	}

}
