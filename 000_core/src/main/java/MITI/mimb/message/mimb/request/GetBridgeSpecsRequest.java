package MITI.mimb.message.mimb.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks for the specification of one bridge (attributes "bridgeIdentifier" and "isExport"), or of
 * every bridge when no bridge is named.
 */
public class GetBridgeSpecsRequest extends MimbRequest {

	private static final String BRIDGE_ID = "bridgeIdentifier"; //$NON-NLS-1$
	private static final String IS_EXPORT = "isExport"; //$NON-NLS-1$

	private String bridgeId;
	private boolean isExport;

	/**
	 * @return the bridge, or null for all of them.
	 */
	public String getBridgeId() {
		return bridgeId;
	}

	public boolean isExport() {
		return isExport;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, BRIDGE_ID, bridgeId);
		XmlUtil.setAttribute(root, IS_EXPORT, isExport);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		bridgeId = XmlUtil.getAttribute(root, BRIDGE_ID);
		isExport = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_EXPORT));
	}
}
