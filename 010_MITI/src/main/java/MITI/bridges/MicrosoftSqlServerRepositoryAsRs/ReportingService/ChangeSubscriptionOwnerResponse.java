/*
 * Maps an empty ChangeSubscriptionOwnerResponse root element. With no fields, unmarshalling it
 * only confirms that the element arrived.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ChangeSubscriptionOwnerResponse")
public class ChangeSubscriptionOwnerResponse {

}
