/*
 * Binds the CreateFolderResponse root element, whose sole ItemInfo child is unmarshalled into a
 * CatalogItem field read through getItemInfo.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemInfo"
})
@XmlRootElement(name = "CreateFolderResponse")
public class CreateFolderResponse {

    // Null when the response carries no ItemInfo element. The setter replaces the reference and
    // does not copy it.
    @XmlElement(name = "ItemInfo")
    protected CatalogItem itemInfo;

    public CatalogItem getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(CatalogItem value) {
        this.itemInfo = value;
    }

}
