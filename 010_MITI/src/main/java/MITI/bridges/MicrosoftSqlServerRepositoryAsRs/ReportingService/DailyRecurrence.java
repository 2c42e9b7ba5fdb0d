/*
 * Subtype of RecurrencePattern for the DailyRecurrence XML type. It adds a DaysInterval element
 * that JAXB places after whatever the parent type binds.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DailyRecurrence", propOrder = {
    "daysInterval"
})
public class DailyRecurrence
    extends RecurrencePattern
{

    // As a primitive int, a missing DaysInterval reads as 0, and the setter makes no range check.
    @XmlElement(name = "DaysInterval")
    protected int daysInterval;

    public int getDaysInterval() {
        return daysInterval;
    }

    public void setDaysInterval(int value) {
        this.daysInterval = value;
    }

}
