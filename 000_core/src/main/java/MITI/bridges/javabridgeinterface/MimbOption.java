package MITI.bridges.javabridgeinterface;

/**
 * The value given to one bridge option, with the text the client showed for it (a file's name on
 * the client's side, say) and, once matched, the bridge parameter it sets.
 */
public class MimbOption {

	private final String name;
	private String value;
	private String clientSpecifiedText;
	private final Parameter parameter;

	public MimbOption(String name, String value, String clientSpecifiedText) {
		this(name, value, clientSpecifiedText, null);
	}

	public MimbOption(Parameter parameter) {
		this(parameter.getName(), parameter.getDefaultValue(), "", parameter); //$NON-NLS-1$
	}

	private MimbOption(String name, String value, String clientSpecifiedText, Parameter parameter) {
		this.name = name;
		this.value = (value != null) ? value : ""; //$NON-NLS-1$
		this.clientSpecifiedText = (clientSpecifiedText != null) ? clientSpecifiedText : ""; //$NON-NLS-1$
		this.parameter = parameter;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = (value != null) ? value : ""; //$NON-NLS-1$
	}

	public String getClientSpecifiedText() {
		return clientSpecifiedText;
	}

	public void setClientSpecifiedText(String clientSpecifiedText) {
		this.clientSpecifiedText = (clientSpecifiedText != null) ? clientSpecifiedText : ""; //$NON-NLS-1$
	}

	/**
	 * @return the bridge parameter this option sets, null for an option the user gave.
	 */
	public Parameter getParameter() {
		return parameter;
	}
}
