/*
 * Carries bridge specifications in a driver response: write emits the base response's content and
 * then each spec under the root, and read restores the base and swaps in the specs found there.
 */
package MITI.mimb.message.mimb.response;

import MITI.mimb.bridge.BridgeSpecification;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The catalogue entries of the bridges asked for, as BridgeSpecification elements.
 */
public class BridgeSpecsResponse extends MimbResponse {

	private List<BridgeSpecification> bridgeSpecs = new ArrayList<>();

	public void addBridgeSpec(BridgeSpecification bridgeSpec) {
		bridgeSpecs.add(bridgeSpec);
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		for (BridgeSpecification spec : bridgeSpecs) {
			spec.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// Replaces the list, so specs added before reading are dropped.
		bridgeSpecs = BridgeSpecification.readAll(root);
	}
}
