/*
 * Reply holding the system-level permission list in a permissions wrapper bound to Permissions
 * under GetSystemPermissionsResponse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Uses the same wrapper type as GetPermissionsResponse, so one piece of code can handle both
 * lists.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="", propOrder={"permissions"}) @XmlRootElement(name="GetSystemPermissionsResponse" )
public class GetSystemPermissionsResponse {
	// [ Properties ] ============================================================================================================================
	@XmlElement(name="Permissions")
	protected ArrayOfString3 permissions;
	
	// [ Methods ] ===============================================================================================================================
	public ArrayOfString3 getPermissions() { return this.permissions; }
	// Stores the given wrapper reference directly; null drops Permissions from output.
	public void setPermissions(ArrayOfString3 value) { this.permissions = value; }
}
