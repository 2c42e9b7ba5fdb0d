/*
 * Binds the XML root element ListScheduledItemsResponse through JAXB, holding its one Items child
 * as an ArrayOfCatalogItem. Field access means JAXB fills the field directly on unmarshalling.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "items"
})
@XmlRootElement(name = "ListScheduledItemsResponse")
public class ListScheduledItemsResponse {

    @XmlElement(name = "Items")
    protected ArrayOfCatalogItem items;

    // Returns the held reference as is, which is null when no Items element was present.
    public ArrayOfCatalogItem getItems() {
        return items;
    }

    public void setItems(ArrayOfCatalogItem value) {
        this.items = value;
    }

}
