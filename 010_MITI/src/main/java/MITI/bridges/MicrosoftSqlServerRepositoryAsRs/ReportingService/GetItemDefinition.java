/*
 * Request payload that asks the server for an item's definition: JAXB marshals the lone itemPath
 * field as the ItemPath child of a GetItemDefinition root element, reading the field directly
 * rather than through the accessors.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>サーバに定義（RDL）文字列を問い合わせるデータ。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="",propOrder="itemPath" )  @XmlRootElement(name="GetItemDefinition")
public class GetItemDefinition {
    // [ Properties ] ====================================================================================================================================
    /* <p>定義を取得したい要素のパス。</p> */ @XmlElement(name="ItemPath")
    protected String itemPath;

    // ☆ Getters and Settes ============================================================================================
    public String getItemPath() { return this.itemPath; }
    /**
     * No check is made here; a null path leaves ItemPath out of the marshalled XML.
     */
    public void setItemPath(String value) { this.itemPath = value; }
}
