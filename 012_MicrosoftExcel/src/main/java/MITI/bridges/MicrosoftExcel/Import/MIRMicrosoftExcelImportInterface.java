/*
 * Declares the import bridge for .xlsx files. run runs the MIRMicrosoftExcelImport class in a Java
 * bridge, which writes a multi-model file. It then reloads that file and, when it holds exactly
 * one qualifying store model, copies that model to the single-model file path and deletes the
 * multi-model output. test runs the same class in test mode, and browse is not supported.
 */
package MITI.bridges.MicrosoftExcel.Import;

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
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Set;

/**
 * JavaBridge MIRMicrosoftExcel
 */
public class MIRMicrosoftExcelImportInterface implements BridgeInterface {

	/**
	 * @see MIRModelBridges BridgeInterface#getParameters()
	 */
	@Override
	public Parameters getParameters() {

		// Parameters
		Parameters parameters = new Parameters();

		// File
		String[] fileTypes = {"xlsx"};
		// The file parameter accepts only the xlsx extension.
		parameters.addParameter(MBI_EXCL.BP_FILE, true, fileTypes, Parameter.OpenMode.DEFAULT, true);

		// Misc
		parameters.addParameter(MBI_EXCL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

		// Return parameters
		return parameters;
	}

	/**
	 * @see MIRModelBridges BridgeInterface#run(String, File, MimbOptions,BridgeEnvironment,MIRLogger)
	 */
	@Override
	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment bEnv, MIRLogger msgManager)
			throws MIRException {

		// Set a class path
		ClassPath classPath = new ClassPath(bEnv, msgManager, options);
		// The class path must be configured before the JavaBridgeExec is built, because the exec
		// receives it at construction.
		configureClassPath(classPath, options, bEnv, msgManager);

		// Bridge classe name
		String className = "MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImport";

		// Call java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(msgManager, className, classPath, bEnv);

		// MXc file
		File mxcFile = MIRMixManager.getMultiModelFile(file);

		// Import
		javaBridgeExec.javaImport(mxcFile, options, getSpecification(bridgeName));

		// Check the models number
		MIRMixManager xmiManager = new MIRMixManager(mxcFile);
		// The multi-model file that the import has just written is reopened so its contents can be
		// inspected.
		MIRDirectoryStructureModel dirModel = xmiManager.loadDirectoryStructure();
		// A depth traversal collects every object of element type 159; each one is later treated
		// as a MIRContent.
		ObjectCollector objectCollector = new ObjectCollector(new short[] {159});
		dirModel.depthTraversal(objectCollector);
		Set models = objectCollector.getObjects();
		// Only a result with exactly one collected content is collapsed; with zero or several, the
		// multi-model file stays as written.
		if (models.size() == 1) {
			MIRContent modelContent = (MIRContent) models.iterator().next();
			MIRModel model = xmiManager.loadModel(modelContent);
			if (model != null) {
				// Only type 2 instances are considered; they are then cast to MIRStoreModel.
				if (model.isInstanceOf((short) 2)) {
					// The condition reduces to this: the model is not a file model, or it is a
					// file model whose content parent has element type 286.
					if (!Common.isFileModel((MIRStoreModel)model) ||
							(Common.isFileModel((MIRStoreModel)model) && modelContent.getParent().getElementType() == 286)) {
						File modelXmiFile = xmiManager.getFile(modelContent);
						// The model's file is copied to the single-model path, and then both the
						// model file and the multi-model file are deleted. This leaves only the
						// single-model file behind.
						FileUtil.copy(modelXmiFile, MIRMixManager.getModelFile(file));
						modelXmiFile.delete();
						mxcFile.delete();
					}
				}
				// delete is called on every model that was loaded, whether or not the result was
				// collapsed.
				model.delete();
			}
		}

		// Return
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
		classPath.addRelativePaths(bEnv.getJavaDirectory(),
				new String[]{"MIRSummaryUtil.jar","MIRStitchingUtil.jar",
				"MIRStatisticsUtil.jar","MIREtlBridgeLib.jar","MicrosoftExcel.jar"
		});

		// Also add requesite external jar files
		classPath.addArtifacts(Common.apachePoiDependencies);

		// Check that all jar file were found
		if (!classPath.isComplete()) {
			// Missing jars are only logged, and the caller continues with an incomplete class
			// path.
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
		// The class path is set up the same way as in run, so test checks the same jars.
		configureClassPath(classPath, options, bEnv, msgManager);

		// Bridge classe name
		String className = "MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImport";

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
		// browse always throws, since this bridge offers no browse operation.
		throw new MIRException(
				MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftExcelImport", "browse"));
	}

	/**
	 * @see MIRModelBridges BridgeInterface#getSpecification(String)
	 */
	@Override
	public BridgeSpecification getSpecification(String type) throws MIRException {
		// The flag passed here is false, whereas the export interface passes true for its
		// specification.
		return MIRModelBridges.buildSpecification(type, false, MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT, MBI_EXCL.prefix(), this.getClass());
	}
}
