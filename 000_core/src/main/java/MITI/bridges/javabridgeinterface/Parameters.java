package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters a bridge declares, in order.
 */
public class Parameters implements Iterable<Parameter> {

	private final List<Parameter> parameters = new ArrayList<>();

	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}

	/**
	 * Adds the parameter that a bridge option literal declares: its name is the option's
	 * parameter id, its display name, description and default come from the option's texts in the
	 * current locale, its type is the parameter type of the same name as the option type, and its
	 * possible values are the option's enumeration values (id to display text, in order).
	 * @param option the option literal.
	 * @param mandatory whether the parameter must have a value.
	 * @param fileExtensions the accepted file extensions, null for any.
	 * @param openMode how a file or directory is opened.
	 * @param transferable whether the value may be passed on to another host.
	 */
	public void addParameter(BridgeOptionLiteral option, boolean mandatory, String[] fileExtensions, Parameter.OpenMode openMode,
			boolean transferable) {
		Map<String, String> possibleValues = new LinkedHashMap<>();
		if (option.getEnumeration() != null) {
			for (BridgeEnumerationLiteral value : option.getEnumeration().getValues()) {
				possibleValues.put(value.getId(), value.getText());
			}
		}
		addParameter(new Parameter(option.getParameterId(), option.getText(), option.getDescription(), option.getDefaultValue(),
				Parameter.Type.valueOf(option.getType().name()), mandatory, fileExtensions, openMode, transferable, possibleValues));
	}

	/**
	 * @return an iterator that supports remove().
	 */
	@Override
	public Iterator<Parameter> iterator() {
		return parameters.iterator();
	}
}
