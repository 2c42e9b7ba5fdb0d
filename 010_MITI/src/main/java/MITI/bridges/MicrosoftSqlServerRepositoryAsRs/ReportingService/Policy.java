package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One security policy: a group or user and its roles. No caller reads its elements, so it maps
 * none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Policy")
public class Policy {

}
