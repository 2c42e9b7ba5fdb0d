/*
 * Carries the two string elements of a GetItemReferences call; JAXB reads and writes the fields
 * directly, so the accessors serve only Java callers, and propOrder fixes the element order as
 * ItemPath then ReferenceItemType.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of GetItemReferences: the item path and the type of the referenced items
 * ("DataSet", "DataSource") to list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemPath",
    "referenceItemType"
})
@XmlRootElement(name = "GetItemReferences")
public class GetItemReferences {

    @XmlElement(name = "ItemPath")
    protected String itemPath;
    // Neither element is nillable, so a null value here or in itemPath leaves that element out of
    // the request.
    @XmlElement(name = "ReferenceItemType")
    protected String referenceItemType;

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String value) {
        this.itemPath = value;
    }

    public String getReferenceItemType() {
        return referenceItemType;
    }

    public void setReferenceItemType(String value) {
        this.referenceItemType = value;
    }

}
