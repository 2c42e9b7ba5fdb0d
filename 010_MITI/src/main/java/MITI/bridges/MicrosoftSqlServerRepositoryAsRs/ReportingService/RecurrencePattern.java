package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RecurrencePattern complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RecurrencePattern">
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecurrencePattern")
@XmlSeeAlso({
        // Each class listed here becomes known to JAXB through this base type. A new recurrence
        // subclass must be added here, or it cannot be marshalled.
        MinuteRecurrence.class,
        MonthlyDOWRecurrence.class,
        MonthlyRecurrence.class,
        DailyRecurrence.class,
        WeeklyRecurrence.class
})
public class RecurrencePattern {
}
