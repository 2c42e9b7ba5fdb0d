/*
 * Binds the XML root element RegenerateModelResponse through JAXB, holding its one Warnings child
 * as an ArrayOfWarning. JAXB fills the field directly during unmarshalling.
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
        "warnings"
})
@XmlRootElement(name = "RegenerateModelResponse")
public class RegenerateModelResponse {

    @XmlElement(name = "Warnings")
    protected ArrayOfWarning warnings;

    // Returns the held reference as is, which is null when no Warnings element was present.
    public ArrayOfWarning getWarnings() {
        return warnings;
    }

    public void setWarnings(ArrayOfWarning value) {
        this.warnings = value;
    }

}
