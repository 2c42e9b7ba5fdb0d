package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response root element. Fields are bound directly, so only the ParameterErrors name ties this
 * field to the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameterErrors"
})
@XmlRootElement(name = "ValidateExtensionSettingsResponse")
public class ValidateExtensionSettingsResponse {

    // This is null after unmarshalling when the reply has no ParameterErrors element, so callers
    // must check for null before reading it.
    @XmlElement(name = "ParameterErrors")
    protected ArrayOfExtensionParameter parameterErrors;

    /**
     * Gets the value of the parameterErrors property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfExtensionParameter }
     *     
     */
    public ArrayOfExtensionParameter getParameterErrors() {
        return parameterErrors;
    }

    /**
     * Sets the value of the parameterErrors property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfExtensionParameter }
     *     
     */
    public void setParameterErrors(ArrayOfExtensionParameter value) {
        this.parameterErrors = value;
    }

}
