/*
 * Entry point of the import bridge: it declares the bridge parameters and runs the import through
 * a separate Java executor. getParameters declares a required Tableau data path and an optional
 * miscellaneous parameter. run and test both build a ClassPath with configureClassPath and pass it
 * to JavaBridgeExec, naming MIRTableauImport as the class to execute. run adds the model file for
 * the target directory and the specification from getSpecification, while test first checks that
 * the data path exists; browse is not supported.
 */
package MITI.bridges.Tableau.Import.file;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTableauImportInterface implements BridgeInterface {
    /**
     * {@inheritDoc}
     */
    @Override
    public Parameters getParameters() {
        Parameters allParameters = new Parameters();

        // Required file parameter that accepts the four extensions listed; the miscellaneous
        // parameter below is optional.
        allParameters.addParameter(MBI_TABLEAU.BP_DATA_PATH, true, new String[] {"tds", "tdsx", "twb", "twbx"},  Parameter.OpenMode.DEFAULT , true);
        allParameters.addParameter(MBI_TABLEAU.BP_MISCELLANEOUS, false, null,  Parameter.OpenMode.DEFAULT , true);
        return allParameters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean run(String smVersion, File dir , MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException {
        // set classpath
        ClassPath classPath = new ClassPath(bridgeEnvironment, log, mimbOptions);
        configureClassPath(classPath, mimbOptions, bridgeEnvironment, log);
        JavaBridgeExec javaBridgeExec = new JavaBridgeExec(log, "MITI.bridges.Tableau.Import.file.MIRTableauImport",
                classPath, bridgeEnvironment);
        // The model file is derived from dir through MIRMixManager, and true is returned once
        // javaImport returns.
        javaBridgeExec.javaImport(MIRMixManager.getModelFile(dir), mimbOptions, getSpecification(smVersion));

        return true;
    }

    /**
     * Configure the classpath for the bridge.
     * 
     * @param classPath
     *            the classPath to configure
     * @param mimbOptions
     *            used to configure the classPath
     * @param bridgeEnvironment
     *            to configure the classPath
     * @param log
     *            to log import messages
     * @throws MIRException
     */
    public void configureClassPath(ClassPath classPath, MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment,
            MIRLogger log) throws MIRException {

        // get classpath for the bridge library
        classPath.addRelativePaths(bridgeEnvironment.getJavaDirectory(), new String[] { "Tableau.jar",
                "MIRStitchingUtil.jar", "MIRBiBridgeLib.jar" });

        // Missing jars are only logged as a warning; run and test go on with whatever was found.
        if (!classPath.isComplete()) {
            BLIB.SOME_JARS_NOT_FOUND.log(log);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean test(String smVersion, MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger log)
            throws MIRException {
        String dataPath = mimbOptions.getOption(MBI_TABLEAU.BP_DATA_PATH.getParameterId()).getValue();

        // An empty path and a path that does not exist both log the same missing-file error and
        // return false, before any class path is built.
        if (dataPath.isEmpty()) {
        	BLIB.ERR_MISSING_REQUIRED_FILE.log(log, dataPath);
            return false;
        }

        File file = new File(dataPath);
        if (!file.exists()) {
        	BLIB.ERR_MISSING_REQUIRED_FILE.log(log, dataPath);
            return false;
        }

        ClassPath classPath = new ClassPath(bridgeEnvironment, log, mimbOptions);
        configureClassPath(classPath, mimbOptions, bridgeEnvironment, log);
        // The test is started only when the class path text is non-empty, and true is returned
        // once javaTest has been called.
        if (!classPath.toString().isEmpty()) {
            new JavaBridgeExec(log, "MITI.bridges.Tableau.Import.file.MIRTableauImport", classPath, bridgeEnvironment)
                    .javaTest(mimbOptions);
            return true;
        }
        return false;
    }

    @Override
    public boolean browse(String smVersion, File modelFile, String extension, MimbOptions mimbOptions,
            BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException {
        // Every call fails with an unsupported-operation message naming the bridge and "browse".
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TableauImport", "browse"));
    }

    /**
     * Method used to get the bridge specification.
     * 
     * @param smVersion
     *            the version used to build the specification
     * @return the bridge specification
     * @throws MIRException
     */
    public BridgeSpecification getSpecification(String smVersion) throws MIRException {
        // Builds the specification from the given version, the Tableau import specification
        // constant, the parameter prefix and this class.
        return MIRModelBridges.buildSpecification(smVersion, false, MBLST.BRIDGE_SPEC_TABLEAU_IMPORT, MBI_TABLEAU.prefix(), getClass());
    }
}
