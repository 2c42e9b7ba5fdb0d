package MITI.mimb.message.mimb.response;

import MITI.mimb.bridge.Bridge;
import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The import or export bridges (attribute "isExport") the driver offers, as Bridge elements.
 */
public class BridgeListResponse extends MimbResponse {

	private static final String IS_EXPORT = "isExport"; //$NON-NLS-1$

	private boolean isExport;
	private List<Bridge> bridges = new ArrayList<>();

	public void setIsExport(boolean isExport) {
		this.isExport = isExport;
	}

	public void addBridge(Bridge bridge) {
		bridges.add(bridge);
	}

	/**
	 * @return the bridges, in the order they were listed.
	 */
	public List<Bridge> getBridges() {
		return bridges;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, IS_EXPORT, isExport);
		for (Bridge bridge : bridges) {
			bridge.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		isExport = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_EXPORT));
		bridges = Bridge.readAll(root);
	}
}
