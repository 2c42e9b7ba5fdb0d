/*
 * Binds the XML root element ListSubscriptions through JAXB, with a single ItemPathOrSiteURL child
 * stored as a string. JAXB reads and writes the field directly.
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
        "itemPathOrSiteURL"
})
@XmlRootElement(name = "ListSubscriptions")
public class ListSubscriptions {

    // One string field serves both meanings the element name suggests; nothing here tells a path
    // from a URL or checks the value.
    @XmlElement(name = "ItemPathOrSiteURL")
    protected String itemPathOrSiteURL;

    public String getItemPathOrSiteURL() {
        return itemPathOrSiteURL;
    }

    public void setItemPathOrSiteURL(String value) {
        this.itemPathOrSiteURL = value;
    }

}
