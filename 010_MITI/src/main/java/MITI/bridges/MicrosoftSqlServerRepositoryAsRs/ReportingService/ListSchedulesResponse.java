/*
 * Binds the XML root element ListSchedulesResponse through JAXB, holding its single Schedules
 * child as an ArrayOfSchedule. JAXB sets the field directly during unmarshalling.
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
        "schedules"
})
@XmlRootElement(name = "ListSchedulesResponse")
public class ListSchedulesResponse {

    @XmlElement(name = "Schedules")
    protected ArrayOfSchedule schedules;

    // Returns the stored reference itself, which is null if the Schedules element was absent.
    public ArrayOfSchedule getSchedules() {
        return schedules;
    }

    public void setSchedules(ArrayOfSchedule value) {
        this.schedules = value;
    }

}
