/*
 * Binds the XML root element ListScheduleStatesResponse through JAXB, carrying one child element,
 * ListScheduleStatesResult, held as an ArrayOfString1. Field access is used, so JAXB reads and
 * writes the field directly and the getter and setter serve only Java callers.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "listScheduleStatesResult"
})
@XmlRootElement(name = "ListScheduleStatesResponse")
public class ListScheduleStatesResponse {

    // Stays null when the element is absent on unmarshalling, and a null value leaves the element
    // out when marshalling.
    @XmlElement(name = "ListScheduleStatesResult")
    protected ArrayOfString1 listScheduleStatesResult;

    public ArrayOfString1 getListScheduleStatesResult() {
        return listScheduleStatesResult;
    }

    public void setListScheduleStatesResult(ArrayOfString1 listScheduleStatesResult) {
        this.listScheduleStatesResult = listScheduleStatesResult;
    }

}
