package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to a shared schedule, in the execution, history and cache options. No caller reads
 * its elements, so it maps none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleReference")
public class ScheduleReference
    extends ScheduleDefinitionOrReference
{

}
