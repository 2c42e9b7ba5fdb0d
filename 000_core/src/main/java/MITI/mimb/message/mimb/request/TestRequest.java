package MITI.mimb.message.mimb.request;

import org.w3c.dom.Element;

/**
 * Asks a bridge to check that it reaches what its options name. The bridge is the Import (or
 * Export) child element.
 */
public class TestRequest extends StartMimbRequest {

	private BridgeConfig bridge;

	public BridgeConfig getBridge() {
		return bridge;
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
		bridge = BridgeConfig.read(root);
	}
}
