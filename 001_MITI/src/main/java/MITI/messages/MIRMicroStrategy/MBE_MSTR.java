/*
 * Declares the option definitions and user-facing message definitions of the MicroStrategy export
 * bridge as static constants of one class, which holds no per-instance state. Each option pairs a
 * fixed key string and a value type with name, description and default literals taken from
 * MicroStrategyExportLiterals. Enumerated options also carry a list of allowed choices built from
 * BridgeEnumerationLiteral entries. Each message pairs a code string with its text literal and a
 * severity level. All values are static finals built while the class initializes in top-to-bottom
 * order, so any constant that reads another must be declared after it.
 */
package MITI.messages.MIRMicroStrategy;

import MITI.literals.MicroStrategyExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection;

/**
 * Reflects all text literals used by the MicroStrategy export bridge.
 */
public class MBE_MSTR {
	/**
	 * Private constant returned by prefix(); changing it changes what every caller of prefix()
	 * receives.
	 */
	private static final String PREFIX = "MicroStrategyExport";

	/**
	 * Returns the same string on every call. It needs no setup because a static final String set
	 * from a literal is a compile-time constant, so it does not depend on the initialization order
	 * of the other fields.
	 */
	public static String prefix() {
		return PREFIX;
	}

	// =========================================================================
	// String literals
	// =========================================================================

	public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT = MicroStrategyExportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT;

	/**
	 * The first constructor argument is the option's fixed key, kept separate from the localized
	 * name and description literals. The last argument is the very object held by
	 * BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT above, so both fields expose one default.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PROJECT_SOURCE_NAME = new BridgeOptionLiteral(
		"Login Project Source name",
		BridgeOptionType.STRING,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_NAME,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_DESC,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT);

	/**
	 * Alias of the literal passed as default to BP_LOGIN_PROJECT_NAME below, so the default text
	 * can be read without going through the option.
	 */
	public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_NAME_DEFAULT = MicroStrategyExportLiterals.BP_LOGIN_PROJECT_NAME_DEFAULT;

	public static final BridgeOptionLiteral BP_LOGIN_PROJECT_NAME = new BridgeOptionLiteral(
		"Login Project name",
		BridgeOptionType.STRING,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_NAME_NAME,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_NAME_DESC,
		MicroStrategyExportLiterals.BP_LOGIN_PROJECT_NAME_DEFAULT);

	/**
	 * Same aliasing as the project defaults: this reference and the default inside BP_LOGIN_USER
	 * are one object.
	 */
	public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DEFAULT = MicroStrategyExportLiterals.BP_LOGIN_USER_DEFAULT;

	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral(
		"Login user",
		BridgeOptionType.STRING,
		MicroStrategyExportLiterals.BP_LOGIN_USER_NAME,
		MicroStrategyExportLiterals.BP_LOGIN_USER_DESC,
		MicroStrategyExportLiterals.BP_LOGIN_USER_DEFAULT);

	/**
	 * Uses the PASSWORD type rather than STRING. Unlike the other login options, its default is
	 * taken straight from MicroStrategyExportLiterals with no alias field here, so it is reached
	 * only through this option.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral(
		"Login password",
		BridgeOptionType.PASSWORD,
		MicroStrategyExportLiterals.BP_LOGIN_PASSWORD_NAME,
		MicroStrategyExportLiterals.BP_LOGIN_PASSWORD_DESC,
		MicroStrategyExportLiterals.BP_LOGIN_PASSWORD_DEFAULT);

	/**
	 * Typed REPOSITORY_MODEL, so its value kind differs from the plain STRING login options,
	 * though it uses the same five-argument constructor form.
	 */
	public static final BridgeOptionLiteral BP_DATABASE_INSTANCE_NAME = new BridgeOptionLiteral(
		"Database Instance Name",
		BridgeOptionType.REPOSITORY_MODEL,
		MicroStrategyExportLiterals.BP_DATABASE_INSTANCE_NAME_NAME,
		MicroStrategyExportLiterals.BP_DATABASE_INSTANCE_NAME_DESC,
		MicroStrategyExportLiterals.BP_DATABASE_INSTANCE_NAME_DEFAULT);

