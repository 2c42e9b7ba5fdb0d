/*
 * Request payload for asking an item's type; only itemPath is sent, as ItemPath under a
 * GetItemType root, with JAXB reading the field directly.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>要素の型を問い合わせる時に使用します。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder="itemPath" ) @XmlRootElement(name = "GetItemType" )
public class GetItemType {
	// [ Properties ] ==================================================================================================================================
	/* <p>問い合わせの対象となる要素。</p> */	@XmlElement(name= "ItemPath")
	protected String itemPath;

	// [ Getters and Setters ] =========================================================================================================================
	public String getItemPath() { return this.itemPath; }
	/**
	 * Takes any string including null; with null the request carries no ItemPath element at all.
	 */
	public void setItemPath(String value) { this.itemPath = value; }
}
