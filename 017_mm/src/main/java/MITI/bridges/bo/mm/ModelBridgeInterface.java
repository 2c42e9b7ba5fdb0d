/*
 * Runs one MIMB import and returns the directory it wrote, or null. Settings come from the
 * integrator's parameters and from system properties. The chosen bridge's declared parameters are
 * filled from same-named integrator parameters, and the import writes its output through the
 * multi-model XML bridge into a fresh temporary directory. After a successful run, the layout of
 * that directory decides whether the integrator is told to use its ETL or its file system
 * handling. MIMB log events reach the integrator log through BommLogAdapter, which runMimb builds
 * with the detected level.
 */
package MITI.bridges.bo.mm;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.mimb.bridge.Bridge;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.bridge.BridgeParameter;
import MITI.mimb.driver.BridgeConfiguration;
import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.MimbDriver;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.driver.ValidationLevel;
import MITI.mimb.log.MimbLogLevel;
import MITI.sdk.mix.MIRMixManager;

import com.sap.icc.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ModelBridgeInterface  {

	/**
	 * Integrator parameter names that runMimb requires; if either value is missing or empty, the
	 * run stops before any directory is created.
	 */
	public static final String BRIDGE_ID_PARAM_NAME = "bridgeId";
	public static final String VALIDATION_LEVEL_PARAM_NAME = "validationLevel";

	public static final String METAINTEGRATIONXML_SINGLE_MODEL_BRIDGE_ID = "MetaIntegrationXml";
	
	public static final String METAINTEGRATIONXML_MULTI_MODEL_BRIDGE_ID = "MetaIntegrationMultiModelXml";

	/**
	 * Read with System.getProperty, not from the process environment; it names the MIMB
	 * installation directory.
	 */
	public static final String MIMB_PATH_ENV_VAR = "mimb_path";

	public static final String INTEGRATOR_DIRECTORY_PARAM_NAME = "WEBAPPDIR";
	public static final String FILE_LOG_LEVEL_PARAM_NAME = "fl";
	public static final String MIR_LOG_LEVEL_PARAM_NAME = "MIR_LOG_LEVEL";
	public static final String MIMB_LOG_LEVEL_PARAM_NAME = "MIMB_LOG_LEVEL";
	public static final String INTEGRATOR_LOG_LEVEL_OFF = "OFF";
	public static final String INTEGRATOR_LOG_LEVEL_ERROR = "SEVERE";
	public static final String INTEGRATOR_LOG_LEVEL_WARNING = "WARNING";
	public static final String INTEGRATOR_LOG_LEVEL_INFORMATION = "INFO";
	public static final String INTEGRATOR_LOG_LEVEL_CONFIGURATION = "CONFIG";
	public static final String INTEGRATOR_LOG_LEVEL_INTEGRATOR_TRACE = "FINE";
	public static final String INTEGRATOR_LOG_LEVEL_SQL_TRACE = "FINER";
	public static final String INTEGRATOR_LOG_LEVEL_SYSTEM_TRACE = "FINEST";
	public static final String INTEGRATOR_LOG_LEVEL_ALL = "ALL";

    String language = "en";
	public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String lang) {
        this.language = lang;
    }

	/**
	 * Throws IllegalStateException when the property is absent, so getMimbClient and runMimb fail
	 * with that exception instead of returning null.
	 */
	public static String getMimbHome() {
		String mimbHome = System.getProperty(MIMB_PATH_ENV_VAR);
		if (null == mimbHome)
			throw new IllegalStateException(MIMB_PATH_ENV_VAR + " is not set.");
		return mimbHome;
	}

	public static MimbDriver getMimbClient() throws DriverError {
		String mimbHome = getMimbHome();
		return MimbDriver.createLocalDriver(new File(mimbHome), "BusinessObjectsMetadataManager");
	}

	/**
	 * True only when the directory has exactly one entry; a null listing, as for a path that is
	 * not a directory, gives false.
	 */
	public static boolean isSingleModel(File tempDir) {
		String[] list = tempDir.list();
		return list != null && list.length == 1;
	}

	/**
	 * A single-model directory is never reported as ETL; only multi-entry directories have their
	 * structure loaded and checked.
	 */
	private static boolean isETL(File tempDir) throws MIRException {
		if (isSingleModel(tempDir)) {
			return false;
		}

		// Directory structure type 0 is the ETL layout
		return new MIRMixManager(tempDir).loadDirectoryStructure().getType() == 0;
	}

	private static boolean isFileSystem(File tempDir) throws MIRException {
		if (isSingleModel(tempDir)) {
			return false;
		}

		// Directory structure type 3 is the file system layout
		return new MIRMixManager(tempDir).loadDirectoryStructure().getType() == 3;
	}

	/**
	 * Maps the integrator file log level to a MIMB level, for example "CONFIG" to INFO and "FINER"
	 * to DEBUG; "OFF", null or any unknown value stays NONE.
	 */
	private static MimbLogLevel getMimbLogLevel(String fl) {
		MimbLogLevel level = MimbLogLevel.NONE;
		if (INTEGRATOR_LOG_LEVEL_ERROR.equals(fl)) {
			level = MimbLogLevel.ERROR;
		} else if (INTEGRATOR_LOG_LEVEL_WARNING.equals(fl)) {
			level = MimbLogLevel.WARNING;
		} else if (INTEGRATOR_LOG_LEVEL_INFORMATION.equals(fl)
				|| INTEGRATOR_LOG_LEVEL_CONFIGURATION.equals(fl)) {
			level = MimbLogLevel.INFO;
		} else if (INTEGRATOR_LOG_LEVEL_INTEGRATOR_TRACE.equals(fl)
			|| INTEGRATOR_LOG_LEVEL_SQL_TRACE.equals(fl)
			|| INTEGRATOR_LOG_LEVEL_SYSTEM_TRACE.equals(fl)
			|| INTEGRATOR_LOG_LEVEL_ALL.equals(fl)) {
			level = MimbLogLevel.DEBUG;
		}
		return level;
	}

	/**
	 * Precedence: MIR_LOG_LEVEL parameter, then MIMB_LOG_LEVEL parameter, then the MIR_LOG_LEVEL
	 * environment variable, then the "fl" mapping. The MIMB_LOG_LEVEL parameter is read only when
	 * MIR_LOG_LEVEL is null, so a non-null empty MIR_LOG_LEVEL skips it and goes on to the
	 * environment.
	 */
	private static MimbLogLevel detectMimbLogLevel(MimbIntegrator mimbIntegrator) {
		MimbLogLevel level = MimbLogLevel.NONE;

		String logLevelValue = mimbIntegrator.getParamValue(MIR_LOG_LEVEL_PARAM_NAME);
		if (logLevelValue == null) {
			logLevelValue = mimbIntegrator.getParamValue(MIMB_LOG_LEVEL_PARAM_NAME);
		}
		if (IntegratorUtil.isEmpty(logLevelValue)) {
			// If the MIR log level is not set, check the MIR_LOG_LEVEL environment variable

			logLevelValue = System.getenv(MIR_LOG_LEVEL_PARAM_NAME);
			if (logLevelValue != null) {
				mimbIntegrator.log(Logging.Level.APP_TRACE, "Using MIR_LOG_LEVEL from environment variable");
			}
		}

		if (!IntegratorUtil.isEmpty(logLevelValue)) {
			try {
				// A value that cannot be decoded falls back to NONE, not to the "fl" mapping.
				level = MimbLogLevel.get(logLevelValue);
			} catch(Exception ex) {
				mimbIntegrator.log(Logging.Level.WARNING, "Unable to decode specified MIR log level. Using the default.");
				level = MimbLogLevel.NONE;
			}
		} else {
			String fl = mimbIntegrator.getParamValue(FILE_LOG_LEVEL_PARAM_NAME);
			level = getMimbLogLevel(fl);
		}

		return level;
	}

	/**
	 * Returns the output directory when the run succeeds and null when a setting is missing or the
	 * run fails; driver, MIR and I/O problems are thrown instead.
	 */
	public File runMimb(MimbIntegrator mimbIntegrator) throws IOException, DriverError, MIRException {
		MimbLogLevel logLevel = detectMimbLogLevel(mimbIntegrator);
		mimbIntegrator.log(Logging.Level.INFO, "MIMB log level: %s", logLevel);

		String bridgeId = mimbIntegrator.getParamValue(BRIDGE_ID_PARAM_NAME);
		if (null == bridgeId || 0 == bridgeId.length()) {
			mimbIntegrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available",
					BRIDGE_ID_PARAM_NAME);
			return null;
		}
		String validationLevelValue = mimbIntegrator
				.getParamValue(VALIDATION_LEVEL_PARAM_NAME);
		if (null == validationLevelValue
				|| 0 == validationLevelValue.length()) {
			mimbIntegrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available",
					VALIDATION_LEVEL_PARAM_NAME);
			return null;
		}

		// Read as a system property, not as an integrator parameter.
		String webAppDir = System
				.getProperty(INTEGRATOR_DIRECTORY_PARAM_NAME);
		if (null == webAppDir || 0 == webAppDir.length()) {
			mimbIntegrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available",
					INTEGRATOR_DIRECTORY_PARAM_NAME);
			return null;
		}
		String tempDirPath = webAppDir + File.separator + "integrators"
				+ File.separator + "MimbIntegrator" + File.separator + "temp";
		File tempDir = new File(tempDirPath);
		// mkdir creates only the last path segment, so a missing parent also lands here; with
		// tempDir null, File.createTempFile uses the default system temporary directory.
		if (!tempDir.exists() && !tempDir.mkdir()) {
			mimbIntegrator.log(Logging.Level.ERROR,
					"Could not create temporary directory '%s'. Using the system temporary directory.",
					tempDirPath);
			tempDir = null;
		}

		MimbDriver mimbClient = getMimbClient();
		if (null == mimbClient) {
			mimbIntegrator.log(Logging.Level.ERROR,
					"Could not create MimbDriver at '%s'", System.getProperty(MIMB_PATH_ENV_VAR));
			return null;
		}

		RequestOptions options = new RequestOptions();
		// Do not specify display name
		BridgeId id = new BridgeId(bridgeId, BridgeId.Direction.IMPORT);
		Map<String, String> bridgeOptions = new HashMap<String, String>();
		Bridge bridge = mimbClient.getBridge(id, options);
		// The double cast turns the collection returned by getBridgeParameters into a typed
		// collection without a compile error.
		Collection<BridgeParameter> bridgeParameters = (Collection<BridgeParameter>) (Collection) bridge.getBridgeParameters();
		for (BridgeParameter bridgeParameter : bridgeParameters) {
			String bridgeParameterIdentifier = bridgeParameter.getBridgeParameterIdentifier();
			// Values are matched by the bridge's parameter identifier; a missing value is logged
			// with the display name, but the run still goes ahead without that option.
			String value = mimbIntegrator.getParamValue(bridgeParameterIdentifier);
			if (null != value) {
				bridgeOptions.put(bridgeParameterIdentifier, value);
			} else {
				mimbIntegrator.log(Logging.Level.ERROR, "Bridge configuration parameter '%s' is not set",
						bridgeParameter.getDisplayName());
			}
		}

		BridgeConfiguration configuration = new BridgeConfiguration(id);
		configuration.setAreFilesLocal(true); // File name is passed as is
		configuration.setBridgeDisplayName(bridge.getDisplayName());
		configuration.setBridgeOptions(bridgeOptions);

		// Generate a MIR bridge ID for the target side (this is given to the
		// MultiModelXML bridge)
		Map<String, String> multiModelBridgeOptions = new HashMap<String, String>();
		String targetDirKey = "Directory";

		// Use the MetaIntegrationMultiModelXml by default
		String multiModelBridgeId = METAINTEGRATIONXML_MULTI_MODEL_BRIDGE_ID;

		// Create a temporary directory where MIMB will write data
		File targetDir = File.createTempFile("MultiModel", ".mir", tempDir);
		targetDir.delete(); // There is no atomic way to create the directory
							// with the good name and the directory
		if (!targetDir.mkdir()) { // So do it in two steps
			throw new IOException("Failed to create temporary directory: " + targetDir.getAbsolutePath());
		}
		// The fresh directory becomes the multi-model bridge's "Directory" option, and it is the
		// same File that runMimb returns.
		multiModelBridgeOptions.put(targetDirKey, targetDir.getAbsolutePath());
		BridgeId multiModelBridgeBridgeId = new BridgeId(multiModelBridgeId, BridgeId.Direction.IMPORT);
		BridgeConfiguration multiModelbridgeConfiguration = new BridgeConfiguration(multiModelBridgeBridgeId);
		multiModelbridgeConfiguration.setAreFilesLocal(true); // File name is
																// passed as is
		multiModelbridgeConfiguration.setBridgeDisplayName("");
		multiModelbridgeConfiguration.setBridgeOptions(multiModelBridgeOptions);
		options.setValidationLevel(ValidationLevel.getByName(validationLevelValue));

		// The adapter passes MIMB events to the integrator log, and its getLevel reports the level
		// detected above.
		boolean success = mimbClient.run(configuration, multiModelbridgeConfiguration,
				options, new BommLogAdapter(mimbIntegrator, logLevel));
		if (success) {
			// ETL is tested first, so at most one of the two flags is set, and only after a
			// successful run; each test loads the directory structure again.
			if (isETL(targetDir)) {
				mimbIntegrator.setUseEtlIntegrator(true);
			} else if (isFileSystem(targetDir)) {
				mimbIntegrator.setUseFileSystemIntegrator(true);
			}
		}
		return success ? targetDir : null;
	}

}
