package MITI.util.text;

/**
 * The declaration of one bridge option: the parameter id the option is known by (e.g. "File"),
 * its type, its localized name and description, its default value and, for enumerated and
 * boolean options, the values it accepts.
 */
public class BridgeOptionLiteral {

	/**
	 * Option types; each matches the bridge parameter type of the same name.
	 */
	public static enum BridgeOptionType {
		STRING,
		PASSWORD,
		FILE,
		DIRECTORY,
		ENUMERATED,
		BOOLEAN,
		REPOSITORY_MODEL,
		REPOSITORY_SUBSET;
	}

	private final String parameterId;
	private final BridgeOptionType type;
	private final TextLiteralCollection.TextLiteral name;
	private final TextLiteralCollection.TextLiteral description;
	private final TextLiteralCollection.TextLiteral defaultText;
	private final BridgeOptionEnumerationLiteral enumeration;
	private final BridgeEnumerationLiteral defaultValue;

	/**
	 * An option with a free value.
	 * @param parameterId the parameter id.
	 * @param type the option type.
	 * @param name the display name.
	 * @param description the description.
	 * @param defaultText the default value, null for none.
	 */
	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, TextLiteralCollection.TextLiteral defaultText) {
		this(parameterId, type, name, description, defaultText, null, null);
	}

	/**
	 * An option that takes one of a list of values.
	 * @param parameterId the parameter id.
	 * @param type the option type, ENUMERATED or BOOLEAN.
	 * @param name the display name.
	 * @param description the description.
	 * @param enumeration the accepted values.
	 * @param defaultValue the default value, null for none.
	 */
	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, BridgeOptionEnumerationLiteral enumeration, BridgeEnumerationLiteral defaultValue) {
		this(parameterId, type, name, description, null, enumeration, defaultValue);
	}

	private BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, TextLiteralCollection.TextLiteral defaultText,
			BridgeOptionEnumerationLiteral enumeration, BridgeEnumerationLiteral defaultValue) {
		this.parameterId = parameterId;
		this.type = type;
		this.name = name;
		this.description = description;
		this.defaultText = defaultText;
		this.enumeration = enumeration;
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the id the option is known by in the bridge options, e.g. "File".
	 */
	public String getParameterId() {
		return parameterId;
	}

	public BridgeOptionType getType() {
		return type;
	}

	/**
	 * @return the display name in the current locale, or the parameter id when there is none.
	 */
	public String getText() {
		return (name != null) ? name.getText() : parameterId;
	}

	/**
	 * @return the description in the current locale, empty when there is none.
	 */
	public String getDescription() {
		return (description != null) ? description.getText() : ""; //$NON-NLS-1$
	}

	/**
	 * @return the default value: the id of the default enumeration value, or the default text in
	 *         the current locale; empty when there is none.
	 */
	public String getDefaultValue() {
		if (defaultValue != null) {
			return defaultValue.getId();
		}
		return (defaultText != null) ? defaultText.getText() : ""; //$NON-NLS-1$
	}

	/**
	 * @return the accepted values, null for an option with a free value.
	 */
	public BridgeOptionEnumerationLiteral getEnumeration() {
		return enumeration;
	}
}
