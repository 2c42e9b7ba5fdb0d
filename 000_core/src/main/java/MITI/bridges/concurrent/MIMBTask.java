package MITI.bridges.concurrent;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Runs an import bridge into an export bridge in this JVM, through a working directory of its own,
 * for a bridge that needs what another bridge makes. A subclass names the two bridges and their
 * options in prepareParameters.
 */
public abstract class MIMBTask implements Callable<Boolean> {

	private final BridgeEnvironment environment;
	private String importBridgeId;
	private String exportBridgeId;
	private final MimbOptions importOptions = new MimbOptions();
	private final MimbOptions exportOptions = new MimbOptions();

	/**
	 * @param environment the environment of the run the task is part of; null for the
	 *        installation this JVM was started with.
	 */
	protected MIMBTask(BridgeEnvironment environment) {
		this.environment = (environment != null) ? environment
			: new BridgeEnvironment(MIRSetup.getDefault(), "", MIRValidationLevel.BASIC); //$NON-NLS-1$
	}

	/**
	 * Names the bridges and their options.
	 */
	public abstract void prepareParameters() throws MIRException;

	protected void setImportBridge(String bridgeId) {
		importBridgeId = bridgeId;
	}

	protected void addImportOption(String name, String value) {
		importOptions.addOption(name, value, ""); //$NON-NLS-1$
	}

	protected void setExportBridge(String bridgeId) {
		exportBridgeId = bridgeId;
	}

	protected void addExportOption(String name, String value) {
		exportOptions.addOption(name, value, ""); //$NON-NLS-1$
	}

	/**
	 * @return true when both bridges ran.
	 */
	@Override
	public Boolean call() throws MIRException, IOException {
		prepareParameters();
		File dir = Files.createTempDirectory(environment.getSetup().getTempDirectory().toPath(), "task").toFile(); //$NON-NLS-1$
		try {
			BridgeLoader loader = new BridgeLoader(environment.getJavaDirectory());
			return run(loader, importBridgeId, false, importOptions, dir) && run(loader, exportBridgeId, true, exportOptions, dir);
		} finally {
			FileUtil.delete(dir);
		}
	}

	private boolean run(BridgeLoader loader, String bridgeId, boolean isExport, MimbOptions options, File dir) throws MIRException {
		BridgeInterface bridge = loader.loadBridge(bridgeId, isExport);
		if (bridge == null) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, isExport ? "export" : "import")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			return bridge.run(bridgeId, dir, options, environment, MIRLogger.getLogger());
		} finally {
			loader.unloadBridge(bridge);
		}
	}
}
