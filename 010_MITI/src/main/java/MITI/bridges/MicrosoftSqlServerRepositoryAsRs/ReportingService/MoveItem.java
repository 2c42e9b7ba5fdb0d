/*
 * Binds the XML root element MoveItem through JAXB, with two string children, ItemPath and Target.
 * JAXB accesses both fields directly, and the two values are set independently of each other.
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
        "itemPath",
        "target"
})
@XmlRootElement(name = "MoveItem")
public class MoveItem {

    // The propOrder list puts ItemPath before Target in the XML, whatever order the setters are
    // called in.
    @XmlElement(name = "ItemPath")
    protected String itemPath;
    // Either field may be null, in which case only that element is left out of the marshalled XML.
    @XmlElement(name = "Target")
    protected String target;

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String value) {
        this.itemPath = value;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        this.target = value;
    }

}
