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
        "properties"
})
@XmlRootElement(name = "GetSystemProperties")
public class GetSystemProperties {

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is
     * {@link ArrayOfProperty }
     */
    public ArrayOfProperty getProperties() {
        // Null if the Properties element was missing from the input.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is
     *              {@link ArrayOfProperty }
     */
    public void setProperties(ArrayOfProperty value) {
        this.properties = value;
    }

    // JAXB writes this field directly when reading XML. If it is null, no Properties element is
    // written when marshalling.
    @XmlElement(name = "Properties")
    protected ArrayOfProperty properties;

}
