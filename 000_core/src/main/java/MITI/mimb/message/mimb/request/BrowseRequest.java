package MITI.mimb.message.mimb.request;

import org.w3c.dom.Element;

/**
 * Asks a bridge to list what its source holds below a node (parentNode, empty for the top). The
 * bridge is the Import (or Export) child element.
 */
public class BrowseRequest extends StartMimbRequest {

	private BridgeConfig bridge;
	private String parentNode = "";

	public BridgeConfig getBridge() {
		return bridge;
	}

	public String getParentNode() {
		return parentNode;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		root.setAttribute("parentNode", parentNode);
		if (bridge != null) {
			bridge.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		bridge = BridgeConfig.read(root);
		parentNode = root.getAttribute("parentNode");
	}
}
