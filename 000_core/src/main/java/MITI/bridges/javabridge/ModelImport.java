/*
 * Contract by which a bridge class builds one store model from its options.
 */
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;

/**
 * Imports one model.
 */
public interface ModelImport {

	MIRStoreModel run(BridgeOptions options) throws MIRException;
}
