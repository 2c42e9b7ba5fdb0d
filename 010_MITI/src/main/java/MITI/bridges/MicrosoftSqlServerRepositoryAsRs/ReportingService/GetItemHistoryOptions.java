/*
 * Request payload naming the item whose history settings are wanted. JAXB writes itemPath as the
 * ItemPath child of a GetItemHistoryOptions root; the empty type name makes the type anonymous, so
 * only the root element name identifies it.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>指定の要素の取得したい履歴情報。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "" , propOrder="itemPath" )  @XmlRootElement( name="GetItemHistoryOptions" )
public class GetItemHistoryOptions {

	// [ Properties ]====================================================================================================================================
	/* <p>履歴を取得したい要素のフルパス。</p> */ @XmlElement(name="ItemPath")
	protected String itemPath;
	
	// [ Getters && Setters ]============================================================================================================================
	public String getItemPath() { return this.itemPath; }
	/**
	 * Stores the path unchecked; a null value omits ItemPath.
	 */
	public void setItemPath(String value) { this.itemPath = value;	}


}
