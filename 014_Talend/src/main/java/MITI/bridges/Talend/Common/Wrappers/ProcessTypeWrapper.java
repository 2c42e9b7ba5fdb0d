package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A job as saved in its item file: the root "ProcessType" element, with a "node" element per
 * component and a "context" element per context (its variables are "contextParameter" elements).
 * The default context is the one that attribute defaultContext names. A component with a
 * PROPERTIES setting belongs to the generic component framework.
 */
public class ProcessTypeWrapper implements IProcessType {

	private final Map<String, INodeType> nodes = new HashMap<String, INodeType>();
	private final Map<String, String> contextValues = new HashMap<String, String>();

	public ProcessTypeWrapper(Element process) {
		for (Element node : XmlUtil.getChildElements(process, "node")) { //$NON-NLS-1$
			NodeTypeWrapper plain = new NodeTypeWrapper(node, this);
			INodeType wrapper = plain.getValue("PROPERTIES") != null ? new GenericNodeTypeWrapper(plain) : plain; //$NON-NLS-1$
			nodes.put(wrapper.getId(), wrapper);
		}
		String defaultContext = process.getAttribute("defaultContext"); //$NON-NLS-1$
		for (Element context : XmlUtil.getChildElements(process, "context")) { //$NON-NLS-1$
			if (context.getAttribute("name").equals(defaultContext)) { //$NON-NLS-1$
				for (Element parameter : XmlUtil.getChildElements(context, "contextParameter")) { //$NON-NLS-1$
					contextValues.put(parameter.getAttribute("name"), parameter.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	@Override
	public INodeType getNode(String uniqueName) {
		return nodes.get(uniqueName);
	}

	@Override
	public String getContextValue(String name) {
		return contextValues.get(name);
	}
}
