package MITI.bridges.Talend.Common.Wrappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * A component of the generic component framework: besides its plain settings, it keeps all its
 * properties as one JSON object in setting PROPERTIES. A name of the form "PROPERTIES/a/b" reads
 * member a.b of that object, such as "PROPERTIES/connection/jdbcUrl/storedValue".
 */
public class GenericNodeTypeWrapper implements INodeType {

	private final NodeTypeWrapper node;

	public GenericNodeTypeWrapper(NodeTypeWrapper node) {
		this.node = node;
	}

	@Override
	public boolean isParameterExists(String name) {
		return getValue(name) != null;
	}

	@Override
	public INodeParameter getParameter(String name) {
		return NodeTypeWrapper.toParameter(getValue(name));
	}

	/**
	 * @return the value of a plain setting or of a member of a JSON setting (a JSON object or array
	 *         as its JSON text), or null.
	 */
	private String getValue(String name) {
		String value = node.getValue(name);
		String[] path = name.split("/"); //$NON-NLS-1$
		String json = node.getValue(path[0]);
		if (value != null || path.length < 2 || json == null) {
			return value;
		}
		try {
			JsonElement element = JsonParser.parseString(json);
			for (int i = 1; i < path.length && element != null; i++) {
				element = element.isJsonObject() ? element.getAsJsonObject().get(path[i]) : null;
			}
			if (element == null || element.isJsonNull()) {
				return null;
			}
			return element.isJsonPrimitive() ? element.getAsString() : element.toString();
		}
		catch (JsonParseException e) {
			return null;
		}
	}

	@Override
	public String getId() {
		return node.getId();
	}

	@Override
	public String getLabel() {
		return node.getLabel();
	}

	@Override
	public String getComponentName() {
		return node.getComponentName();
	}

	@Override
	public IProcessType getProcess() {
		return node.getProcess();
	}
}
