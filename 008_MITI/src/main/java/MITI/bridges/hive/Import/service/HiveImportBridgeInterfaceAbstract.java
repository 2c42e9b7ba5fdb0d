package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Arrays;

/**
 * The interface of the Hive import bridges: it runs the bridge class (a multi-model import) in
 * this JVM with the jar files of the JDBC driver the user points at added to its class path.
 */
public abstract class HiveImportBridgeInterfaceAbstract implements BridgeInterface
{
	/**
	 * @return the name of the bridge class.
	 */
	protected abstract String getBridgeClass();

	/**
	 * Adds the jar files of the JDBC driver to the class path.
	 * @param bridgePath the folder of the bridges' jar files, that of the relative paths.
	 */
	protected abstract void configureDriversPath(MimbOptions options, File bridgePath, MIRLogger logger, ClassPath classPath) throws MIRException;

	/**
	 * Adds a jar file, or the jar files of a folder, to the class path; a path that is not found is
	 * logged.
	 * @param dir the jar file or folder, relative to the bridge path when not absolute; null or
	 *            empty for none.
	 */
	protected void appendUserClassPath(ClassPath classPath, String dir, File bridgePath, MIRLogger logger)
	{
		if (dir == null || dir.trim().isEmpty())
		{
			return;
		}
		File path = new File(dir.trim());
		if (!path.isAbsolute())
		{
			path = new File(bridgePath, dir.trim());
		}
		if (path.isFile())
		{
			classPath.addRelativePaths(path.getParentFile(), path.getName());
		}
		else if (path.isDirectory())
		{
			String[] jars = path.list((parent, name) -> name.toLowerCase().endsWith(".jar")); //$NON-NLS-1$
			Arrays.sort(jars);
			classPath.addRelativePaths(path, jars);
		}
		else
		{
			BLIB.WRN_FILE_NOT_FOUND.log(logger, path.getPath());
		}
	}

	@Override
	public void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		configureDriversPath(options, environment.getJavaDirectory(), logger, classPath);
	}

	private JavaBridgeExec newExec(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		return new JavaBridgeExec(logger, getBridgeClass(), classPath, environment);
	}

	/**
	 * Imports the databases into the multi-model file of the folder.
	 */
	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		newExec(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(dir), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		newExec(options, environment, logger).javaTest(options);
		return true;
	}

	/**
	 * Lists the databases, into the multi-model file of the folder.
	 */
	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		newExec(options, environment, logger).javaBrowse(dir, options, getSpecification(bridgeId), parentNode);
		return true;
	}
}
