/*
 * Exposes the combined Reporting and Analysis Services import to the bridge framework without
 * running the import in this process. getParameters declares the options that Environment.init
 * later reads by the same keys. run, test and browse each build the same class path through
 * configureClassPath and hand the work to a JavaBridgeExec aimed at the importer class named in
 * BRIDGE_CLASS. getSpecification supplies the specification passed along with import and browse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MicrosoftSqlServerRepositoryAsRs.MBC_SSRASRS;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MicrosoftSqlServerRepositoryAsRsInterface implements BridgeInterface
{

	/**
	 * The importer class is named only by this string and is not referenced at compile time.
	 * Renaming or moving that class means changing this value.
	 */
	private static final String BRIDGE_CLASS 	= "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import.MicrosoftSqlServerRepositoryAsRsImport";

	@Override
	public Parameters getParameters()
	{
		Parameters params 	= new Parameters();
		// The second argument is true for the four Reporting Services entries and false for the
		// Analysis Services host and the miscellaneous options.
		params.addParameter(MBC_SSRASRS.BP_RS_HOST,			true, 	null,	Parameter.OpenMode.DEFAULT,true);
		params.addParameter(MBC_SSRASRS.BP_RS_USER,			true, 	null,	Parameter.OpenMode.DEFAULT,true);
		params.addParameter(MBC_SSRASRS.BP_RS_SECRET,		true, 	null,	Parameter.OpenMode.DEFAULT,true);
		params.addParameter(MBC_SSRASRS.BP_RS_PROJECT_I,	true, 	null,	Parameter.OpenMode.DEFAULT,true);
		params.addParameter(MBC_SSRASRS.BP_AS_HOST,			false, 	null,	Parameter.OpenMode.DEFAULT,true);
		params.addParameter(MBC_SSRASRS.BP_MISCELLANEOUS,	false, 	null,	Parameter.OpenMode.DEFAULT,true);
		return params;
	}

	@Override
	public boolean run(String specName, File file, MimbOptions options, BridgeEnvironment environment, MIRLogger pipeLogger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, pipeLogger, options);
		configureClassPath(classPath, options, environment, pipeLogger);

		JavaBridgeExec    exec = new JavaBridgeExec(pipeLogger, BRIDGE_CLASS, classPath, environment);
		//run importer for bridge BRIDGE_CLASS in separate java VM
		exec.javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(specName));
		return true;
	}

	@Override
	public void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger pipeLogger)
	{
		File javaBridgeDirectory = environment.getJavaDirectory();

		//Tell class path for importer where are version of jar
		classPath.addArtifacts(new ArtifactId("javax.xml.ws", "jaxws-api", "2.3.1"));
		classPath.addArtifacts(new ArtifactId("com.sun.xml.ws", "jaxws-rt", "2.3.5"));

		//Tell class path for importer where are version of jar
		String[] relativePaths = {
				"MicrosoftSqlServerRepositoryAsRs.jar",
				"MicrosoftSqlServerRs.jar",
				"MIRBiBridgeLib.jar",
				"Json/json-simple-1.1.1.jar",
				"Mimb.jar"
		};
		// Paths are resolved against the Java bridge directory. A missing jar only logs a message,
		// and the caller still goes on to launch the importer.
		classPath.addRelativePaths(javaBridgeDirectory, relativePaths);
		//log error in case some of jar weren't found.
		if (classPath.isComplete() == false)
		{
			BLIB.SOME_JARS_NOT_FOUND.log(pipeLogger);
		}
	}

	@Override
	public boolean test(String specName, MimbOptions params, BridgeEnvironment environment, MIRLogger pipeLogger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, pipeLogger, params);
		configureClassPath(classPath, params, environment, pipeLogger);

		JavaBridgeExec    exec = new JavaBridgeExec(pipeLogger, BRIDGE_CLASS, classPath, environment);
		//run importer for bridge BRIDGE_CLASS in separate java VM
		exec.javaTest(params);
		return true;
	}

	@Override
	public boolean browse(String specName, File inputFile, String compositeId, MimbOptions params, BridgeEnvironment environment, MIRLogger pipeLogger) throws MIRException
	{
		ClassPath classPath 		= new ClassPath(environment, pipeLogger, params);
		configureClassPath(classPath, params, environment, pipeLogger);

		JavaBridgeExec    exec = new JavaBridgeExec(pipeLogger, BRIDGE_CLASS, classPath, environment);
		//run importer for bridge BRIDGE_CLASS in separate java VM
		exec.javaBrowse(inputFile, params, getSpecification(specName), compositeId);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException
	{
        // The shared builder receives specName, the false flag, the import specification key, the
        // MBC_SSRASRS message prefix and this class.
        return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT, MBC_SSRASRS.prefix(), getClass());
	}

}
