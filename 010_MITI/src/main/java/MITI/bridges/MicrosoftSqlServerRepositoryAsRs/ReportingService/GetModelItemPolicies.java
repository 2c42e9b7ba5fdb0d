/*
 * Request payload for a model item's policies, built the same way as the model-item permissions
 * request: model and modelItemID go out as Model and ModelItemID under a GetModelItemPolicies
 * root.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>要素のポリシーを取得する時のリクエスト。</p> */
@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "",propOrder={"model","modelItemID"}) @XmlRootElement(name = "GetModelItemPolicies")
public class GetModelItemPolicies {
	// [ Properties ] ==================================================================================================================================
	@XmlElement(name="Model")
	protected String model;
	// propOrder places this after Model whatever order the fields are declared in.
	@XmlElement(name="ModelItemID")
	protected String modelItemID;
	
	// [ Getters and Setters ] =========================================================================================================================
	public String getModel() { return this.model; }
	public void setModel(String value) { this.model = value; }

	public String getModelItemID() { return this.modelItemID; }
	// Stores the identifier unchecked; a null value omits ModelItemID.
	public void setModelItemID(String value) { this.modelItemID = value; }
}
