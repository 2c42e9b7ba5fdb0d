package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListMySubscriptionsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"subscriptionItems"
})
@XmlRootElement(name = "ListMySubscriptionsResponse")
public class ListMySubscriptionsResponse {

	/** The subscription items. */
	@XmlElement(name = "SubscriptionItems")
	protected ArrayOfSubscription subscriptionItems;

	/**
	 * Gets the value of the subscriptionItems property.
	 *
	 * @return The subscription items.
	 */
	public ArrayOfSubscription getSubscriptionItems() {
		// Null when SubscriptionItems was absent. The held wrapper is returned, so edits through
		// it change this response.
		return subscriptionItems;
	}

	/**
	 * Sets the value of the subscriptionItems property.
	 *
	 * @param value The subscription items.
	 */
	public void setSubscriptionItems(ArrayOfSubscription value) {
		// Not copied or checked; a null value drops SubscriptionItems on marshalling.
		this.subscriptionItems = value;
	}

}
