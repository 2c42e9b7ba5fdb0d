package MITI.bridges.javabridgeinterface;

import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.validation.MIRValidationLevel;

import java.io.File;

/**
 * What a bridge run is given beside its options: the installation, the caller's OEM token and the
 * validation level.
 */
public class BridgeEnvironment {

	private final MIRSetup setup;
	private final String oemToken;
	private final MIRValidationLevel.Enum validationLevel;

	public BridgeEnvironment(MIRSetup setup, String oemToken, MIRValidationLevel.Enum validationLevel) {
		this.setup = setup;
		this.oemToken = oemToken;
		this.validationLevel = validationLevel;
	}

	public MIRSetup getSetup() {
		return setup;
	}

	public String getOemToken() {
		return oemToken;
	}

	public MIRValidationLevel.Enum getValidationLevel() {
		return validationLevel;
	}

	/**
	 * @return the folder of the bridges' jar files.
	 */
	public File getJavaDirectory() {
		return setup.getJavaDirectory();
	}
}
