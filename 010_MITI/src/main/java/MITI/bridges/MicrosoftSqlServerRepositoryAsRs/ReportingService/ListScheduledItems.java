/*
 * Binds the XML root element ListScheduledItems through JAXB, with a single ScheduleID child
 * mapped to a string field. JAXB works on the field directly; the accessors are plain
 * pass-throughs for Java code.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "scheduleID"
})
@XmlRootElement(name = "ListScheduledItems")
public class ListScheduledItems {

    // A null ID means the ScheduleID element is not written when marshalled.
    @XmlElement(name = "ScheduleID")
    protected String scheduleID;

    public String getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(String value) {
        this.scheduleID = value;
    }

}
