package MITI.mimb.driver;

import MITI.mimb.bridge.BridgeId;
import MITI.mimb.message.mimb.request.BridgeConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge as a driver run uses it: its id, the name it is shown under, and its option values by
 * parameter id. The file and directory values are local when the driver reads them where they are
 * (the default); other files would have to be sent to the driver first.
 */
public class BridgeConfiguration {

	private final BridgeId bridgeId;
	private boolean areFilesLocal = true;
	private String bridgeDisplayName = ""; //$NON-NLS-1$
	private Map<String, String> bridgeOptions = new LinkedHashMap<>();

	public BridgeConfiguration(BridgeId bridgeId) {
		this.bridgeId = bridgeId;
	}

	public void setAreFilesLocal(boolean areFilesLocal) {
		this.areFilesLocal = areFilesLocal;
	}

	/**
	 * @param bridgeDisplayName the name the bridge is shown under; null or empty for its own.
	 */
	public void setBridgeDisplayName(String bridgeDisplayName) {
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public void setBridgeOptions(Map<String, String> bridgeOptions) {
		this.bridgeOptions = new LinkedHashMap<>(bridgeOptions);
	}

	/**
	 * @return the Import or Export element of a run request for this bridge.
	 * @throws DriverError when its files are not local: a driver in this JVM reads files where they
	 *         are and sends none.
	 */
	BridgeConfig toBridgeConfig(boolean isExport) throws DriverError {
		if (!areFilesLocal) {
			throw new DriverError("The files of bridge " + bridgeId.getId() + " must be local: the local driver sends no file."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		BridgeConfig config = new BridgeConfig(bridgeId.getId(), bridgeDisplayName, isExport);
		for (Map.Entry<String, String> option : bridgeOptions.entrySet()) {
			config.addBridgeOption(option.getKey(), option.getValue(), option.getValue());
		}
		return config;
	}
}
