package MITI.util.text;

/**
 * One value of an enumerated (or boolean) bridge option: the id that the option holds and the
 * text shown to the user for it.
 */
public class BridgeEnumerationLiteral {

	private final String id;
	private final TextLiteralCollection.TextLiteral text;

	/**
	 * @param id the value as stored in the option, e.g. "UTF-8".
	 * @param text the display text of the value.
	 */
	public BridgeEnumerationLiteral(String id, TextLiteralCollection.TextLiteral text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	/**
	 * @return the display text in the current locale, or the id when the value has no text.
	 */
	public String getText() {
		return (text != null) ? text.getText() : id;
	}
}
