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
        "itemPath",
        "recursive"
})
@XmlRootElement(name = "ListChildren")
public class ListChildren {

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

    // Written before Recursive, per propOrder.
    @XmlElement(name = "ItemPath")
    protected String itemPath;

    /**
     * Gets the value of the recursive property.
     */
    public boolean isRecursive() {
        return recursive;
    }

    /**
     * Sets the value of the recursive property.
     */
    public void setRecursive(boolean value) {
        this.recursive = value;
    }

    // A primitive, so Recursive is always sent, as false when never set. There is no way to omit
    // it.
    @XmlElement(name = "Recursive")
    protected boolean recursive;

}
