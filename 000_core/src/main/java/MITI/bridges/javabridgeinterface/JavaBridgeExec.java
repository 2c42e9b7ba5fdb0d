package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.DualModelImport;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;

/**
 * Runs a bridge class (a JavaBridge) in this JVM, loaded with its class path, on the model file of
 * a run: an import saves the model it makes there, an export reads the model from there. The
 * bridge logs to the given logger.
 */
public class JavaBridgeExec {

	private final MIRLogger logger;
	private final String className;
	private final ClassPath classPath;

	public JavaBridgeExec(MIRLogger logger, String className, ClassPath classPath, BridgeEnvironment environment) {
		this.logger = logger;
		this.className = className;
		this.classPath = classPath;
	}

	/**
	 * Imports into a model file: a single model, or, for a bridge that imports a set of models, a
	 * multi-model file with the models of its contents.
	 */
	public void javaImport(File modelFile, MimbOptions options, BridgeSpecification spec) throws MIRException {
		run(spec, options, (bridge, bridgeOptions) -> {
			boolean multiModel = (bridge instanceof DualModelImport) ? ((DualModelImport) bridge).isMultiModel(bridgeOptions)
				: bridge instanceof MultiModelImport;
			if (multiModel) {
				MIRMixManager manager = new MIRMixManager(modelFile);
				MIRDirectoryStructureModel model = ((MultiModelImport) bridge).run(bridgeOptions, manager);
				saveContents(manager, model);
				manager.saveDirectoryStructure(model);
			} else {
				MIRModel model = as(ModelImport.class, bridge).run(bridgeOptions);
				if (model.getMetadataOrigin() == null) {
					model.addMetadataOrigin(bridge.generateMetadataOrigin());
				}
				MIRMIXExport.save(model, modelFile);
			}
		});
	}

	/**
	 * Exports the model of a model file: a multi-model file to a bridge that exports a set of
	 * models, else a single model.
	 */
	public void javaExport(File modelFile, MimbOptions options) throws MIRException {
		run(null, options, (bridge, bridgeOptions) -> {
			MIRMixManager manager = new MIRMixManager(modelFile.getParentFile());
			if (modelFile.equals(MIRMixManager.getMultiModelFile(modelFile.getParentFile()))) {
				as(MultiModelExport.class, bridge).run(manager.loadDirectoryStructure(), bridgeOptions, manager);
			} else {
				MIRModel model = MIRMIXImport.load(modelFile);
				if (!(model instanceof MIRStoreModel)) {
					throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "export " + model.getClass().getSimpleName())); //$NON-NLS-1$
				}
				as(ModelExport.class, bridge).run((MIRStoreModel) model, bridgeOptions, manager);
			}
		});
	}

	/**
	 * @throws MIRException when the bridge's test fails.
	 */
	public void javaTest(MimbOptions options) throws MIRException {
		run(null, options, (bridge, bridgeOptions) -> {
			if (!as(ModelTest.class, bridge).test(bridgeOptions)) {
				throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "test")); //$NON-NLS-1$
			}
		});
	}

	/**
	 * Writes what the source holds below the node, as a directory structure, into the multi-model
	 * file of a folder.
	 */
	public void javaBrowse(File dir, MimbOptions options, BridgeSpecification spec, String parentNode) throws MIRException {
		run(spec, options, (bridge, bridgeOptions) -> {
			MIRDirectoryStructureModel model = as(Browse.class, bridge).browse(parentNode, bridgeOptions);
			if (model == null) {
				throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "browse")); //$NON-NLS-1$
			}
			new MIRMixManager(dir).saveDirectoryStructure(model);
		});
	}

	private interface Operation {
		void run(JavaBridge bridge, BridgeOptions options) throws MIRException;
	}

	/**
	 * Loads and creates the bridge class, and runs the operation with the thread's logger set to
	 * this one.
	 */
	private void run(BridgeSpecification spec, MimbOptions options, Operation operation) throws MIRException {
		MIRLogger previous = MIRLogger.getLogger();
		try (URLClassLoader loader = new URLClassLoader(classPath.getUrls(), JavaBridgeExec.class.getClassLoader())) {
			// set first: a bridge may take the thread's logger when it is made
			MIRLogger.setLogger(logger);
			JavaBridge bridge = (JavaBridge) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
			bridge.setJarName(spec != null ? spec.getBridgeName() : null);
			operation.run(bridge, new BridgeOptions(options));
		} catch (ReflectiveOperationException | ClassCastException | LinkageError | IOException e) {
			throw new MIRException(e.toString(), e);
		} finally {
			MIRLogger.setLogger(previous);
		}
	}

	private <T> T as(Class<T> type, JavaBridge bridge) throws MIRException {
		if (!type.isInstance(bridge)) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, type.getSimpleName()));
		}
		return type.cast(bridge);
	}

	/**
	 * Saves the models that the contents of a directory structure hold.
	 */
	@SuppressWarnings("unchecked")
	private static void saveContents(MIRMixManager manager, MIRDirectoryStructureModel model) throws MIRException {
		for (MIRContent content : (Iterable<MIRContent>) new ObjectCollector(new short[] {159}).collect(model)) {
			if (content.getModel() != null) {
				manager.saveModel(content);
			}
		}
	}
}
