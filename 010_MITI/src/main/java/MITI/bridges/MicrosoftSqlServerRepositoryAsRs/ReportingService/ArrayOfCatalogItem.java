package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The catalog items that ListChildren, ListDependentItems, FindItems, ListParents and
 * ListScheduledItems return. The bridge reads it from ListChildren.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCatalogItem", propOrder = {
    "catalogItem"
})
public class ArrayOfCatalogItem {

    @XmlElement(name = "CatalogItem", nillable = true)
    protected List<CatalogItem> catalogItem;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<CatalogItem> getCatalogItem() {
        if (catalogItem == null) {
            catalogItem = new ArrayList<CatalogItem>();
        }
        return this.catalogItem;
    }

}
