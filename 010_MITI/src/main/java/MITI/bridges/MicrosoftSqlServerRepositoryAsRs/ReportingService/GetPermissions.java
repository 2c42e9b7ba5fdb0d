/*
 * Request payload for an item's permission list, sending only itemPath as ItemPath inside a
 * GetPermissions root element.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>要素のアクセス許可設定一覧を入手します。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "",propOrder={"itemPath"} ) @XmlRootElement(name = "GetPermissions" )
public class GetPermissions {
	// [ Properties ] ===================================================================================
	@XmlElement(name="ItemPath" )
	protected String itemPath;

	// [ Getters and Setters ] ==========================================================================
	public String getItemPath() { return this.itemPath; }
	// The path is kept as passed; JAXB reads the field, not this accessor, when marshalling.
	public void setItemPath(String value) { this.itemPath = value; }
}
