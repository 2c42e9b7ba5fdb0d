package MITI.mimb.message.mimb.request;

/**
 * One option given to a bridge: the bridge parameter it sets, its value, and the text the client
 * showed for it.
 */
public class BridgeOption {

	private final String name;
	private String value;
	private final String clientText;

	BridgeOption(String name, String value, String clientText) {
		this.name = name;
		setValue(value);
		this.clientText = (clientText != null) ? clientText : ""; //$NON-NLS-1$
	}

	/**
	 * @return the identifier of the bridge parameter.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the value, never null.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value; null means an empty value.
	 */
	public void setValue(String value) {
		this.value = (value != null) ? value : ""; //$NON-NLS-1$
	}

	/**
	 * @return the text the client showed for the value, never null.
	 */
	public String getClientText() {
		return clientText;
	}
}
