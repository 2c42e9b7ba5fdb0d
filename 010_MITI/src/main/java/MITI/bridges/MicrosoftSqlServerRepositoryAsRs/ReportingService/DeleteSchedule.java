package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes scheduleID directly, so any logic added to the getter
 * or setter is bypassed while marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scheduleID"
})
@XmlRootElement(name = "DeleteSchedule")
public class DeleteSchedule {

    // Binds to the capitalized ScheduleID element; if the field is renamed, propOrder must be
    // renamed with it.
    @XmlElement(name = "ScheduleID")
    protected String scheduleID;

    /**
     * Gets the value of the scheduleID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScheduleID() {
        // Null when the request carried no ScheduleID element.
        return scheduleID;
    }

    /**
     * Sets the value of the scheduleID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScheduleID(String value) {
        this.scheduleID = value;
    }

}
