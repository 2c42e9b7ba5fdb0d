package MITI.bridges.javabridgeinterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of one bridge run, by name, in the order they were added.
 */
public class MimbOptions implements Iterable<MimbOption> {

	private final Map<String, MimbOption> options = new LinkedHashMap<>();

	/**
	 * Adds an option the user gave, replacing one of the same name.
	 */
	public MimbOption addOption(String name, String value, String clientText) {
		MimbOption option = new MimbOption(name, value, clientText);
		options.put(name, option);
		return option;
	}

	/**
	 * Adds the option of a bridge parameter, set to its default value.
	 */
	public MimbOption addOption(Parameter parameter) {
		MimbOption option = new MimbOption(parameter);
		options.put(parameter.getName(), option);
		return option;
	}

	/**
	 * @return the option of that name, or null.
	 */
	public MimbOption getOption(String name) {
		return options.get(name);
	}

	/**
	 * @param name the option name.
	 * @param trim whether surrounding white space is removed.
	 * @return the option's value, or null when there is no such option.
	 */
	public String getOptionValue(String name, boolean trim) {
		MimbOption option = options.get(name);
		if (option == null) {
			return null;
		}
		return trim ? option.getValue().trim() : option.getValue();
	}

	public int getCount() {
		return options.size();
	}

	@Override
	public Iterator<MimbOption> iterator() {
		return options.values().iterator();
	}
}