	/**
	 * Each enumeration choice pairs a fixed key string with its localized literal; this one and
	 * the next two are the choices of the dimensional modeling detection option.
	 */
	public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = new BridgeEnumerationLiteral(
		"As defined by source model",
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);

	public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = new BridgeEnumerationLiteral(
		"Autodetect from relational schema",
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);

	public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = new BridgeEnumerationLiteral(
		"Manually specified Facts and Dimensions",
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);

	/**
	 * Groups the three choices in the order given. This must stay below the three fields it reads:
	 * static fields initialize top to bottom, so placing it earlier would capture null entries.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
		BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL,
		BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA,
		BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS});

	/**
	 * Uses the six-argument form for enumerated options, passing the choice list and then the
	 * default. Here the default is the first listed entry, "As defined by source model".
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION = new BridgeOptionLiteral(
		"Dimensional modeling detection",
		BridgeOptionType.ENUMERATED,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_NAME,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DESC,
		BP_DIMENSIONAL_MODELING_DETECTION_ENUM,
		BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);

	/**
	 * Plain STRING option using the five-argument form with its own default literal.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES = new BridgeOptionLiteral(
		"Dimensional modeling detection Fact tables",
		BridgeOptionType.STRING,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_NAME,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DESC,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);

	/**
	 * Built like BP_VERBOSITY: the BOOLEAN type, MBCM.BOOLEAN_ENUM as the choice list and
	 * MBCM.BOOLEAN_ENUM_VALUE_TRUE as the default, so it starts set to true.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES = new BridgeOptionLiteral(
		"Dimensional modeling detection Dimension tables",
		BridgeOptionType.BOOLEAN,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_NAME,
		MicroStrategyExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_DESC,
		MBCM.BOOLEAN_ENUM,
		MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	/**
	 * Boolean option defaulting to true; its choice list is the shared MBCM.BOOLEAN_ENUM rather
	 * than a list declared in this class.
	 */
	public static final BridgeOptionLiteral BP_VERBOSITY = new BridgeOptionLiteral(
		"Verbosity", 
		BridgeOptionType.BOOLEAN, 
		MicroStrategyExportLiterals.BP_VERBOSITY_NAME, 
		MicroStrategyExportLiterals.BP_VERBOSITY_DESC, 
		MBCM.BOOLEAN_ENUM, 
		MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	/**
	 * The key strings of the version choices are the version numbers themselves, with "Auto
	 * detect" as the one non-numeric choice.
	 */
	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_AUTO_DETECT = new BridgeEnumerationLiteral(
		"Auto detect",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_AUTO_DETECT);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_11_0_0 = new BridgeEnumerationLiteral(
		"11.0.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_11_0_0);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_10_5_0 = new BridgeEnumerationLiteral(
		"10.5.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_10_5_0);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_9_0_0 = new BridgeEnumerationLiteral(
		"9.0.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_9_0_0);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_8_0_0 = new BridgeEnumerationLiteral(
		"8.0.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_8_0_0);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_7_5_2 = new BridgeEnumerationLiteral(
		"7.5.2",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_7_5_2);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_7_5_0 = new BridgeEnumerationLiteral(
		"7.5.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_7_5_0);

	public static final BridgeEnumerationLiteral BP_VERSION_ENUM_7_0 = new BridgeEnumerationLiteral(
		"7.0",
		MicroStrategyExportLiterals.BP_VERSION_ENUM_7_0);
	
	/**
	 * Lists auto detect first, then versions from newest to oldest, 11.0.0 down to 7.0. Like the
	 * detection list, it must stay below every field it references so that no entry is null at
	 * class initialization.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
		BP_VERSION_ENUM_AUTO_DETECT,
		BP_VERSION_ENUM_11_0_0,
		BP_VERSION_ENUM_10_5_0,
		BP_VERSION_ENUM_9_0_0,
		BP_VERSION_ENUM_8_0_0,
		BP_VERSION_ENUM_7_5_2,
		BP_VERSION_ENUM_7_5_0,
		BP_VERSION_ENUM_7_0});
	
	/**
	 * Defaults to BP_VERSION_ENUM_AUTO_DETECT, the first entry of BP_VERSION_ENUM, rather than to
	 * any numbered version.
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
		"Version", 
		BridgeOptionType.ENUMERATED, 
		MicroStrategyExportLiterals.BP_VERSION_NAME, 
		MicroStrategyExportLiterals.BP_VERSION_DESC, 
		BP_VERSION_ENUM, 
		BP_VERSION_ENUM_AUTO_DETECT);

	// ========================================================================
	// Message literals
	// ========================================================================
	public static final MessageLiteral MSTR_E_CANNOT_START_MICROSTRATEGY = new MessageLiteral(
		"MBE_MSTR_F0003",
		MicroStrategyExportLiterals.MSTR_E_CANNOT_START_MICROSTRATEGY,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_STARTED_MICROSTRATEGY = new MessageLiteral(
		"MBE_MSTR_S0004",
		MicroStrategyExportLiterals.MSTR_E_STARTED_MICROSTRATEGY,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE = new MessageLiteral(
		"MBE_MSTR_F0005",
		MicroStrategyExportLiterals.MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_FOUND_PROJECTSOURCE = new MessageLiteral(
		"MBE_MSTR_S0006",
		MicroStrategyExportLiterals.MSTR_E_FOUND_PROJECTSOURCE,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_PROJECTSOURCE_LOGIN_FAILED = new MessageLiteral(
		"MBE_MSTR_F0007",
		MicroStrategyExportLiterals.MSTR_E_PROJECTSOURCE_LOGIN_FAILED,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS = new MessageLiteral(
		"MBE_MSTR_S0008",
		MicroStrategyExportLiterals.MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_CANNOT_RETRIEVE_PROJECT = new MessageLiteral(
		"MBE_MSTR_W0009",
		MicroStrategyExportLiterals.MSTR_E_CANNOT_RETRIEVE_PROJECT,
		MessageLevel.WARNING);

	public static final MessageLiteral MSTR_E_FOUND_PROJECT = new MessageLiteral(
		"MBE_MSTR_E0010",
		MicroStrategyExportLiterals.MSTR_E_FOUND_PROJECT,
		MessageLevel.ERROR);

	public static final MessageLiteral MSTR_E_CREATING_PROJECT = new MessageLiteral(
		"MBE_MSTR_S0011",
		MicroStrategyExportLiterals.MSTR_E_CREATING_PROJECT,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_PROJECT_CREATION_FAILED = new MessageLiteral(
		"MBE_MSTR_F0012",
		MicroStrategyExportLiterals.MSTR_E_PROJECT_CREATION_FAILED,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_PROJECT_CREATION_SUCCESS = new MessageLiteral(
		"MBE_MSTR_S0013",
		MicroStrategyExportLiterals.MSTR_E_PROJECT_CREATION_SUCCESS,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_PROJECT_LOGIN_FAILED = new MessageLiteral(
		"MBE_MSTR_F0014",
		MicroStrategyExportLiterals.MSTR_E_PROJECT_LOGIN_FAILED,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_PROJECT_LOGIN_SUCCESS = new MessageLiteral(
		"MBE_MSTR_I0015",
		MicroStrategyExportLiterals.MSTR_E_PROJECT_LOGIN_SUCCESS,
		MessageLevel.INFO);

	public static final MessageLiteral MSTR_E_DBINSTANCE_NOT_FOUND = new MessageLiteral(
		"MBE_MSTR_F0016",
		MicroStrategyExportLiterals.MSTR_E_DBINSTANCE_NOT_FOUND,
		MessageLevel.FATAL);

	/**
	 * Declared at WARNING level, unlike MSTR_E_DBINSTANCE_NOT_FOUND just above it, which is FATAL.
	 */
	public static final MessageLiteral MSTR_E_DBINSTANCE_ERROR = new MessageLiteral(
		"MBE_MSTR_W0017",
		MicroStrategyExportLiterals.MSTR_E_DBINSTANCE_ERROR,
		MessageLevel.WARNING);

	public static final MessageLiteral MSTR_E_CATALOG_UPDATE_ERROR = new MessageLiteral(
		"MBE_MSTR_E0018",
		MicroStrategyExportLiterals.MSTR_E_CATALOG_UPDATE_ERROR,
		MessageLevel.ERROR);

	public static final MessageLiteral MSTR_E_CATALOG_NOT_FOUND = new MessageLiteral(
		"MBE_MSTR_F0019",
		MicroStrategyExportLiterals.MSTR_E_CATALOG_NOT_FOUND,
		MessageLevel.FATAL);

	public static final MessageLiteral MSTR_E_EXPORTING_TABLES = new MessageLiteral(
		"MBE_MSTR_S0020",
		MicroStrategyExportLiterals.MSTR_E_EXPORTING_TABLES,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_EXPORTING_TABLE_FAILED = new MessageLiteral(
		"MBE_MSTR_W0021",
		MicroStrategyExportLiterals.MSTR_E_EXPORTING_TABLE_FAILED,
		MessageLevel.WARNING);

	public static final MessageLiteral MSTR_E_EXPORTING_COLUMNS = new MessageLiteral(
		"MBE_MSTR_S0022",
		MicroStrategyExportLiterals.MSTR_E_EXPORTING_COLUMNS,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_EXPORTING_ATTRIBUTES = new MessageLiteral(
		"MBE_MSTR_S0023",
		MicroStrategyExportLiterals.MSTR_E_EXPORTING_ATTRIBUTES,
		MessageLevel.STATUS);

	public static final MessageLiteral MSTR_E_CONNECTED_TO_SERVER_VERSION = new MessageLiteral(
		"MBE_MSTR_S0025",
		MicroStrategyExportLiterals.MSTR_E_CONNECTED_TO_SERVER_VERSION,
		MessageLevel.STATUS);

	/**
	 * From here on, names drop the MSTR_E_ prefix, but the codes keep the MBE_MSTR_ form and
	 * continue the numbering, going from S0025 to E0026.
	 */
	public static final MessageLiteral COULD_NOT_DETECT_MSTR_INSTALLATION = new MessageLiteral(
		"MBE_MSTR_E0026",
		MicroStrategyExportLiterals.COULD_NOT_DETECT_MSTR_INSTALLATION,
		MessageLevel.ERROR);

	public static final MessageLiteral COULD_NOT_DETECT_CLIENT_VERSION = new MessageLiteral(
		"MBE_MSTR_W0027",
		MicroStrategyExportLiterals.COULD_NOT_DETECT_CLIENT_VERSION,
		MessageLevel.WARNING);

	/**
	 * STATUS level, paired with the WARNING-level COULD_NOT_DETECT_CLIENT_VERSION just above it.
	 */
	public static final MessageLiteral DETECTED_CLIENT_VERSION = new MessageLiteral(
		"MBE_MSTR_S0028",
		MicroStrategyExportLiterals.DETECTED_CLIENT_VERSION,
		MessageLevel.STATUS);

	public static final MessageLiteral VERSION_MISMATCH = new MessageLiteral(
		"MBE_MSTR_W0029",
		MicroStrategyExportLiterals.VERSION_MISMATCH,
		MessageLevel.WARNING);

	public static final MessageLiteral UNKNOWN_CLIENT_VERSION = new MessageLiteral(
		"MBE_MSTR_E0030",
		MicroStrategyExportLiterals.UNKNOWN_CLIENT_VERSION,
		MessageLevel.ERROR);

	public static final MessageLiteral FOUND_NO_TABLES = new MessageLiteral(
		"MBE_MSTR_W0031",
		MicroStrategyExportLiterals.FOUND_NO_TABLES,
		MessageLevel.WARNING);

	/**
	 * FOUND_NO_TABLES and this message differ in level, WARNING versus STATUS, though both report
	 * the table count.
	 */
	public static final MessageLiteral FOUND_N_TABLES = new MessageLiteral(
		"MBE_MSTR_S0032",
		MicroStrategyExportLiterals.FOUND_N_TABLES,
		MessageLevel.STATUS);
	
	/**
	 * Holds the highest code here, W0033; a new message would take the next number, with the
	 * letter of its level.
	 */
	public static final MessageLiteral TRUNCATED_DESCRIPTION = new MessageLiteral(
		"MBE_MSTR_W0033",
		MicroStrategyExportLiterals.TRUNCATED_DESCRIPTION,
		MessageLevel.WARNING);
}
