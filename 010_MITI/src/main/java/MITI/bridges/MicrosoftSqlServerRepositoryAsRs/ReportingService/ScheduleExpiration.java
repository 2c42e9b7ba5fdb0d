package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cache expiration that follows a schedule (SetCacheOptions, GetCacheOptions). No caller reads
 * its elements, so it maps none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleExpiration")
public class ScheduleExpiration
    extends ExpirationDefinition
{

}
