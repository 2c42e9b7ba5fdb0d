package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds dataDrivenSubscriptionID directly, so the accessors are bypassed by JAXB;
 * propOrder names the Java field, not the element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dataDrivenSubscriptionID"
})
@XmlRootElement(name = "GetDataDrivenSubscriptionProperties")
public class GetDataDrivenSubscriptionProperties {

    // Maps to the capitalized DataDrivenSubscriptionID element.
    @XmlElement(name = "DataDrivenSubscriptionID")
    protected String dataDrivenSubscriptionID;

    /**
     * Gets the value of the dataDrivenSubscriptionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataDrivenSubscriptionID() {
        // Null when the DataDrivenSubscriptionID element was absent.
        return dataDrivenSubscriptionID;
    }

    /**
     * Sets the value of the dataDrivenSubscriptionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataDrivenSubscriptionID(String value) {
        this.dataDrivenSubscriptionID = value;
    }

}
