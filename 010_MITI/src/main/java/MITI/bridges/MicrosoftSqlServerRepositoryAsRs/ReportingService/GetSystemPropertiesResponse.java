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
        "values"
})
@XmlRootElement(name = "GetSystemPropertiesResponse")
public class GetSystemPropertiesResponse {

    /**
     * Gets the value of the values property.
     *
     * @return possible object is
     * {@link ArrayOfProperty }
     */
    public ArrayOfProperty getValues() {
        return values;
    }

    /**
     * Sets the value of the values property.
     *
     * @param value allowed object is
     *              {@link ArrayOfProperty }
     */
    public void setValues(ArrayOfProperty value) {
        this.values = value;
    }

    // The element is named Values, not Properties, though the type matches the request's field.
    // propOrder lists the Java field name, so renaming the field without updating propOrder makes
    // JAXB reject the class.
    @XmlElement(name = "Values")
    protected ArrayOfProperty values;

}
