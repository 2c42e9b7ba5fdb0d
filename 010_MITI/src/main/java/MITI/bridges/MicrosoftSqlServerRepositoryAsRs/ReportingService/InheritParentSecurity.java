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
@XmlRootElement(name = "InheritParentSecurity")
public class InheritParentSecurity {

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
        // No check is made; any string, including null, is stored as given.
        this.itemPath = value;
    }

    // A null path is not marshalled at all, while an empty string yields an empty ItemPath
    // element.
    @XmlElement(name = "ItemPath")
    protected String itemPath;

}
