/*
 * Request payload naming the schedule whose properties are wanted; scheduleID is written as
 * ScheduleID under a GetScheduleProperties root by field access.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "scheduleID" }) @XmlRootElement(name = "GetScheduleProperties")
public class GetScheduleProperties {
	// [ Properties ] ============================================================================================================================
	@XmlElement(name="ScheduleID")
	protected String scheduleID;
	
	// [ Getters and Setters ] ===================================================================================================================
	public String getScheduleID() { return this.scheduleID; }
	// The ID is stored untouched; null produces a request with no ScheduleID child.
	public void setScheduleID(String value) { this.scheduleID = value; }
}
