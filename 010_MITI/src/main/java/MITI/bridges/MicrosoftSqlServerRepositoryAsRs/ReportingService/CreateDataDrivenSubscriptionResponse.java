/*
 * Holds the SubscriptionID string from a CreateDataDrivenSubscriptionResponse root element. It has
 * the same shape as CreateSubscriptionResponse but binds to a different root element name.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "subscriptionID"
})
@XmlRootElement(name = "CreateDataDrivenSubscriptionResponse")
public class CreateDataDrivenSubscriptionResponse {

    // Null when the SubscriptionID element is missing, and the accessors add no checks.
    @XmlElement(name = "SubscriptionID")
    protected String subscriptionID;

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String value) {
        this.subscriptionID = value;
    }

}
