package MITI.sdk.profiles;

/**
 * A property a profile shows for the objects of an entity, e.g. "Physical Name". It reads the
 * model field of that name (field), or the user-defined property of that name when the field
 * starts with '@'. Its type is String, Integer, Boolean or Date; a property with possible values
 * shows the value whose position the field holds.
 */
public class MIRProfileProperty {

	private final String name;
	private final String field;
	private final String type;
	private final String[] possibleValues;

	MIRProfileProperty(String name, String field, String type, String[] possibleValues) {
		this.name = name;
		this.field = field;
		this.type = type;
		this.possibleValues = possibleValues;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the model field read, or "@" and the name of a user-defined property.
	 */
	public String getField() {
		return field;
	}

	/**
	 * @return String, Integer, Boolean or Date.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the values of an enumerated property, by position; empty for other properties.
	 */
	public String[] getPossibleValues() {
		return possibleValues;
	}
}
