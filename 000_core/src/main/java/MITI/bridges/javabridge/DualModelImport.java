package MITI.bridges.javabridge;

import MITI.MIRException;

/**
 * Imports one model or a set of models, as its options say.
 */
public interface DualModelImport extends ModelImport, MultiModelImport {

	/**
	 * @return true when this run imports a set of models.
	 */
	boolean isMultiModel(BridgeOptions options) throws MIRException;
}
