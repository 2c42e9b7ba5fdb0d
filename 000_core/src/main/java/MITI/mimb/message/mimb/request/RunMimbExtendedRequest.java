package MITI.mimb.message.mimb.request;

import MITI.mimb.driver.ValidationLevel;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Runs an import bridge and/or an export bridge: the import writes the model that the export
 * reads. Written as
 * &lt;RunMimbExtendedRequest language=".." logLevel="INFO" validationLevel="BASIC"&gt;&lt;Import ../&gt;&lt;Export ../&gt;&lt;/RunMimbExtendedRequest&gt;
 */
public class RunMimbExtendedRequest extends StartMimbRequest {

	private static final String VALIDATION_LEVEL = "validationLevel"; //$NON-NLS-1$

	private BridgeConfig importBridge;
	private BridgeConfig exportBridge;
	private ValidationLevel validationLevel;

	public RunMimbExtendedRequest() {
	}

	/**
	 * @param importBridge the import bridge, null for none.
	 * @param exportBridge the export bridge, null for none.
	 */
	public RunMimbExtendedRequest(BridgeConfig importBridge, BridgeConfig exportBridge) {
		this.importBridge = importBridge;
		this.exportBridge = exportBridge;
	}

	/**
	 * @return the import bridge, or null.
	 */
	public BridgeConfig getImportBridge() {
		return importBridge;
	}

	/**
	 * @return the export bridge, or null.
	 */
	public BridgeConfig getExportBridge() {
		return exportBridge;
	}

	/**
	 * @return the validation of the imported model, or null for the default one.
	 */
	public ValidationLevel getValidationLevel() {
		return validationLevel;
	}

	/**
	 * @param validationLevel the validation of the imported model, null for the default one.
	 */
	public void setValidationLevel(ValidationLevel validationLevel) {
		this.validationLevel = validationLevel;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, VALIDATION_LEVEL, validationLevel);
		if (importBridge != null) {
			importBridge.write(root);
		}
		if (exportBridge != null) {
			exportBridge.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		String level = XmlUtil.getAttribute(root, VALIDATION_LEVEL);
		validationLevel = (level != null) ? ValidationLevel.getByName(level) : null;
		importBridge = BridgeConfig.read(root, false);
		exportBridge = BridgeConfig.read(root, true);
	}
}
