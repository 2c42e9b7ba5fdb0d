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
@XmlRootElement(name = "ListCacheRefreshPlans")
public class ListCacheRefreshPlans {

    /**
     * Gets the value of the itemPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemPath() {
        // Null if never set or if the element was absent.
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

    // The XML name ItemPath is fixed by this annotation; the Java field name only matters to
    // propOrder.
    @XmlElement(name = "ItemPath")
    protected String itemPath;

}
