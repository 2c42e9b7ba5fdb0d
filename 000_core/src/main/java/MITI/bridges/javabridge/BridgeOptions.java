package MITI.bridges.javabridge;

import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.text.BridgeOptionLiteral;

/**
 * The options of one run, as a bridge class reads them: by the option literals it declares.
 */
public class BridgeOptions {

	private final MimbOptions options;

	public BridgeOptions(MimbOptions options) {
		this.options = options;
	}

	/**
	 * @return the option's value; the literal's default when the option was not given.
	 */
	public String getValue(BridgeOptionLiteral option) {
		String value = options.getOptionValue(option.getParameterId(), false);
		return (value != null) ? value : option.getDefaultValue();
	}

	/**
	 * @param trim whether surrounding white space is removed.
	 */
	public String getValue(BridgeOptionLiteral option, boolean trim) {
		String value = getValue(option);
		return (trim && value != null) ? value.trim() : value;
	}

	/**
	 * @return true when the value is True (case ignored).
	 */
	public boolean getBooleanValue(BridgeOptionLiteral option) {
		return "true".equalsIgnoreCase(getValue(option, true)); //$NON-NLS-1$
	}
}
