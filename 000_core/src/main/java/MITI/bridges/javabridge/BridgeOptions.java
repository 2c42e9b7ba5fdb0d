package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.csv.SimpleCsvOptions;
import MITI.util.csv.SimpleCsvReader;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The options of one run, as a bridge class reads them: by the option literals it declares.
 */
public class BridgeOptions {

	private final MimbOptions options;

	public BridgeOptions(MimbOptions options) {
		this.options = options;
	}

	/**
	 * Options of which none is given yet (each reads as its default) until loaded or added.
	 */
	public BridgeOptions() {
		this(new MimbOptions());
	}

	/**
	 * Adds the options of a CSV file, one a line: the parameter id, then the value (as a database
	 * import keeps the options of a run with its backup, in options.csv).
	 */
	public void load(File file) throws MIRException {
		try (SimpleCsvReader reader = new SimpleCsvReader(file, SimpleCsvOptions.EXCEL_US)) {
			for (List<String> line = reader.getNextLine(); line != null; line = reader.getNextLine()) {
				if (!line.isEmpty() && !line.get(0).isEmpty()) {
					options.addOption(line.get(0), line.size() > 1 ? line.get(1) : "", null); //$NON-NLS-1$
				}
			}
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
	}

	/**
	 * Sets an option, replacing its value.
	 */
	public void addOption(BridgeOptionLiteral option, String value) {
		options.addOption(option.getParameterId(), value, null);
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

	/**
	 * @return true when the option's value (its default when it was not given) is not empty.
	 */
	public boolean hasValue(BridgeOptionLiteral option) {
		String value = getValue(option, true);
		return value != null && !value.isEmpty();
	}

	/**
	 * @return true when the option was given, whatever its value.
	 */
	public boolean hasOption(BridgeOptionLiteral option) {
		return options.getOption(option.getParameterId()) != null;
	}
}
