/*
 * Binds the SetSchedulePropertiesResponse root element to an empty JAXB class, so marshalling
 * produces an element with no children.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SetSchedulePropertiesResponse")
public class SetSchedulePropertiesResponse {


}
