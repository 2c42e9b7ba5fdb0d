/*
 * Registers the export bridge with the host: it declares the bridge parameters, builds a class
 * path from two jars under the environment's Java directory, and hands the export and test runs to
 * a JavaBridgeExec that starts the named export class on that class path. Both run and test build
 * a fresh ClassPath and fill it through configureClassPath before creating the executor, so the
 * jars are resolved before the export class is started. Browse is refused, and the specification
 * is built from the export message constants.
 */
package MITI.bridges.Informatica.PowerCenter.Export;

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
import MITI.messages.MIRInformaticaPowerCenter.MBE_IPC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRInformaticaPowerCenterExportInterface
  implements BridgeInterface
{
  /* empty ctor */
  public MIRInformaticaPowerCenterExportInterface () {}

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#getParameters()
   */
  @Override
  public Parameters getParameters ()
  {
    // Parameters are registered in the order shown; only the file parameter passes true as the
    // second argument and carries the xml filter.
    Parameters parameters = new Parameters();
    String [] outputFilter = {"xml"};
    parameters.addParameter(MBE_IPC.BP_FILE, true, outputFilter, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_EXPORT_OBJECTS, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_EXPORT_FOLDERS, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_DATABASE_TYPE, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_DATABASE_NAME, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_CODEPAGE, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_XML_INDENTATION__PRETTY_PRINTING_, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBE_IPC.BP_EXPORT_METADATA_EXTENSIONS, false, null, Parameter.OpenMode.DEFAULT, true);
    // The installation path is the only parameter opened in READ mode; it and the miscellaneous
    // parameter are the only ones passing false as the last argument.
    parameters.addParameter(MBE_IPC.BP_PATH_TO_THE_INFORMATICA_INSTALLATION, false, null, Parameter.OpenMode.READ, false);
    parameters.addParameter(MBE_IPC.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
    return parameters;
  }
  
  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String, java.io.File, javabridgeinterface.MimbOptions)
   */
  @Override
  public boolean run (String specName, File outputFile, MimbOptions options, final BridgeEnvironment mimbEnvironment,
      final MIRLogger logger) throws MIRException
  {
    // The ClassPath is built per call, so options from this run decide where jars are looked up.
    ClassPath classPath = new ClassPath(mimbEnvironment, logger, options);
    configureClassPath(classPath, options, mimbEnvironment, logger);
    // The export class is named as a string and loaded by the executor through the class path
    // configured above.
    JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, "MITI.bridges.Informatica.PowerCenter.Export.MIRInformaticaPowerCenterExport", classPath, mimbEnvironment);
    // The output file is mapped through MIRMixManager.getMultiModelFile before export; the method
    // then returns true, so failures reach the caller only as a MIRException.
    javaBridgeExec.javaExport(MIRMixManager.getMultiModelFile(outputFile), options); 
    return true;
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#configureClassPath(MITI.bridges.javabridgeinterface.ClassPath, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
   */
  @Override
  public void configureClassPath (ClassPath classPath, MimbOptions options, final BridgeEnvironment mimbEnvironment,
      final MIRLogger logger) throws MIRException
  {
    // Jar names are resolved relative to the environment's Java directory.
    classPath.addRelativePaths(mimbEnvironment.getJavaDirectory(), new String[] {
        "InformaticaPowerCenter.jar",
        "MIRModelBridge.jar"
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
    // Same set-up as run, but the executor performs its test with no file argument.
    ClassPath classPath = new ClassPath(mimbEnvironment, logger, options);
    configureClassPath(classPath, options, mimbEnvironment, logger);
    JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, "MITI.bridges.Informatica.PowerCenter.Export.MIRInformaticaPowerCenterExport", classPath, mimbEnvironment);
    javaBridgeExec.javaTest(options); 
    return true;
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String, java.io.File, java.lang.String, javabridgeinterface.MimbOptions)
   */
  @Override
  public boolean browse (String specName, File inputFile, String importSpecName, MimbOptions options, final BridgeEnvironment mimbEnvironment,
      final MIRLogger logger) throws MIRException
  {
    // Browse is not offered by this bridge; every call throws.
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("InformaticaPowerCenterExport", "browse"));
  }

  /* (non-Javadoc)
   * @see MITI.bridges.javabridgeinterface.BridgeInterface#getSpecification(java.lang.String)
   */
  @Override
  public BridgeSpecification getSpecification (String specName) throws MIRException
  {
    // The second argument is true here, while the import interface passes false.
    return MIRModelBridges.buildSpecification(specName, true, MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT, MBE_IPC.prefix(), this.getClass());
  }
}
