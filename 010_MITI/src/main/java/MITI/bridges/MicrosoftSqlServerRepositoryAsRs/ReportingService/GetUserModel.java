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
        "perspective"
})
@XmlRootElement(name = "GetUserModel")
public class GetUserModel {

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

    // propOrder writes Model before Perspective. It lists Java field names, not element names, so
    // renaming this field needs the same change in propOrder.
    @XmlElement(name = "Model")
    protected String model;

    /**
     * Gets the value of the perspective property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPerspective() {
        return perspective;
    }

    /**
     * Sets the value of the perspective property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPerspective(String value) {
        this.perspective = value;
    }

    // If this is left null, the Perspective element is omitted when marshalling.
    @XmlElement(name = "Perspective")
    protected String perspective;

}
