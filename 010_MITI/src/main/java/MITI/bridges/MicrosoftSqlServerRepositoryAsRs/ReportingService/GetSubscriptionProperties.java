/*
 * Request payload naming a subscription by ID; subscriptionID becomes SubscriptionID, the only
 * child of a GetSubscriptionProperties root.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with propOrder limits the element to that single child; the accessors are not
 * consulted by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "subscriptionID" }) @XmlRootElement(name = "GetSubscriptionProperties")
public class GetSubscriptionProperties {
	// [ Properties ] ==============================================================================================================================
	@XmlElement(name="SubscriptionID")
	protected String subscriptionID;
	
	// [ Getters and Setters ]======================================================================================================================
	public String getSubscriptionID() { return this.subscriptionID; }
	// Null is accepted and omits SubscriptionID.
	public void setSubscriptionID(String value) { this.subscriptionID = value; }

}
