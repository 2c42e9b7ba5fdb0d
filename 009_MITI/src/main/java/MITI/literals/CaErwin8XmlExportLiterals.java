/*
 * Holds the user-facing texts of the XML export bridge as static TextLiteral constants: the bridge
 * description, the label, help text and enumeration values of each option, and then the progress,
 * warning and error messages. One private instance is stored in COLLECTION before any literal.
 * Every literal is built with COLLECTION.new TextLiteral(key, text), so each is an inner object
 * bound to that instance. Each literal pairs a lower-case key, spelled like its field name, with
 * its text. Message texts carry numbered slots such as {0} and {1}, and the description can refer
 * to shared text through a ${...} reference.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the ERwin 8 XML export bridge: its description, option labels and values, and messages.
 */
public class CaErwin8XmlExportLiterals extends TextLiteralCollection {

	/**
	 * Private, so no outside code can make another instance; the only one is the instance held by
	 * COLLECTION, which every literal below is bound to.
	 */
	private CaErwin8XmlExportLiterals() {
		// Passes "CaErwin8XmlExport" up to TextLiteralCollection. The import texts pass
		// "CaErwin8XmlImport" instead, so the two classes give their superclass different names
		// even where their keys coincide, as bp_file_name and erw8_initialized_logical_types do.
		super("CaErwin8XmlExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new CaErwin8XmlExportLiterals();

	/**
	 * Static fields initialize in textual order, so COLLECTION is already assigned when this first
	 * literal is built. If a literal were placed above COLLECTION, the qualified new would run on
	 * null and throw NullPointerException during class initialization. The text itself contains a
	 * ${BridgeLib.export_bridge_name} reference that names a key of the BridgeLib texts rather
	 * than repeating that wording here.
	 */
	public static final TextLiteral BRIDGE_SPEC_CAERWIN8XML_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_caerwin8xml_export_description", "This ${BridgeLib.export_bridge_name} writes the tables and columns of a model as an ERwin 8 XML file. An .erwin target (Windows only) is made by loading that XML file into an installed ERwin 8 through the ERwinXml.js script of the bridge templates, run by cscript.");
	/**
	 * Each option is described by literals sharing one prefix: a _name label, a _desc help text
	 * and, for File and XML Indentation only, a _default value; the other options here have no
	 * _default literal.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	/**
	 * The help text names two target kinds, a plain .xml file or the tool's own model file, and
	 * says the second needs the tool installed; the text checks nothing by itself.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The ERwin 8 XML file (.xml) to write, or on Windows an ERwin model file (.erwin), which needs ERwin 8 installed.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
	public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "The ERwin version the file is written for.");
	/**
	 * Enumeration values use the _enum_ infix in their keys, and dots in a label become
	 * underscores, so the label "8.2" is keyed bp_version_enum_8_2.
	 */
	public static final TextLiteral BP_VERSION_ENUM_LATEST = COLLECTION.new TextLiteral("bp_version_enum_latest", "Latest");
	public static final TextLiteral BP_VERSION_ENUM_8_2 = COLLECTION.new TextLiteral("bp_version_enum_8_2", "8.2");
	public static final TextLiteral BP_VERSION_ENUM_8_0 = COLLECTION.new TextLiteral("bp_version_enum_8_0", "8.0");
	public static final TextLiteral BP_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_design_level_name", "Design level");
	public static final TextLiteral BP_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_design_level_desc", "Which design levels the ERwin model holds: logical names, physical names, or both.");
	/**
	 * The ampersand in this label is spelled as three underscores in the key (logical___physical),
	 * while a space maps to one underscore, as in logical_only below.
	 */
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = COLLECTION.new TextLiteral("bp_design_level_enum_logical___physical", "Logical & physical");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = COLLECTION.new TextLiteral("bp_design_level_enum_logical_only", "Logical only");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = COLLECTION.new TextLiteral("bp_design_level_enum_physical_only", "Physical only");
	public static final TextLiteral BP_TARGET_DATABASE_NAME = COLLECTION.new TextLiteral("bp_target_database_name", "Target database");
	/**
	 * The description says Auto Detect uses the source model's database only when that is known;
	 * ERW8_E_SET_DEFAULT_TARGET_DB further down is the message for the case where it is not and
	 * another database is used.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_DESC = COLLECTION.new TextLiteral("bp_target_database_desc", "The database the physical model targets. Auto Detect uses the database of the source model when it is known.");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_target_database_enum_auto_detect", "Auto Detect");
	/**
	 * Key and label differ here: the key repeats a word the label has once, and the slash and dots
	 * of "5.x/6.x" become underscores, so keys cannot be rebuilt from labels and must be copied
	 * exactly.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X = COLLECTION.new TextLiteral("bp_target_database_enum_db2_db2_for_i_5_x_6_x", "DB2 for i 5.x/6.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_1", "DB2 for LUW 9.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_5", "DB2 for LUW 9.5");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_7 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_7", "DB2 for LUW 9.7");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_8_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_8_1", "DB2 for z/OS 8.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_9_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_9_1", "DB2 for z/OS 9.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = COLLECTION.new TextLiteral("bp_target_database_enum_informix_9_x", "Informix 9.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = COLLECTION.new TextLiteral("bp_target_database_enum_mysql_5_x", "MySQL 5.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = COLLECTION.new TextLiteral("bp_target_database_enum_odbc_generic_2_0", "ODBC/Generic 2.0");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = COLLECTION.new TextLiteral("bp_target_database_enum_odbc_generic_3_0", "ODBC/Generic 3.0");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_10_X = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_10_x", "Oracle 10.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11_X = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_11_x", "Oracle 11.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = COLLECTION.new TextLiteral("bp_target_database_enum_progress_9_x", "Progress 9.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SAS = COLLECTION.new TextLiteral("bp_target_database_enum_sas", "SAS");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2000", "SQL Server 2000");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2005", "SQL Server 2005");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2008", "SQL Server 2008");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = COLLECTION.new TextLiteral("bp_target_database_enum_sql_azure", "SQL Azure");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_12_5", "Sybase 12.5");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_15", "Sybase 15");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_iq_12_x", "Sybase IQ 12.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_2_6", "Teradata 2.6");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_12 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_12", "Teradata 12");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_13 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_13", "Teradata 13");
	/**
	 * Label and help for a yes/no switch; no _default literal exists for it in this collection.
	 */
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_NAME = COLLECTION.new TextLiteral("bp_export_dimensional_properties_name", "Export dimensional properties");
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_DESC = COLLECTION.new TextLiteral("bp_export_dimensional_properties_desc", "Marks the ERwin model as a dimensional model.");
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__NAME = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__name", "XML Indentation (pretty printing)");
	/**
	 * The description gives one value two readings: an all-digit value is a count of spaces, any
	 * other value is the indentation text itself, and the empty case writes no line breaks.
	 */
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DESC = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__desc", "Indentation of the written XML: a number of spaces, or the indentation text itself. Empty writes the XML without line breaks.");
	/**
	 * Under that rule the default "2" is read as a count, giving two spaces per nesting level, not
	 * the one-character text "2" used as indentation.
	 */
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__default", "2");
	public static final TextLiteral BP_VALIDATE_XML_NAME = COLLECTION.new TextLiteral("bp_validate_xml_name", "Validate XML");
	/**
	 * According to its text, this validation happens when the tool loads the XML into its own
	 * model file, so it concerns that target and not the written XML alone.
	 */
	public static final TextLiteral BP_VALIDATE_XML_DESC = COLLECTION.new TextLiteral("bp_validate_xml_desc", "Asks ERwin to validate the XML file when it loads it into an .erwin file.");
	/**
	 * From here on the literals are messages, with key prefixes such as erw8_e_ and erw_e_ kept as
	 * they stand. This one has two slots, {0} then {1}, filled in that order.
	 */
	public static final TextLiteral ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE = COLLECTION.new TextLiteral("erw8_e_unable_to_open_output_file", "Unable to write the output file {0}: {1}");
	/**
	 * A separate literal from ERW8_E_ERROR_LOG_FILE further down: this one has one slot for the
	 * value shown after "Log file:", while the other has no slot at all.
	 */
	public static final TextLiteral ERW8_E_ERROR_LOG_FILE2 = COLLECTION.new TextLiteral("erw8_e_error_log_file2", "Log file: {0}");
	/**
	 * Of the Exporting messages, only this one and the stored procedure message take a count in
	 * {0}; the others take none. The key says class while the text says entities.
	 */
	public static final TextLiteral ERW8_E_EXPORTING_CLASS = COLLECTION.new TextLiteral("erw8_e_exporting_class", "Exporting {0} entities.");
	public static final TextLiteral ERW8_E_EXPORTING_TYPE = COLLECTION.new TextLiteral("erw8_e_exporting_type", "Exporting domains.");
	public static final TextLiteral ERW8_E_EXPORTING_DIAGRAM = COLLECTION.new TextLiteral("erw8_e_exporting_diagram", "Exporting diagrams.");
	public static final TextLiteral ERW8_E_EXPORTING_ASSOCIATION = COLLECTION.new TextLiteral("erw8_e_exporting_association", "Exporting relationships.");
	public static final TextLiteral ERW8_E_EXPORTING_GENERALIZATION = COLLECTION.new TextLiteral("erw8_e_exporting_generalization", "Exporting subtype relationships.");
	public static final TextLiteral ERW8_E_EXPORTING_UDP = COLLECTION.new TextLiteral("erw8_e_exporting_udp", "Exporting user-defined properties.");
	public static final TextLiteral ERW8_E_EXPORTING_STORED_PROCEDURE = COLLECTION.new TextLiteral("erw8_e_exporting_stored_procedure", "Exporting {0} stored procedures.");
	/**
	 * Its text does not say whether the database was chosen or detected;
	 * ERW8_E_AUTODETECTED_DATABASE further down is the variant whose text says detected.
	 */
	public static final TextLiteral ERW8_E_TARGET_DATABASE_DETECTED = COLLECTION.new TextLiteral("erw8_e_target_database_detected", "Target database: {0}.");
	public static final TextLiteral ERW8_E_DESIGN_LEVEL = COLLECTION.new TextLiteral("erw8_e_design_level", "Design level: {0}.");
	public static final TextLiteral ERW8_E_TRANSFORM_LEVEL = COLLECTION.new TextLiteral("erw8_e_transform_level", "Transforming the model to the {0} design level.");
	/**
	 * {0} names the association; the text says an association with more than two ends is not
	 * exported.
	 */
	public static final TextLiteral ERW8_E_NON_BINARY_ASSOCIATION = COLLECTION.new TextLiteral("erw8_e_non_binary_association", "The association {0} has more than two ends and is not exported.");
	/**
	 * Per its text, only the first supertype is kept, so which one survives depends on the order
	 * in which the supertypes are met.
	 */
	public static final TextLiteral ERW8_E_TOO_MANY_SUPERTYPES = COLLECTION.new TextLiteral("erw8_e_too_many_supertypes", "The entity {0} has more than one supertype; only the first one is exported.");
	public static final TextLiteral ERW8_E_EXPORTING_VIEW = COLLECTION.new TextLiteral("erw8_e_exporting_view", "Exporting views.");
	/**
	 * With the two literals after it, this forms the validation sequence; only the failure message
	 * has a slot, for the reason.
	 */
	public static final TextLiteral ERW8_E_VALIDATING_XML = COLLECTION.new TextLiteral("erw8_e_validating_xml", "Validating the generated XML.");
	public static final TextLiteral ERW8_E_GENERATED_XML_VALID = COLLECTION.new TextLiteral("erw8_e_generated_xml_valid", "The generated XML is valid.");
	public static final TextLiteral ERW8_E_GENERATED_XML_NOT_VALID = COLLECTION.new TextLiteral("erw8_e_generated_xml_not_valid", "The generated XML is not valid: {0}");
	public static final TextLiteral ERW8_E_UNABLE_TO_START_CONVERTER = COLLECTION.new TextLiteral("erw8_e_unable_to_start_converter", "Unable to start the ERwin XML converter: {0}");
	public static final TextLiteral ERW8_E_LOADING_XML = COLLECTION.new TextLiteral("erw8_e_loading_xml", "Loading the XML file into ERwin.");
	public static final TextLiteral ERW8_E_ERROR_WHEN_LOADING_XML = COLLECTION.new TextLiteral("erw8_e_error_when_loading_xml", "ERwin could not load the XML file into an .erwin file.");
	public static final TextLiteral ERW8_E_ERROR_LOG_FILE = COLLECTION.new TextLiteral("erw8_e_error_log_file", "ERwin reported problems while loading the XML file.");
	/**
	 * These two loop messages put the object where the loop was found in {0}; their keys start
	 * with erw_e_, spelled without the 8.
	 */
	public static final TextLiteral ERW_E_LOOP_FOUND = COLLECTION.new TextLiteral("erw_e_loop_found", "A loop was found in the relationships of {0}.");
	public static final TextLiteral ERW_E_LOOP_GENERALIZATION = COLLECTION.new TextLiteral("erw_e_loop_generalization", "A loop was found in the subtype hierarchy of {0}.");
	/**
	 * Its slot receives the database used in place of the undetected one, which is the fallback
	 * the target database description leaves open.
	 */
	public static final TextLiteral ERW8_E_SET_DEFAULT_TARGET_DB = COLLECTION.new TextLiteral("erw8_e_set_default_target_db", "The target database could not be detected; {0} is used.");
	/**
	 * The same key and text also occur in the import collection; each class declares its own
	 * field.
	 */
	public static final TextLiteral ERW8_INITIALIZED_LOGICAL_TYPES = COLLECTION.new TextLiteral("erw8_initialized_logical_types", "Logical data types initialized.");
	public static final TextLiteral ERW8_E_AUTODETECTED_DATABASE = COLLECTION.new TextLiteral("erw8_e_autodetected_database", "Detected target database: {0}.");
	/**
	 * {0} takes the database that is rejected as unsupported.
	 */
	public static final TextLiteral ERW8_E_DATABASE_NOT_SUPPORTED = COLLECTION.new TextLiteral("erw8_e_database_not_supported", "The target database {0} is not supported.");
}
