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
        "catalogItems"
})
@XmlRootElement(name = "ListDependentItemsResponse")
public class ListDependentItemsResponse {

    /**
     * Gets the value of the catalogItems property.
     *
     * @return possible object is
     * {@link ArrayOfCatalogItem }
     */
    public ArrayOfCatalogItem getCatalogItems() {
        return catalogItems;
    }

    /**
     * Sets the value of the catalogItems property.
     *
     * @param value allowed object is
     *              {@link ArrayOfCatalogItem }
     */
    public void setCatalogItems(ArrayOfCatalogItem value) {
        this.catalogItems = value;
    }

    // Same element name and type as in ListChildrenResponse, but bound under the
    // ListDependentItemsResponse root, so the root element decides which class is built.
    @XmlElement(name = "CatalogItems")
    protected ArrayOfCatalogItem catalogItems;

}
