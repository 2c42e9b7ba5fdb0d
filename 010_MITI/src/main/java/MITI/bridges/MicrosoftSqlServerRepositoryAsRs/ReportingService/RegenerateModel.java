/*
 * Binds the XML root element RegenerateModel through JAXB, with one Model child stored as a
 * string. JAXB uses the field directly.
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
        "model"
})
@XmlRootElement(name = "RegenerateModel")
public class RegenerateModel {

    // Whatever string is set is marshalled unchanged; a null value leaves the Model element out.
    @XmlElement(name = "Model")
    protected String model;

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        this.model = value;
    }

}
