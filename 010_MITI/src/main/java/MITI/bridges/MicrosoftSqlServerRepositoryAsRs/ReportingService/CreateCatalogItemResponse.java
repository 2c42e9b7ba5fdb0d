/*
 * Binds a CreateCatalogItemResponse root element holding a CatalogItem and an optional
 * ArrayOfWarning. JAXB reads and writes them in that order, following propOrder.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemInfo",
    "warnings"
})
@XmlRootElement(name = "CreateCatalogItemResponse")
public class CreateCatalogItemResponse {

    @XmlElement(name = "ItemInfo")
    protected CatalogItem itemInfo;
    // Unlike the inner list of ArrayOfWarning, this wrapper is not created lazily. getWarnings
    // returns null when no Warnings element was present, so check it before calling getWarning.
    @XmlElement(name = "Warnings")
    protected ArrayOfWarning warnings;

    public CatalogItem getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(CatalogItem value) {
        this.itemInfo = value;
    }

    public ArrayOfWarning getWarnings() {
        return warnings;
    }

    public void setWarnings(ArrayOfWarning value) {
        this.warnings = value;
    }

}
