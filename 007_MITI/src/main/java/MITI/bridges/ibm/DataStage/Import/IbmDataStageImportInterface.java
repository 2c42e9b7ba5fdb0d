/*
 * Describes the DataStage import bridge to the host. getParameters declares four options: the
 * input file limited to dsx and xml extensions, the scope, the variable values file and
 * miscellaneous settings. run, test and browse each build a new ClassPath, fill it through
 * configureClassPath, and launch IbmDataStageImport by class name through JavaBridgeExec. run and
 * browse pass the specification from getSpecification, and each of the three methods returns true.
 */
package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Interface implementation for "AscentialDataStage" model Java bridge import.
 */
public class IbmDataStageImportInterface implements BridgeInterface
{
	/**
	 * Returns modifiable list of parameters.
	 */
	@Override
	public Parameters getParameters() throws MIRException
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_ASCL.OPTION_FILE, true, new String[] { "dsx", "xml" }, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ASCL.OPTION_SCOPE, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ASCL.BP_VARIABLE_VALUES_FILE, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ASCL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

		return parameters;
	}

	@Override
	public void configureClassPath(ClassPath a_classPath, MimbOptions a_options, BridgeEnvironment a_env, MIRLogger a_logger) throws MIRException
	{
		// Jars are resolved relative to the environment's Java directory; a missing jar is only
		// logged and does not stop the bridge.
		a_classPath.addRelativePaths(a_env.getJavaDirectory(), new String[] { "IbmDataStage.jar", "MIRStatisticsUtil.jar", "MIREtlBridgeLib.jar", "MIRSummaryUtil.jar", "MIRStitchingUtil.jar" });
		if (!a_classPath.isComplete())
			BLIB.SOME_JARS_NOT_FOUND.log(a_logger);

	}

	@Override
	public boolean run(String url, File file, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);

		// The bridge class is named by a string, so renaming IbmDataStageImport would not be
		// caught at compile time.
		JavaBridgeExec javaExec = new JavaBridgeExec(logger, "MITI.bridges.ibm.DataStage.Import.IbmDataStageImport", classPath, environment);
		// Import output goes to the multi-model file that MIRMixManager derives from the given
		// file.
		javaExec.javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(url));
		return true;
	}

	@Override
	public boolean test(String url, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);

		JavaBridgeExec javaExec = new JavaBridgeExec(logger, "MITI.bridges.ibm.DataStage.Import.IbmDataStageImport", classPath, environment);
		// Unlike run and browse, the test only passes the options, with no specification.
		javaExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String url, File file, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);

		JavaBridgeExec javaExec = new JavaBridgeExec(logger, "MITI.bridges.ibm.DataStage.Import.IbmDataStageImport", classPath, environment);
		// parentNode is handed through so the browse can start below a given node.
		javaExec.javaBrowse(file, options, getSpecification(url), parentNode);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String url) throws MIRException
	{
		// Builds the specification from the DataStage import bridge constant and this class's
		// message prefix.
		return MIRModelBridges.buildSpecification(url, false, MBLST.BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT, MBI_ASCL.prefix(), this.getClass());
	}
}
