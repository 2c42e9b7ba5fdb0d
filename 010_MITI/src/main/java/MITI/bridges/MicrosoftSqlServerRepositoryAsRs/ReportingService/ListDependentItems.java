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
        "itemPath"
})
@XmlRootElement(name = "ListDependentItems")
public class ListDependentItems {

    /**
     * Gets the value of the itemPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemPath() {
        return itemPath;
    }

    /**
     * Sets the value of the itemPath property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemPath(String value) {
        this.itemPath = value;
    }

    // If this is null, the ItemPath element is left out of the request entirely. JAXB reads and
    // writes this field directly.
    @XmlElement(name = "ItemPath")
    protected String itemPath;

}
