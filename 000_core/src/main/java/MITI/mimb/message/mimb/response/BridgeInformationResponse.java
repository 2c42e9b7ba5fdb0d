package MITI.mimb.message.mimb.response;

import MITI.mimb.bridge.Bridge;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The description and the parameters of one bridge, as one Bridge element.
 */
public class BridgeInformationResponse extends MimbResponse {

	private Bridge bridge;

	/**
	 * @return the bridge, or null when the response names none.
	 */
	public Bridge getBridge() {
		return bridge;
	}

	public void setBridge(Bridge bridge) {
		this.bridge = bridge;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		if (bridge != null) {
			bridge.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		List<Bridge> bridges = Bridge.readAll(root);
		bridge = bridges.isEmpty() ? null : bridges.get(0);
	}
}
