/*
 * Reply describing a role: its task IDs in a string-array wrapper and a description string,
 * unmarshalled by field in the order TaskIDs then Description.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="", propOrder={"taskIDs","description"}) @XmlRootElement(name="GetRolePropertiesResponse" )
public class GetRolePropertiesResponse {
	// [ Properties ] ================================================================================================================
	@XmlElement(name="TaskIDs")
	protected ArrayOfString1 taskIDs;
	// Follows TaskIDs in the XML as propOrder sets; if absent on input it stays null.
	@XmlElement(name="Description")
	protected String description;
	
	// [ Getters and Setters ] =======================================================================================================
	public ArrayOfString1 getTaskIDs() { return this.taskIDs; }
	public void setTaskIDs(ArrayOfString1 value) { this.taskIDs = value; }
	
	public String getDescription() {  return this.description; }
	// Stored without trimming or checks; null omits Description when marshalling.
	public void setDescription(String value) { this.description = value;  }
}
