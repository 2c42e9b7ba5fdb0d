package MITI.bridges.MicrosoftExcel.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.messages.MIRModelBridge.BLIB;

/**
 * The options of an Excel export run.
 */
public class ExportOptions {

	private final String filePath;
	private final boolean includeBusinessNameAndDescription;

	/**
	 * @throws MIRException when no output file is given.
	 */
	public ExportOptions(BridgeOptions options) throws MIRException {
		filePath = options.getValue(MBE_EXCL.BP_FILE, true);
		if (filePath == null || filePath.isEmpty())
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(MBE_EXCL.BP_FILE.getParameterId()));
		includeBusinessNameAndDescription = options.getBooleanValue(MBE_EXCL.BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION);
	}

	/**
	 * @return the path of the .xlsx file to write.
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @return true to write the name, physical name and description of each object; false to
	 *         write only its physical name (its name when it has none).
	 */
	public boolean isIncludeBusinessNameAndDescription() {
		return includeBusinessNameAndDescription;
	}
}
