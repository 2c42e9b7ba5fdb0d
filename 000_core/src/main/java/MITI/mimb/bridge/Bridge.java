package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A bridge as the driver describes it to its clients: its id, display name, description, and,
 * when asked for, what its specification says and its parameters. Written as
 * &lt;Bridge bridgeIdentifier=".." direction="IMPORT" displayName=".." description=".."&gt; with an
 * optional Info element and BridgeParameter elements.
 */
public class Bridge {

	private static final String ELEMENT = "Bridge"; //$NON-NLS-1$
	private static final String DISPLAY_NAME = "displayName"; //$NON-NLS-1$
	private static final String DESCRIPTION = "description"; //$NON-NLS-1$

	private final BridgeId bridgeId;
	private String displayName;
	private String description;
	private BridgeInfo info;
	private List<BridgeParameter> bridgeParameters = new ArrayList<>();

	public Bridge(BridgeId bridgeId) {
		this.bridgeId = bridgeId;
	}

	public BridgeId getBridgeId() {
		return bridgeId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param info what the specification says of the bridge, null for nothing.
	 */
	public void setInfo(BridgeInfo info) {
		this.info = info;
	}

	/**
	 * @return the parameters, in the bridge's order; empty when they were not asked for.
	 */
	public Collection<BridgeParameter> getBridgeParameters() {
		return bridgeParameters;
	}

	public void setBridgeParameters(List<BridgeParameter> bridgeParameters) {
		this.bridgeParameters = bridgeParameters;
	}

	/**
	 * Writes this bridge as a Bridge child element of a message.
	 */
	public void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		bridgeId.write(element);
		XmlUtil.setAttribute(element, DISPLAY_NAME, displayName);
		XmlUtil.setAttribute(element, DESCRIPTION, description);
		if (info != null) {
			info.write(element);
		}
		if (bridgeParameters != null) {
			for (BridgeParameter parameter : bridgeParameters) {
				parameter.write(element);
			}
		}
	}

	/**
	 * Reads the Bridge child elements of a message.
	 * @return the bridges, in document order.
	 */
	public static List<Bridge> readAll(Element parent) {
		List<Bridge> bridges = new ArrayList<>();
		for (Element element : XmlUtil.getChildElements(parent, ELEMENT)) {
			Bridge bridge = new Bridge(BridgeId.read(element));
			bridge.displayName = XmlUtil.getAttribute(element, DISPLAY_NAME);
			bridge.description = XmlUtil.getAttribute(element, DESCRIPTION);
			Element info = XmlUtil.getFirstElement(element, BridgeInfo.ELEMENT);
			if (info != null) {
				bridge.info = BridgeInfo.read(info);
			}
			for (Element parameter : XmlUtil.getChildElements(element, BridgeParameter.ELEMENT)) {
				bridge.bridgeParameters.add(BridgeParameter.read(parameter));
			}
			bridges.add(bridge);
		}
		return bridges;
	}
}
