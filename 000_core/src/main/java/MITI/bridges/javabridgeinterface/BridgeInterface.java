package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The entry point of a bridge: the executable finds it by the bridge's catalogue id, asks it for
 * its specification and parameters, and runs it.
 */
public interface BridgeInterface {

	/**
	 * @return the parameters the bridge takes.
	 */
	Parameters getParameters() throws MIRException;

	/**
	 * @param bridgeId the catalogue id the bridge is run under.
	 * @return the bridge's specification.
	 */
	BridgeSpecification getSpecification(String bridgeId) throws MIRException;

	/**
	 * Runs the bridge: an import writes its model into dir, an export reads the model from dir.
	 * @return true on success.
	 */
	boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/**
	 * Checks that the bridge can reach what its options name, without importing or exporting.
	 * @return true on success.
	 */
	boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/**
	 * Lists what the source holds below a node, into the directory.
	 * @return true on success.
	 */
	boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/**
	 * Adds the jars and artifacts the bridge's classes need to the class path its run and test
	 * launch them with. A bridge whose classes are on the executable's own class path adds nothing.
	 */
	default void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
	}
}
