package MITI.sdk.profiles;

/**
 * The value of one profile property on one object, as text.
 */
public class ProfiledAttribute {

	private final MIRProfileProperty property;
	private final String value;

	public ProfiledAttribute(MIRProfileProperty property, String value) {
		this.property = property;
		this.value = value;
	}

	/**
	 * @return the name of the property, e.g. "Physical Name".
	 */
	public String getDisplayName() {
		return property.getName();
	}

	/**
	 * @return the value, "" when the object has none.
	 */
	public String getValue() {
		return value;
	}
}
