/*
 * Contract for a bridge class that exports one given store model.
 */
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Exports one model.
 */
public interface ModelExport {

	/**
	 * Returns nothing, so a failed export is reported by throwing.
	 */
	void run(MIRStoreModel model, BridgeOptions options, MIRMixManager manager) throws MIRException;
}
