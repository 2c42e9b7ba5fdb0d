/*
 * Binds the SetItemReferencesResponse root element to a fieldless JAXB class, so marshalling it
 * produces an element with no children.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SetItemReferencesResponse")
public class SetItemReferencesResponse {


}
