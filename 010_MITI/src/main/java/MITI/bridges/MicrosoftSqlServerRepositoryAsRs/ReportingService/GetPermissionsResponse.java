/*
 * Reply holding an item's permission list in a permissions wrapper, read from the Permissions
 * element under GetPermissionsResponse by field access.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**<p>要素のアクセス許可設定一覧。</p>*/
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "permissions" }) @XmlRootElement(name = "GetPermissionsResponse" )
public class GetPermissionsResponse { 
	// [ Properties ]====================================================================================================================
	@XmlElement(name="Permissions")
	protected ArrayOfString3 permissions;
	
	// [ Getters and Setters ] ===========================================================================================================
	public ArrayOfString3 getPermissions() { return this.permissions; }
	// The wrapper type differs from the one in the model-item permissions reply, so a value from
	// one cannot be passed to the other's setter without conversion; null omits Permissions.
	public void setPermissions(ArrayOfString3 value) { this.permissions = value; }
}
