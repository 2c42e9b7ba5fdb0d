/*
 * Binds the XML root element ListSchedules through JAXB, with one SiteUrl child stored as a
 * string. JAXB reads and writes the field directly.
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
        "siteUrl"
})
@XmlRootElement(name = "ListSchedules")
public class ListSchedules {

    // No format check is made, so any string, including an empty one, is written out unchanged.
    @XmlElement(name = "SiteUrl")
    protected String siteUrl;

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String value) {
        this.siteUrl = value;
    }

}
