package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ListModelPerspectives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"model"
})
@XmlRootElement(name = "ListModelPerspectives")
public class ListModelPerspectives {

	/** The model. */
	@XmlElement(name = "Model")
	protected String model;

	/**
	 * Gets the value of the model property.
	 *
	 * @return The model.
	 */
	public String getModel() {
		// Null until set; an unset Model is not written when marshalled.
		return model;
	}

	/**
	 * Sets the value of the model property.
	 *
	 * @param value The value of the model property.
	 */
	public void setModel(String value) {
		// Any string is accepted as is, including null or empty.
		this.model = value;
	}

}
