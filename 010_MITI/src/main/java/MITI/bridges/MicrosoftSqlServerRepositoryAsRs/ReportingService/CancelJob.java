/*
 * Carries the single JobID value of a CancelJob root element. JAXB reads and writes the field
 * directly, and the accessors only get and set it.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jobID"
})
@XmlRootElement(name = "CancelJob")
public class CancelJob {

    // Stays null when the JobID element is absent from parsed XML, and a null value is left out
    // when marshalling.
    @XmlElement(name = "JobID")
    protected String jobID;

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String value) {
        this.jobID = value;
    }

}
