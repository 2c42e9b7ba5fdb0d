/*
 * Reply listing the actions permitted on a model item, held in one permissions wrapper bound to a
 * Permissions element under GetModelItemPermissionsResponse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>指定した要素に対するアクション許可リスト。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "permissions" }) @XmlRootElement(name = "GetModelItemPermissionsResponse")
public class GetModelItemPermissionsResponse {
    // [ Properties ] ===================================================================================================================================
    /* <p>操作許可リスト。</p> */	@XmlElement(name="Permissions")
    protected ArrayOfString1 permissions;

    // [ Getters and Setters ] ==========================================================================================================================
    public ArrayOfString1 getPermissions() { return this.permissions; }
    // The wrapper object is stored as is, so later changes to it through the caller's reference
    // show through the getter; null removes Permissions from the XML.
    public void setPermissions(ArrayOfString1 value) { this.permissions = value; }
}
