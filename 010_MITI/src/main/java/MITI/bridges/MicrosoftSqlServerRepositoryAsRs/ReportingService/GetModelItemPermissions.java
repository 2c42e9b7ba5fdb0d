/*
 * Request payload for an item's permissions within a model: two strings, model and modelItemID,
 * are marshalled by field as Model then ModelItemID, in the order propOrder sets.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>要素のアクセス許可を取得する時のリクエスト。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "" , propOrder={ "model","modelItemID"} ) @XmlRootElement(name = "GetModelItemPermissions" )
public class GetModelItemPermissions {
	// [ Properties ] ==================================================================================================================================
	@XmlElement(name="Model" )
	protected String model;
	// Written after Model because of propOrder; reordering the fields in source does not change
	// the XML order.
	@XmlElement(name="ModelItemID" )
	protected String modelItemID;
	
	// [ Getters and Setters ] =========================================================================================================================
	public String getModel() { return this.model; }
	public void setModel(String value) { this.model = value; }

	public String getModelItemID() { return this.modelItemID; }
	// Neither setter validates; each null field simply omits its element.
	public void setModelItemID(String value) { this.modelItemID = value; }

}
