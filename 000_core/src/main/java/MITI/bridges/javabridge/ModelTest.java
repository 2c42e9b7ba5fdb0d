package MITI.bridges.javabridge;

import MITI.MIRException;

/**
 * Checks that the bridge can reach what its options name.
 */
public interface ModelTest {

	boolean test(BridgeOptions options) throws MIRException;
}
