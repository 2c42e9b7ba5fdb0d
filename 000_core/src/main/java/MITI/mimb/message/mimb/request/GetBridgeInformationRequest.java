package MITI.mimb.message.mimb.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks for the description and the parameters of one bridge (attributes "bridgeIdentifier",
 * "bridgeDisplayName", "isExport").
 */
public class GetBridgeInformationRequest extends MimbRequest {

	private static final String BRIDGE_ID = "bridgeIdentifier"; //$NON-NLS-1$
	private static final String BRIDGE_DISPLAY_NAME = "bridgeDisplayName"; //$NON-NLS-1$
	private static final String IS_EXPORT = "isExport"; //$NON-NLS-1$

	private String bridgeId;
	private String bridgeDisplayName = ""; //$NON-NLS-1$
	private boolean isExport;

	public String getBridgeId() {
		return bridgeId;
	}

	public void setBridgeId(String bridgeId) {
		this.bridgeId = bridgeId;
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

	public void setIsExport(boolean isExport) {
		this.isExport = isExport;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, BRIDGE_ID, bridgeId);
		root.setAttribute(BRIDGE_DISPLAY_NAME, bridgeDisplayName);
		XmlUtil.setAttribute(root, IS_EXPORT, isExport);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		bridgeId = XmlUtil.getAttribute(root, BRIDGE_ID);
		bridgeDisplayName = root.getAttribute(BRIDGE_DISPLAY_NAME);
		isExport = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_EXPORT));
	}
}
