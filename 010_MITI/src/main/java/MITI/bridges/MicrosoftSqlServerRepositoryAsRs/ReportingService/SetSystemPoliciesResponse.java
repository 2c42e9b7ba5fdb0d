/*
 * Binds the SetSystemPoliciesResponse root element to a fieldless JAXB class, so the element is
 * written and read with no content.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SetSystemPoliciesResponse")
public class SetSystemPoliciesResponse {


}
