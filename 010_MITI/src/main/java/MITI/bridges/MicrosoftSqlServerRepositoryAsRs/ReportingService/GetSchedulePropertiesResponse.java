/*
 * Reply holding one Schedule object, read from the Schedule element under
 * GetSchedulePropertiesResponse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB populates schedule directly, bypassing the setter during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "schedule" }) @XmlRootElement(name = "GetSchedulePropertiesResponse")
public class GetSchedulePropertiesResponse {
	// [ Properties ]============================================================================================================
	@XmlElement(name="Schedule")
	protected Schedule schedule;

	// [ Getters and Setters ]===================================================================================================
	public Schedule getSchedule() { return this.schedule;}
	// Keeps the caller's own Schedule reference rather than a copy; null leaves Schedule out of
	// the XML.
	public void setSchedule(Schedule value) { this.schedule = value; }
}
