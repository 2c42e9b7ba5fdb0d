package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NoSchedule complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoSchedule")
public class NoSchedule extends ScheduleDefinitionOrReference {
}
