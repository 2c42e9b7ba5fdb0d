package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelDrillthroughReports.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"model",
	"modelItemID"
})
@XmlRootElement(name = "ListModelDrillthroughReports")
public class ListModelDrillthroughReports {

	/** The model. */
	@XmlElement(name = "Model")
	protected String model;

	/** The model item id. */
	@XmlElement(name = "ModelItemID")
	protected String modelItemID;

	/**
	 * Gets the value of the model property.
	 *
	 * @return The model property.
	 */
	public String getModel() {
		// Null until set; a null Model is left out of the marshalled request.
		return model;
	}

	/**
	 * Sets the value of the model property.
	 *
	 * @param value The model property.
	 */
	public void setModel(String value) {
		// Model is written before ModelItemID because propOrder fixes that element order.
		this.model = value;
	}

	/**
	 * Gets the value of the modelItemID property.
	 *
	 * @return The model item id.
	 */
	public String getModelItemID() {
		// Null when unset or absent. The ID is kept as a plain string with no checks.
		return modelItemID;
	}

	/**
	 * Sets the value of the modelItemID property.
	 *
	 * @param value The model item id.
	 */
	public void setModelItemID(String value) {
		this.modelItemID = value;
	}

}
