/*
 * Binds the MinuteRecurrence schema type through JAXB as a subtype of RecurrencePattern, adding
 * one MinutesInterval element. It has no root element annotation, so it appears only nested where
 * a RecurrencePattern is expected.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MinuteRecurrence complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MinuteRecurrence", propOrder = {
        "minutesInterval"
})
public class MinuteRecurrence extends RecurrencePattern {

    // A primitive int is never null: it reads 0 when the element is absent and is always written
    // on marshalling, with no range check on the value.
    @XmlElement(name = "MinutesInterval")
    protected int minutesInterval;

    public int getMinutesInterval() {
        return minutesInterval;
    }

    public void setMinutesInterval(int value) {
        this.minutesInterval = value;
    }

}
