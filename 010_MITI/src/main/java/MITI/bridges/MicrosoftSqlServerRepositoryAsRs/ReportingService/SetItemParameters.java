package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order comes from propOrder, so ItemPath is always written before Parameters,
 * whatever the field order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemPath",
    "parameters"
})
@XmlRootElement(name = "SetItemParameters")
public class SetItemParameters {

    // Access is by field, so unmarshalling skips the setters, and any logic added to them will not
    // run on read.
    @XmlElement(name = "ItemPath")
    protected String itemPath;
    // A null wrapper leaves the Parameters element out entirely.
    @XmlElement(name = "Parameters")
    protected ArrayOfItemParameter parameters;

    /**
     * Gets the value of the itemPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemPath() {
        return itemPath;
    }

    /**
     * Sets the value of the itemPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemPath(String value) {
        this.itemPath = value;
    }

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfItemParameter }
     *     
     */
    public ArrayOfItemParameter getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfItemParameter }
     *     
     */
    public void setParameters(ArrayOfItemParameter value) {
        this.parameters = value;
    }

}
