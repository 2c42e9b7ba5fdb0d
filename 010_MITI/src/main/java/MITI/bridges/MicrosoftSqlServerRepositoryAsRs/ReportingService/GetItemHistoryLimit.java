/*
 * Request payload for asking how many history entries a report may keep: the itemPath field
 * becomes the ItemPath child of a GetItemHistoryLimit root, bound by field access so the accessors
 * play no part in marshalling.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>指定した要素（レポート）で保存可能な履歴の数を入手する時のリクエスト。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="",propOrder="itemPath" ) @XmlRootElement(name="GetItemHistoryLimit" )
public class GetItemHistoryLimit {
	// [ Properties ]====================================================================================================================================
	/* <p>レポートのフルパス。</p> */ @XmlElement(name="ItemPath")
	protected String itemPath;
	
	// ☆ Getters and Settes ============================================================================================
	public String getItemPath() { return this.itemPath; }
	/**
	 * The path is stored as given; null makes JAXB omit ItemPath entirely.
	 */
	public void setItemPath(String value) { this.itemPath = value; }

}
