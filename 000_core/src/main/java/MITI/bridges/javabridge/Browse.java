package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * Lists what the source holds below a node, as a directory structure of empty contents.
 */
public interface Browse {

	MIRDirectoryStructureModel browse(String parentNode, BridgeOptions options) throws MIRException;
}
