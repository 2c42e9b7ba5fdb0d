package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One role of an {@link ArrayOfRole}. No caller reads its elements, so it maps none: on
 * unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Role")
public class Role {

}
