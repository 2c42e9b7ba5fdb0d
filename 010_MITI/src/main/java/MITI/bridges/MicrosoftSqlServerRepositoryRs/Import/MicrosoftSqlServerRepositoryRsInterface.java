package MITI.bridges.MicrosoftSqlServerRepositoryRs.Import;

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

/**
 * This class contains an adapter for Microsoft SQL Server Reporting Services.
 */
public class MicrosoftSqlServerRepositoryRsInterface implements BridgeInterface {
  /**
   * Named by a string rather than a class reference, so it is resolved from the classpath built in
   * configureClassPath. This Reporting Services bridge runs the combined AsRs importer class.
   */
  private static final String BRIDGE_CLASS = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import." //$NON-NLS-1$
      + "MicrosoftSqlServerRepositoryAsRsImport"; //$NON-NLS-1$

  /**
   * Used by the GUI to get the parameters to ask the user for.
   *
   * @return parameters to ask the user for.
   */
  public Parameters getParameters() {
    // Only the Miscellaneous option passes false as the second argument. The Analysis Server host
    // option is never added, so this bridge does not ask for it.
    final Parameters parameters = new Parameters();
    parameters.addParameter(MBC_SSRASRS.BP_RS_HOST, true,
        null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBC_SSRASRS.BP_RS_USER, true,
        null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBC_SSRASRS.BP_RS_SECRET, true,
        null, Parameter.OpenMode.DEFAULT, true);
    // Uses the REPOSITORY_MODEL variant of the content option, not the REPOSITORY_SUBSET one.
    parameters.addParameter(MBC_SSRASRS.BP_RS_PROJECT_I_MODEL, true,
        null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBC_SSRASRS.BP_MISCELLANEOUS, false,
        null, Parameter.OpenMode.DEFAULT, true);
    return parameters;
  }

  /**
   * Imports the given file and saves the content in the given Mimb object.
   *
   * @param dataModelName name of the data model
   * @param file path to the file to import the model from
   * @param options the Mimb that will contain all the objects found in the file.
   * @param env method call information
   * @param log a logger for error and debugging messages
   * @return always true
   * @throws MIRException if import was not successful.
   */
  public boolean run(final String dataModelName, final File file, final MimbOptions options,
      final BridgeEnvironment env, final MIRLogger log) throws MIRException {
    // The classpath must be filled before the executor is built, because the executor loads
    // BRIDGE_CLASS through it. Failures surface as MIRException, so reaching the return means
    // success.
    final ClassPath classPath = new ClassPath(env, log, options);
    configureClassPath(classPath, options, env, log);
    final JavaBridgeExec javaBridgeExec = new JavaBridgeExec(log, BRIDGE_CLASS, classPath, env);
    // The importer receives the model file resolved by MIRMixManager, not the given file as is.
    final File modelFile = MIRMixManager.getModelFile(file);
    javaBridgeExec.javaImport(modelFile, options, getSpecification(dataModelName));
    return true;
  }

  /**
   * Configures the classpath required to run the usual bridge operations of
   * Import, Test, and Browse.
   *
   * @param classPath the classpath
   * @param options the Mimb that will contain all the objects found in the file.
   * @param env method call information
   * @param log a logger for error and debugging messages
   */
  public void configureClassPath(final ClassPath classPath, final MimbOptions options,
      final BridgeEnvironment env, MIRLogger log) {
    final File javaDirectory = env.getJavaDirectory();
    // These versions are fixed here, so changing them changes the libraries the bridge class runs
    // against.
    classPath.addArtifacts(new ArtifactId("javax.xml.ws", "jaxws-api", "2.3.1"));  // $NON-NLS-1$ $NON-NLS-2$
    classPath.addArtifacts(new ArtifactId("com.sun.xml.ws", "jaxws-rt", "2.3.5")); // $NON-NLS-1$ $NON-NLS-2$
    classPath.addRelativePaths(javaDirectory, new String[] { //
        "MicrosoftSqlServerRepositoryAsRs.jar", //$NON-NLS-1$
        "MicrosoftSqlServerRs.jar", //$NON-NLS-1$
        "MIRBiBridgeLib.jar", //$NON-NLS-1$
        "Json/json-simple-1.1.1.jar", //$NON-NLS-1$
        "Mimb.jar", //$NON-NLS-1$
    });
    // Missing jars are only logged. The operation still goes ahead, and any resulting failure
    // appears when the bridge class runs.
    if (!classPath.isComplete())
      BLIB.SOME_JARS_NOT_FOUND.log(log);
  }

  /**
   * Tests the connection.
   *
   * @param dataModelName name of the data model
   * @param options the Mimb that will contain all the objects to test.
   * @param env method call information
   * @param log a logger for error and debugging messages
   * @return true if connection check was successful.
   * @throws MIRException if the test was not successful.
   */
  public boolean test(final String dataModelName, final MimbOptions options, final BridgeEnvironment env,
      final MIRLogger log) throws MIRException {
    // Same setup as run. True is returned whenever javaTest returns without throwing.
    final ClassPath classPath = new ClassPath(env, log, options);
    configureClassPath(classPath, options, env, log);
    final JavaBridgeExec javaBridgeExec = new JavaBridgeExec(log, BRIDGE_CLASS, classPath, env);
    javaBridgeExec.javaTest(options);
    return true;
  }

  /**
   * Browses the content available through the specified options.
   *
   * @param dataModelName name of the data model
   * @param filePath path of the browse output file
   * @param jsonRequestNode String containing JSON string.
   * @param options the Mimb options to browse with.
   * @param env method call information
   * @param log a logger for error and debugging messages
   * @return always true
   * @throws MIRException if browsing was not successful.
   */
  public boolean browse(final String dataModelName, final File filePath, final String jsonRequestNode,
      final MimbOptions options, final BridgeEnvironment env, final MIRLogger log) throws MIRException {
    final ClassPath classPath = new ClassPath(env, log, options);
    configureClassPath(classPath, options, env, log);
    final JavaBridgeExec javaBridgeExec = new JavaBridgeExec(log, BRIDGE_CLASS, classPath, env);
    // The JSON request is forwarded as a string and is not parsed here.
    javaBridgeExec.javaBrowse(filePath, options, getSpecification(dataModelName), jsonRequestNode);
    return true;
  }

  /**
   * Get the bridge specification.
   *
   * @param dataMoodelName name of the data model
   * @return bridge specification
   * @throws MIRException exception
   */
  public BridgeSpecification getSpecification(final String dataMoodelName) throws MIRException {
    // The AsRs prefix ties this specification to the option and message keys declared in
    // MBC_SSRASRS.
    return MIRModelBridges.buildSpecification(dataMoodelName, false, MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT,
        MBC_SSRASRS.prefix(), this.getClass());
  }
}
