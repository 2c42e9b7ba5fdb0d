/*
 * Binds the XML root element ListSubscriptionsUsingDataSourceResponse through JAXB, holding one
 * SubscriptionItems child as an ArrayOfSubscription. Its element name and type match
 * ListSubscriptionsResponse, so code reading either response can treat the list the same way.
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
        "subscriptionItems"
})
@XmlRootElement(name = "ListSubscriptionsUsingDataSourceResponse")
public class ListSubscriptionsUsingDataSourceResponse {

    @XmlElement(name = "SubscriptionItems")
    protected ArrayOfSubscription subscriptionItems;

    // Returns the held reference itself, null if the element was not present.
    public ArrayOfSubscription getSubscriptionItems() {
        return subscriptionItems;
    }

    public void setSubscriptionItems(ArrayOfSubscription value) {
        this.subscriptionItems = value;
    }

}
