/*
 * Binds the XML root element ListSubscriptionsResponse through JAXB, holding its one
 * SubscriptionItems child as an ArrayOfSubscription. ListSubscriptionsUsingDataSourceResponse
 * declares the same element name and type, so both responses carry the same payload shape.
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
@XmlRootElement(name = "ListSubscriptionsResponse")
public class ListSubscriptionsResponse {

    @XmlElement(name = "SubscriptionItems")
    protected ArrayOfSubscription subscriptionItems;

    // Returns the stored reference as is, null when no SubscriptionItems element was read.
    public ArrayOfSubscription getSubscriptionItems() {
        return subscriptionItems;
    }

    public void setSubscriptionItems(ArrayOfSubscription value) {
        this.subscriptionItems = value;
    }

}
