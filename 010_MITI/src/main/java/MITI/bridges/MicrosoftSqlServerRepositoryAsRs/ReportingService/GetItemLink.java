/*
 * Request payload naming the item whose link is asked for; it carries just itemPath, written as
 * ItemPath.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access plus propOrder fixes ItemPath as the only child of the GetItemLink root; getters
 * and setters are ignored by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="", propOrder={"itemPath"} ) @XmlRootElement(name="GetItemLink" )
public class GetItemLink {
    // [ Properties ] ===================================================================================================================================
    /* <p>対象となる要素のフルパス。</p> */ @XmlElement(name="ItemPath")
    protected String itemPath;

    // [ Getters and Setters ] ==========================================================================================================================
    public String getItemPath() { return this.itemPath; }
    // A null path is not rejected and yields no ItemPath element.
    public void setItemPath(String value) { this.itemPath = value; }
}
