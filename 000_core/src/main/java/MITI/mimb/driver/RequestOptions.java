package MITI.mimb.driver;

/**
 * The options of a driver request that are not a bridge's own: the validation of the imported
 * model.
 */
public class RequestOptions {

	private ValidationLevel validationLevel;

	/**
	 * @return the validation level, or null for the executable's default.
	 */
	ValidationLevel getValidationLevel() {
		return validationLevel;
	}

	public void setValidationLevel(ValidationLevel validationLevel) {
		this.validationLevel = validationLevel;
	}
}
