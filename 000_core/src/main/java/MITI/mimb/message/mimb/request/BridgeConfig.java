package MITI.mimb.message.mimb.request;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A bridge of a request with the options given to it. Written as an Import or Export element
 * (the bridge's direction):
 * &lt;Import bridgeIdentifier="..." bridgeDisplayName="..."&gt;
 *   &lt;BridgeParameter bridgeParameterIdentifier="File" clientSpecifiedText="..."&gt;value&lt;/BridgeParameter&gt;
 * &lt;/Import&gt;
 * The options are BridgeParameter elements, the name the troubleshooting dumps scrub passwords from.
 */
public class BridgeConfig {

	private static final String IMPORT = "Import"; //$NON-NLS-1$
	private static final String EXPORT = "Export"; //$NON-NLS-1$
	private static final String BRIDGE_ID = "bridgeIdentifier"; //$NON-NLS-1$
	private static final String BRIDGE_DISPLAY_NAME = "bridgeDisplayName"; //$NON-NLS-1$
	private static final String OPTION = "BridgeParameter"; //$NON-NLS-1$
	private static final String OPTION_NAME = "bridgeParameterIdentifier"; //$NON-NLS-1$
	private static final String OPTION_CLIENT_TEXT = "clientSpecifiedText"; //$NON-NLS-1$

	private final String bridgeId;
	private final String bridgeDisplayName;
	private final boolean isExport;
	private final List<BridgeOption> bridgeOptions = new ArrayList<>();

	/**
	 * @param bridgeId the bridge's catalogue id.
	 * @param bridgeDisplayName the name the bridge is shown under; null or empty for its own.
	 * @param isExport true for an export bridge.
	 */
	public BridgeConfig(String bridgeId, String bridgeDisplayName, boolean isExport) {
		this.bridgeId = bridgeId;
		this.bridgeDisplayName = (bridgeDisplayName != null) ? bridgeDisplayName : ""; //$NON-NLS-1$
		this.isExport = isExport;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	/**
	 * @return the name the bridge is shown under, empty for its own; never null.
	 */
	public String getBridgeDisplayName() {
		return bridgeDisplayName;
	}

	public boolean isExport() {
		return isExport;
	}

	/**
	 * @return the options, in the order they were given.
	 */
	public Collection<BridgeOption> getBridgeOptions() {
		return bridgeOptions;
	}

	/**
	 * @return the option of the given name, or null.
	 */
	public BridgeOption getBridgeOption(String name) {
		for (BridgeOption option : bridgeOptions) {
			if (option.getName().equals(name)) {
				return option;
			}
		}
		return null;
	}

	/**
	 * Adds an option; it replaces an option of the same name.
	 */
	public void addBridgeOption(String name, String value, String clientText) {
		removeBridgeOption(name);
		bridgeOptions.add(new BridgeOption(name, value, clientText));
	}

	/**
	 * @return the removed option, or null when there was none of that name.
	 */
	public BridgeOption removeBridgeOption(String name) {
		for (Iterator<BridgeOption> it = bridgeOptions.iterator(); it.hasNext();) {
			BridgeOption option = it.next();
			if (option.getName().equals(name)) {
				it.remove();
				return option;
			}
		}
		return null;
	}

	/**
	 * Writes this bridge as the Import or Export child of a request's root element.
	 */
	void write(Element root) {
		Element element = XmlUtil.appendNewElement(root, null, isExport ? EXPORT : IMPORT);
		XmlUtil.setAttribute(element, BRIDGE_ID, bridgeId);
		element.setAttribute(BRIDGE_DISPLAY_NAME, bridgeDisplayName);
		for (BridgeOption option : bridgeOptions) {
			Element optionElement = XmlUtil.appendNewElement(element, null, OPTION);
			optionElement.setAttribute(OPTION_NAME, option.getName());
			optionElement.setAttribute(OPTION_CLIENT_TEXT, option.getClientText());
			XmlUtil.setElementValue(optionElement, option.getValue());
		}
	}

	/**
	 * Reads the Import or Export child of a request's root element.
	 * @return the bridge, or null when the request has no such child.
	 */
	static BridgeConfig read(Element root, boolean isExport) {
		Element element = XmlUtil.getFirstElement(root, isExport ? EXPORT : IMPORT);
		if (element == null) {
			return null;
		}
		BridgeConfig config = new BridgeConfig(XmlUtil.getAttribute(element, BRIDGE_ID), element.getAttribute(BRIDGE_DISPLAY_NAME), isExport);
		for (Element optionElement : XmlUtil.getChildElements(element, OPTION)) {
			config.addBridgeOption(optionElement.getAttribute(OPTION_NAME), XmlUtil.getElementValue(optionElement), optionElement.getAttribute(OPTION_CLIENT_TEXT));
		}
		return config;
	}

	/**
	 * Reads the one bridge of a browse or test request, whichever its direction.
	 * @return the bridge, or null when the request names none.
	 */
	static BridgeConfig read(Element root) {
		BridgeConfig config = read(root, false);
		return (config != null) ? config : read(root, true);
	}
}
