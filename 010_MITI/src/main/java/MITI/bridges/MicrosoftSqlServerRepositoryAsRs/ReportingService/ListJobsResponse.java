package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListJobsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"jobs"
})
@XmlRootElement(name = "ListJobsResponse")
public class ListJobsResponse {

	/** The jobs. */
	@XmlElement(name = "Jobs")
	protected ArrayOfJob jobs;

	/**
	 * Gets the value of the jobs property.
	 *
	 * @return The jobs property.
	 */
	public ArrayOfJob getJobs() {
		// Null if no Jobs element arrived; otherwise the held ArrayOfJob itself.
		return jobs;
	}

	/**
	 * Sets the value of the jobs property.
	 *
	 * @param value The jobs property.
	 */
	public void setJobs(ArrayOfJob value) {
		// No copy is made, so later edits to the argument show up in this response.
		this.jobs = value;
	}

}
