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
        "model",
        "modelItemID"
})
@XmlRootElement(name = "InheritModelItemParentSecurity")
public class InheritModelItemParentSecurity {

    /**
     * Gets the value of the model property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setModel(String value) {
        this.model = value;
    }

    // Marshalled first, ahead of ModelItemID, as propOrder sets.
    @XmlElement(name = "Model")
    protected String model;

    /**
     * Gets the value of the modelItemID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getModelItemID() {
        // Null until set or read from XML.
        return modelItemID;
    }

    /**
     * Sets the value of the modelItemID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setModelItemID(String value) {
        this.modelItemID = value;
    }

    // The XML name keeps the "ID" casing exactly. A null ID leaves the element out rather than
    // writing it empty.
    @XmlElement(name = "ModelItemID")
    protected String modelItemID;

}
