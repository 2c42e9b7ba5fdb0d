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
        "extensions"
})
@XmlRootElement(name = "ListExtensionsResponse")
public class ListExtensionsResponse {

    /**
     * Gets the value of the extensions property.
     *
     * @return possible object is
     * {@link ArrayOfExtension }
     */
    public ArrayOfExtension getExtensions() {
        return extensions;
    }

    /**
     * Sets the value of the extensions property.
     *
     * @param value allowed object is
     *              {@link ArrayOfExtension }
     */
    public void setExtensions(ArrayOfExtension value) {
        // Replaces the whole wrapper; the previous one is no longer referenced from here.
        this.extensions = value;
    }

    // JAXB fills this field directly. When Extensions is missing it stays null, so check it before
    // use.
    @XmlElement(name = "Extensions")
    protected ArrayOfExtension extensions;

}
