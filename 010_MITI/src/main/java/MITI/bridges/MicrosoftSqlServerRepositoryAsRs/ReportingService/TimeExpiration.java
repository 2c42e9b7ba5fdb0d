package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named type that extends ExpirationDefinition. It has no root element of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeExpiration", propOrder = {
    "minutes"
})
public class TimeExpiration
    extends ExpirationDefinition
{

    // A primitive int is always written, and a missing Minutes element unmarshals as 0.
    @XmlElement(name = "Minutes")
    protected int minutes;

    /**
     * Gets the value of the minutes property.
     * 
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Sets the value of the minutes property.
     * 
     */
    public void setMinutes(int value) {
        this.minutes = value;
    }

}
