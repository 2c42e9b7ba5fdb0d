/*
 * Maps the SetSubscriptionPropertiesResponse element to a JAXB class with no fields, so
 * unmarshalling it returns an object with no readable state.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SetSubscriptionPropertiesResponse")
public class SetSubscriptionPropertiesResponse {


}
