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
        "extensionType"
})
@XmlRootElement(name = "ListExtensions")
public class ListExtensions {

    /**
     * Gets the value of the extensionType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExtensionType() {
        return extensionType;
    }

    /**
     * Sets the value of the extensionType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setExtensionType(String value) {
        this.extensionType = value;
    }

    // A null type leaves ExtensionType out of the request. Any string is sent as given, with no
    // check here.
    @XmlElement(name = "ExtensionType")
    protected String extensionType;

}
