/*
 * Declares the parameters of the Atlas export bridge, builds the classpath it needs, and runs the
 * bridge class named by getBridgeClassName through JavaBridgeExec. Both run and test first create
 * a ClassPath and pass it to configureClassPath, which fills it and throws if any jar is missing.
 * Only after that do they create the executor, so a missing library stops the call before any
 * export or test starts. browse is not supported and always throws.
 */
package MITI.bridges.atlas.export;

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
import MITI.messages.MIRApacheAtlas.MBE_ATLAS;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class ApacheAtlasExportInterface implements BridgeInterface {
	
	/**
	 * run and test pass this name to JavaBridgeExec as the class to execute, so it has to name a
	 * class inside the jar returned by getBridgeJarName.
	 */
	protected String getBridgeClassName() {
		return "MITI.bridges.atlas.export.ApacheAtlasExport";
	}

	/**
	 * configureClassPath resolves this name against the environment's java directory and adds it
	 * before every other entry.
	 */
	protected String getBridgeJarName() {
		return "ApacheAtlasExport.jar";
	}
	
	
	/**
	 * Each call builds a new list with six entries in a fixed order. Only the URL entry passes
	 * true as its second argument; the other five pass false.
	 */
	public Parameters getParameters()  {
		Parameters parmsList = new Parameters(); 
	
		/* bridge parameters description */
		parmsList.addParameter(MBE_ATLAS.BP_URL,true,null,Parameter.OpenMode.DEFAULT,true);
		parmsList.addParameter(MBE_ATLAS.BP_LOGIN,false,null,Parameter.OpenMode.DEFAULT,true);
		parmsList.addParameter(MBE_ATLAS.BP_PASSWORD,false,null,Parameter.OpenMode.DEFAULT,true);
		parmsList.addParameter(MBE_ATLAS.BP_KRB5,false,null,Parameter.OpenMode.DEFAULT,true);
		parmsList.addParameter(MBE_ATLAS.BP_LOGIN_CONF,false,null,Parameter.OpenMode.DEFAULT,true);
		parmsList.addParameter(MBE_ATLAS.BP_MISCELLANEOUS,false,null,Parameter.OpenMode.DEFAULT,true);
		return parmsList;
	}
	
	
	/**
	 * run hands one model file to javaExport and returns true; failures surface only as a
	 * MIRException.
	 */
	public boolean run( String modelLabel, File OIRVoutputFile,MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException  {
		
		ClassPath classPath = new ClassPath(bridgeEnv,logger,options);
		
		configureClassPath(classPath,options,bridgeEnv,logger);

		JavaBridgeExec jexec = new JavaBridgeExec(logger,getBridgeClassName(),classPath,bridgeEnv);

		
		// Both candidate files are derived from the same output file. The multi-model file wins
		// only if it exists as a regular file and its name is exactly main.xml, compared
		// case-sensitively. In every other case the single-model file is exported, whether or not
		// it exists.
		File options_filename_multi = MIRMixManager.getMultiModelFile(OIRVoutputFile);
		File options_filename_single = MIRMixManager.getModelFile(OIRVoutputFile);

		if (options_filename_multi.isFile() && options_filename_multi.getName().equals("main.xml"))
		{
			jexec.javaExport(options_filename_multi,options);
		}
		else
		{
			jexec.javaExport(options_filename_single,options);
		}

		return true;
	}
	
	
	
	/**
	 * These three artifacts are added together, after httpclient and httpcore.
	 */
	private static final ArtifactId[] HTTP_CLIENT_LIBRARIES = {
	
		new ArtifactId("org.apache.logging.log4j", "log4j-core", "2.19.0"),
		new ArtifactId("commons-logging","commons-logging","1.2"),
		new ArtifactId("com.googlecode.json-simple","json-simple","1.1.1")
	
	};
	
	/**
	 * Entries are added in a fixed order: the bridge jar, then the supporting jars from the java
	 * directory, then the Maven artifacts. Completeness is checked once, after everything is
	 * added, so one missing entry anywhere fails the whole setup.
	 */
	public void configureClassPath(ClassPath classPath,MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException  {
		
		File javaDir = bridgeEnv.getJavaDirectory();
		
		classPath.addRelativePaths(javaDir, new String[] {
				getBridgeJarName()
		});
		

		classPath.addRelativePaths(javaDir, new String[] {
				"ApacheAtlas.jar",
				"MIREtlBridgeLib.jar",
				"MIRSummaryUtil.jar",
				"MIRStitchingUtil.jar",
				"MIRStatisticsUtil.jar",
				"MIRProfilingBridge-common.jar",
				"MIRProfiler.jar",
				"MIRProfilerPartnerSDK.jar"
		});
	
		classPath.addSingleArtifact(new ArtifactId("org.apache.httpcomponents","httpclient","4.4.1"));
		classPath.addSingleArtifact(new ArtifactId("org.apache.httpcomponents","httpcore","4.4.1"));
		
		classPath.addArtifacts(HTTP_CLIENT_LIBRARIES);

		
		// The exception text comes from the message catalogue and does not name which jar was
		// missing.
		if (!classPath.isComplete())
			throw new MIRException(BLIB.SOME_JARS_NOT_FOUND.getText());
		
		
		
	
	}
	

	/**
	 * The setup is the same as in run, but javaTest receives only the options, so no model file is
	 * involved.
	 */
	public boolean test(String modelLabel, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException  {
			

	    ClassPath classPath = new ClassPath(bridgeEnv,logger,options);
		
		configureClassPath(classPath,options,bridgeEnv,logger);
		
		JavaBridgeExec jexec = new JavaBridgeExec(logger,getBridgeClassName(),classPath,bridgeEnv);

		jexec.javaTest(options);

		return true;
		
	}

	/**
	 * Every call throws, reporting the operation as unsupported for this bridge.
	 */
	public boolean browse( String modelLabel, File outputDir,String suffixName,MimbOptions options,BridgeEnvironment bridgeEnv,MIRLogger logger)  throws MIRException  {
	   
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("ApacheAtlasExport","browse"));
	}

	public BridgeSpecification getSpecification(String specificationXMLFile) throws MIRException  {
		// Delegates to the shared builder with this bridge's message constant, parameter prefix
		// and class.
		return MIRModelBridges.buildSpecification(specificationXMLFile,true,MBLST.BRIDGE_SPEC_APACHEATLAS_EXPORT,MBE_ATLAS.prefix(),getClass());
	}

	
}
