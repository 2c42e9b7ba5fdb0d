/*
 * Holds the ScheduleID string from a CreateScheduleResponse root element, read and written by JAXB
 * through the field.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scheduleID"
})
@XmlRootElement(name = "CreateScheduleResponse")
public class CreateScheduleResponse {

    // Null if the ScheduleID element is absent, and nothing here checks its format.
    @XmlElement(name = "ScheduleID")
    protected String scheduleID;

    public String getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(String value) {
        this.scheduleID = value;
    }

}
