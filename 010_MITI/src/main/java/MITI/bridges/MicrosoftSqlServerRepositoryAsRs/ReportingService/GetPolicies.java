/*
 * Request payload for an item's policies: the single itemPath field becomes ItemPath under a
 * GetPolicies root, and the accessors just read or replace it.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>要素のポリシーを取得する時に使用します。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "itemPath"} ) @XmlRootElement(name = "GetPolicies")
public class GetPolicies {
    // [ Properties ] ===================================================================================================================================
    @XmlElement(name="ItemPath")
    protected String itemPath;

    // [ Getters and Setters ] ==========================================================================================================================
    public String getItemPath() { return this.itemPath; }
    // No validation happens here; leaving the path null sends a GetPolicies element with no child.
    public void setItemPath(String value) { this.itemPath = value; }
}
