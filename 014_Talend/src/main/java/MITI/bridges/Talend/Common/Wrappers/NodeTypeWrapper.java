package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A component of a job as saved in the job's item file: a "node" element whose settings are its
 * "elementParameter" children (attributes name and value). Components of the generic component
 * framework are read through GenericNodeTypeWrapper, which wraps this one.
 */
public class NodeTypeWrapper implements INodeType {

	private final Element node;
	private final IProcessType process;
	private final Map<String, String> parameters = new HashMap<String, String>();

	public NodeTypeWrapper(Element node, IProcessType process) {
		this.node = node;
		this.process = process;
		for (Element parameter : XmlUtil.getChildElements(node, "elementParameter")) { //$NON-NLS-1$
			parameters.put(parameter.getAttribute("name"), parameter.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public boolean isParameterExists(String name) {
		return getValue(name) != null;
	}

	@Override
	public INodeParameter getParameter(String name) {
		return toParameter(getValue(name));
	}

	/**
	 * @return a setting holding the value, or null when the value is null.
	 */
	static INodeParameter toParameter(final String value) {
		if (value == null) {
			return null;
		}
		return new INodeParameter() {
			@Override
			public String getValue() {
				return value;
			}

			@Override
			public boolean asBool() {
				return Boolean.parseBoolean(value.trim());
			}
		};
	}

	/**
	 * @return the value of a setting, or null.
	 */
	String getValue(String name) {
		return parameters.get(name);
	}

	@Override
	public String getId() {
		return parameters.get("UNIQUE_NAME"); //$NON-NLS-1$
	}

	/**
	 * The LABEL setting, where "__UNIQUE_NAME__" stands for the unique name; the unique name when
	 * the label is empty.
	 */
	@Override
	public String getLabel() {
		String label = parameters.get("LABEL"); //$NON-NLS-1$
		if (label == null || label.trim().isEmpty()) {
			return getId();
		}
		return label.replace("__UNIQUE_NAME__", getId()); //$NON-NLS-1$
	}

	@Override
	public String getComponentName() {
		return node.getAttribute("componentName"); //$NON-NLS-1$
	}

	@Override
	public IProcessType getProcess() {
		return process;
	}
}
