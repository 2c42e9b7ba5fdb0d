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
        "events"
})
@XmlRootElement(name = "ListEventsResponse")
public class ListEventsResponse {

    /**
     * Gets the value of the events property.
     *
     * @return possible object is
     * {@link ArrayOfEvent }
     */
    public ArrayOfEvent getEvents() {
        return events;
    }

    /**
     * Sets the value of the events property.
     *
     * @param value allowed object is
     *              {@link ArrayOfEvent }
     */
    public void setEvents(ArrayOfEvent value) {
        this.events = value;
    }

    // Null when the response has no Events element. With field access, JAXB sets this field
    // directly and bypasses setEvents.
    @XmlElement(name = "Events")
    protected ArrayOfEvent events;

}
