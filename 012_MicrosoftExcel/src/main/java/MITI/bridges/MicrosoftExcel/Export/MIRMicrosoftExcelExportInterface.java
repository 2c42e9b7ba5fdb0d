package MITI.bridges.MicrosoftExcel.Export;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.common.Common;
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
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * JavaBridge MIRMicrosoftExcel
 */
public class MIRMicrosoftExcelExportInterface implements BridgeInterface {

	/**
	 * @see MIRModelBridges BridgeInterface#getParameters()
	 */
	@Override
	public Parameters getParameters() {

		// Parameters
		Parameters parameters = new Parameters();

		// File
		String[] fileTypes = {"xlsx"};
		// The output file is restricted to the xlsx type.
		parameters.addParameter(MBE_EXCL.BP_FILE, true, fileTypes, Parameter.OpenMode.DEFAULT, true);
		
		// Include business name and description
		parameters.addParameter(MBE_EXCL.BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION, false, null, Parameter.OpenMode.DEFAULT, true);

		// Misc
		parameters.addParameter(MBE_EXCL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

		// Return parameters
		return parameters;
	}

	/**
	 * @see MIRModelBridges BridgeInterface#run(String, File, MimbOptions,BridgeEnvironment,MIRLogger)
	 */
	@Override
	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment bEnv,
			MIRLogger msgManager) throws MIRException {

		// Set a class path
		ClassPath classPath = new ClassPath(bEnv, msgManager, options);
		// JavaBridgeExec loads the bridge class by name with this class path, so
		// MicrosoftExcel.jar and the POI artifacts must be on it.
		configureClassPath(classPath, options, bEnv, msgManager);

		// Bridge classe name
		String className = "MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExport";

		// Call java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(msgManager, className, classPath, bEnv);

		// MXt file
		File mxtFile = MIRMixManager.getModelFile(file);

		// MXc file
		if (!mxtFile.exists()) {
			// The single-model file is preferred. The multi-model file is used only when the
			// single-model file does not exist.
			mxtFile = MIRMixManager.getMultiModelFile(file);
		}

		// Export
		javaBridgeExec.javaExport(mxtFile, options);

		// Return true
		return true;
	}

	/**
	 * Configure classpath
	 *
	 * @param classPath
	 * @param options
	 * @param bEnv
	 * @throws MIRException
	 */
	public void configureClassPath(ClassPath classPath, MimbOptions options, BridgeEnvironment bEnv,
			MIRLogger msgManager) throws MIRException {

		// Add jar files
		classPath.addRelativePaths(bEnv.getJavaDirectory(), new String[]{"MicrosoftExcel.jar"});

		// Also add requesite external jar files
		classPath.addArtifacts(Common.apachePoiDependencies);

		// Check that all jar file were found
		if (!classPath.isComplete()) {
			// Missing jars are only logged, and the run continues.
			BLIB.SOME_JARS_NOT_FOUND.log(msgManager);
		}
	}

	/**
	 * @see MIRModelBridges BridgeInterface#test(String,MimbOptions,BridgeEnvironment,MIRLogger)
	 */
	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bEnv, MIRLogger msgManager) throws MIRException {

		// Set a class path
		ClassPath classPath = new ClassPath(bEnv, msgManager, options);
		configureClassPath(classPath, options, bEnv, msgManager);

		// Bridge classe name
		String className = "MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExport";

		// Call java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(msgManager, className, classPath, bEnv);

		// Verify that this bridge still works
		javaBridgeExec.javaTest(options);

		// Return true
		return true;
	}

	/**
	 * @see MIRModelBridges BridgeInterface#browse(String,File,String,MimbOptions,BridgeEnvironment,MIRLogger)
	 */
	@Override
	public boolean browse(String bridgeName, File file, String arg, MimbOptions options, BridgeEnvironment bEnv,
			MIRLogger msgManager) throws MIRException {
		// Browsing is not supported, so this always throws.
		throw new MIRException(
				MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftExcelExport", "browse"));

	}

	/**
	 * @see MIRModelBridges BridgeInterface#getSpecification(String)
	 */
	@Override
	public BridgeSpecification getSpecification(String type) throws MIRException {
		// Built with true here, where the import interface passes false.
		return MIRModelBridges.buildSpecification(type, true, MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT, MBE_EXCL.prefix(), this.getClass());
	}
}
