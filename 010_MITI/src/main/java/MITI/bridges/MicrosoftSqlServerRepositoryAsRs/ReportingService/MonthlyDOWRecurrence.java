package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A schedule recurrence on a day of the week of chosen weeks of the month. No caller reads its
 * elements, so it maps none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonthlyDOWRecurrence")
public class MonthlyDOWRecurrence
    extends RecurrencePattern
{

}
