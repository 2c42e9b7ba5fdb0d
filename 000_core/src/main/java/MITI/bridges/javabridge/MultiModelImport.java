package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Imports a set of models, into a directory structure whose models the manager saves.
 */
public interface MultiModelImport {

	MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException;
}
