/*
 * Registers the import bridge with the host: it declares the input parameters, builds a class path
 * of bridge jars plus a gson artifact, and runs the named import class through JavaBridgeExec with
 * the bridge specification. Unlike run, test starts nothing; it only checks that the chosen input
 * file looks like a PowerCenter XML export. Browse is refused.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRInformaticaPowerCenterImportInterface
  implements BridgeInterface
{
  /* empty ctor */
  public MIRInformaticaPowerCenterImportInterface () {}
    
    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#getParameters()
     */
    @Override
    public Parameters getParameters ()
    {
      // Only the file parameter passes true as the second argument and carries the xml filter; all
      // three pass true as the last argument.
      Parameters parameters = new Parameters();
      String [] inputFilter = {"xml"};
      parameters.addParameter(MBI_IPC.BP_FILE, true, inputFilter, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBI_IPC.BP_VARIABLE_VALUES_DIR, false, null, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBI_IPC.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
      return parameters;
    }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String, java.io.File, javabridgeinterface.MimbOptions)
   */
  @Override
  public boolean run (String specName, File inputFile,
      MimbOptions options, final BridgeEnvironment mimbEnvironment, 
      final MIRLogger logger) throws MIRException
  {
    // A fresh ClassPath is built for each run and filled before the executor is created.
    ClassPath classPath = new ClassPath(mimbEnvironment, logger, options);
    configureClassPath(classPath, options, mimbEnvironment, logger);
    JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, "MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImport", classPath, mimbEnvironment);
    // Unlike the export side, the import also passes the specification built by getSpecification.
    javaBridgeExec.javaImport(MIRMixManager.getMultiModelFile(inputFile),
        options, getSpecification(specName));
    return true;
  }

  

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#configureClassPath(MITI.bridges.javabridgeinterface.ClassPath, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
   */
  @Override
  public void configureClassPath (ClassPath classPath, MimbOptions options,
      BridgeEnvironment mimbEnvironment, MIRLogger logger)
    throws MIRException
  {
    // Jars are resolved relative to the environment's Java directory; the snakeyaml entry sits in
    // a subdirectory of it.
    classPath.addRelativePaths( mimbEnvironment.getJavaDirectory(), new String[]{
        "InformaticaPowerCenter.jar",
        "MIREtlBridgeLib.jar",
        "MIRSummaryUtil.jar",
        "MIRStitchingUtil.jar",
        "MIRStatisticsUtil.jar",
        "Yaml/snakeyaml-2.0.jar"
      });
    // The gson dependency is added by group, artifact and version instead of a jar path.
    classPath.addArtifacts( new ArtifactId[] {  
      new ArtifactId("com.google.code.gson", "gson", "2.9.1")
      });
    
    // Report the complete() error here.
    if (!classPath.isComplete())
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#test(java.lang.String, javabridgeinterface.MimbOptions)
   */
  @Override
  public boolean test (String specName, MimbOptions options, final BridgeEnvironment mimbEnvironment,
      final MIRLogger logger) throws MIRException
  {
    // Returns true only when the file option is set, its name ends in ".xml" (any case, so
    // "Repo.XML" passes), and the file header check for "<POWERMART" succeeds. With no file option
    // the result is false.
    MimbOption option = options.getOption(MBI_IPC.BP_FILE.getParameterId());
    if (option != null) {
      String name = option.getValue();
      if (name.toLowerCase().endsWith(".xml")) {
        File bridgeInputFile = new File (name);
        if (MIRBridgeLib.checkFileHeader(bridgeInputFile, "<POWERMART")) {
          return true;
        }
      }
    }
    return false;
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String, java.io.File, java.lang.String, javabridgeinterface.MimbOptions)
   */
  @Override
  public boolean browse (String specName, File inputFile, String importSpecName, MimbOptions options, final BridgeEnvironment mimbEnvironment,
      final MIRLogger logger) throws MIRException
  {
    // Browse is not offered by this bridge; every call throws.
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("InformaticaPowerCenterImport", "browse"));
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#getSpecification(java.lang.String)
   */
  @Override
  public BridgeSpecification getSpecification (String specName) throws MIRException
  {
    // The second argument is false here, while the export interface passes true.
    return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT, MBI_IPC.prefix(), this.getClass());
  }
}
