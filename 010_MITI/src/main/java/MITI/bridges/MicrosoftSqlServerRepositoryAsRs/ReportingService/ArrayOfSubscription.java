package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The subscriptions that ListSubscriptions, ListMySubscriptions and
 * ListSubscriptionsUsingDataSource return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSubscription", propOrder = {
    "subscription"
})
public class ArrayOfSubscription {

    @XmlElement(name = "Subscription", nillable = true)
    protected List<Subscription> subscription;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<Subscription> getSubscription() {
        if (subscription == null) {
            subscription = new ArrayList<Subscription>();
        }
        return this.subscription;
    }

}
