/*
 * Holds the user-visible texts of the erwin 9.x to 12.x XML export bridge as TextLiteral
 * constants. Each constant is built as an inner instance of the single private collection and gets
 * a key and a default English text. The texts fall into three groups: the bridge description; the
 * name, description, default and enumerated values of each option; and progress and error
 * messages. Some texts carry ${BridgeLib....} placeholders, and messages carry {0} placeholders
 * for an argument.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the erwin 9.x to 12.x XML export bridge: its description, option labels and values, and
 * messages.
 */
public class CaErwin9XmlExportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so the only instance is the one made for COLLECTION below; the
	 * string passed to the superclass is the class name without "Literals".
	 */
	private CaErwin9XmlExportLiterals() {
		super("CaErwin9XmlExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new CaErwin9XmlExportLiterals();

	/**
	 * Each key is the constant's name in lower case, for example BP_FILE_NAME and "bp_file_name",
	 * so renaming one side means renaming the other to keep the two in step.
	 */
	public static final TextLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_caerwin9xml_export_description", "This ${BridgeLib.export_bridge_name} writes the tables and columns of a model as an erwin Data Modeler (9.x to 12.x) XML file. An .erwin target (Windows only) is made by loading that XML file into the installed erwin Data Modeler through the ERwinXml.js script of the bridge templates, run by cscript; Auto Detect asks the installed tool its version through ERwinApi.js.");
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The erwin XML file (.xml) to write, or on Windows an erwin model file (.erwin), which needs erwin Data Modeler installed.");
	/**
	 * The File option has an empty default, so no file name is suggested.
	 */
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	/**
	 * The Version option lists Auto Detect, then the releases from 9.0 to 12.1 in order; in each
	 * key, dots and spaces become underscores, for example "9.5.2" becomes bp_version_enum_9_5_2
	 * and "2019 R2" becomes bp_version_enum_2019_r2.
	 */
	public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
	public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "The erwin Data Modeler version the file is written for. Auto Detect asks the installed tool (Windows only).");
	public static final TextLiteral BP_VERSION_AUTO_DETECT = COLLECTION.new TextLiteral("bp_version_auto_detect", "Auto Detect");
	public static final TextLiteral BP_VERSION_ENUM_9_0 = COLLECTION.new TextLiteral("bp_version_enum_9_0", "9.0");
	public static final TextLiteral BP_VERSION_ENUM_9_1 = COLLECTION.new TextLiteral("bp_version_enum_9_1", "9.1");
	public static final TextLiteral BP_VERSION_ENUM_9_2 = COLLECTION.new TextLiteral("bp_version_enum_9_2", "9.2");
	public static final TextLiteral BP_VERSION_ENUM_9_5 = COLLECTION.new TextLiteral("bp_version_enum_9_5", "9.5");
	public static final TextLiteral BP_VERSION_ENUM_9_5_2 = COLLECTION.new TextLiteral("bp_version_enum_9_5_2", "9.5.2");
	public static final TextLiteral BP_VERSION_ENUM_9_6 = COLLECTION.new TextLiteral("bp_version_enum_9_6", "9.6");
	public static final TextLiteral BP_VERSION_ENUM_9_7 = COLLECTION.new TextLiteral("bp_version_enum_9_7", "9.7");
	public static final TextLiteral BP_VERSION_ENUM_9_8 = COLLECTION.new TextLiteral("bp_version_enum_9_8", "9.8");
	public static final TextLiteral BP_VERSION_ENUM_2018 = COLLECTION.new TextLiteral("bp_version_enum_2018", "2018");
	public static final TextLiteral BP_VERSION_ENUM_2019 = COLLECTION.new TextLiteral("bp_version_enum_2019", "2019");
	public static final TextLiteral BP_VERSION_ENUM_2019_R2 = COLLECTION.new TextLiteral("bp_version_enum_2019_r2", "2019 R2");
	public static final TextLiteral BP_VERSION_ENUM_2020_R1 = COLLECTION.new TextLiteral("bp_version_enum_2020_r1", "2020 R1");
	public static final TextLiteral BP_VERSION_ENUM_2021_R1 = COLLECTION.new TextLiteral("bp_version_enum_2021_r1", "2021 R1");
	public static final TextLiteral BP_VERSION_ENUM_12_0 = COLLECTION.new TextLiteral("bp_version_enum_12_0", "12.0");
	public static final TextLiteral BP_VERSION_ENUM_12_1 = COLLECTION.new TextLiteral("bp_version_enum_12_1", "12.1");
	/**
	 * The Design level option has three values; the triple underscore in the first key is what " &
	 * " in "Logical & physical" becomes.
	 */
	public static final TextLiteral BP_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_design_level_name", "Design level");
	public static final TextLiteral BP_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_design_level_desc", "Which design levels the erwin model holds: logical names, physical names, or both.");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = COLLECTION.new TextLiteral("bp_design_level_enum_logical___physical", "Logical & physical");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = COLLECTION.new TextLiteral("bp_design_level_enum_logical_only", "Logical only");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = COLLECTION.new TextLiteral("bp_design_level_enum_physical_only", "Physical only");
	/**
	 * The Target database option has Auto Detect and fifteen database versions.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_NAME = COLLECTION.new TextLiteral("bp_target_database_name", "Target database");
	public static final TextLiteral BP_TARGET_DATABASE_DESC = COLLECTION.new TextLiteral("bp_target_database_desc", "The database the physical model targets. Auto Detect uses the database of the source model when it is known.");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_target_database_enum_auto_detect", "Auto Detect");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_I_7_X = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_i_7_x", "DB2 for i 7.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_10_X = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_10_x", "DB2 for LUW 10.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_11 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_11", "DB2 for z/OS 11");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_HIVE = COLLECTION.new TextLiteral("bp_target_database_enum_hive", "Hive");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = COLLECTION.new TextLiteral("bp_target_database_enum_mysql_5_x", "MySQL 5.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = COLLECTION.new TextLiteral("bp_target_database_enum_odbc_generic_3_0", "ODBC/Generic 3.0");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11G = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_11g", "Oracle 11g");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_12C = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_12c", "Oracle 12c");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_POSTGRESQL = COLLECTION.new TextLiteral("bp_target_database_enum_postgresql", "PostgreSQL");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_REDSHIFT = COLLECTION.new TextLiteral("bp_target_database_enum_redshift", "Redshift");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2012", "SQL Server 2012");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2016", "SQL Server 2016");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = COLLECTION.new TextLiteral("bp_target_database_enum_sql_azure", "SQL Azure");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_15", "Sybase 15");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_15 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_15", "Teradata 15");
	/**
	 * A yes-or-no style option, judging by its description, which only marks the model as
	 * dimensional.
	 */
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_NAME = COLLECTION.new TextLiteral("bp_export_dimensional_properties_name", "Export dimensional properties");
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_DESC = COLLECTION.new TextLiteral("bp_export_dimensional_properties_desc", "Marks the erwin model as a dimensional model.");
	/**
	 * The double underscores in these keys stand for the parentheses around "pretty printing" in
	 * the label.
	 */
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__NAME = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__name", "XML Indentation (pretty printing)");
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DESC = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__desc", "Indentation of the written XML: a number of spaces, or the indentation text itself. Empty writes the XML without line breaks.");
	/**
	 * The default indentation is the text "2", which the description reads as a number of spaces.
	 */
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = COLLECTION.new TextLiteral("bp_xml_indentation__pretty_printing__default", "2");
	public static final TextLiteral BP_VALIDATE_XML_NAME = COLLECTION.new TextLiteral("bp_validate_xml_name", "Validate XML");
	public static final TextLiteral BP_VALIDATE_XML_DESC = COLLECTION.new TextLiteral("bp_validate_xml_desc", "Asks erwin Data Modeler to validate the XML file when it loads it into an .erwin file.");
	/**
	 * The description is only a placeholder for the shared export options text, and the default is
	 * empty.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_export_options}");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * Messages start here; {0} in FOUND_INSTALLATION is filled with the bitness found.
	 */
	public static final TextLiteral DETECTING_INSTALLATION = COLLECTION.new TextLiteral("detecting_installation", "Detecting the erwin Data Modeler installation.");
	public static final TextLiteral FOUND_INSTALLATION = COLLECTION.new TextLiteral("found_installation", "Found a {0}-bit erwin Data Modeler installation.");
	public static final TextLiteral CANNOT_DETECT_ERWIN_INSTALLATION = COLLECTION.new TextLiteral("cannot_detect_erwin_installation", "No erwin Data Modeler installation was found; it is needed to write an .erwin file or to detect the version.");
	/**
	 * {0} is filled with the erwin Data Modeler version.
	 */
	public static final TextLiteral STARTED_ERWIN = COLLECTION.new TextLiteral("started_erwin", "erwin Data Modeler version {0}.");
	/**
	 * {0} is filled with the version assumed when detection fails.
	 */
	public static final TextLiteral CANNOT_DETECT_ERWIN_VERSION = COLLECTION.new TextLiteral("cannot_detect_erwin_version", "The erwin Data Modeler version could not be detected; version {0} is assumed.");
	public static final TextLiteral ERW9_E_LOADING_XML = COLLECTION.new TextLiteral("erw9_e_loading_xml", "Loading the XML file into erwin Data Modeler.");
	public static final TextLiteral ERW9_E_ERROR_LOG_FILE = COLLECTION.new TextLiteral("erw9_e_error_log_file", "erwin Data Modeler reported problems while loading the XML file.");
	/**
	 * Logged after ERW9_E_ERROR_LOG_FILE; {0} is filled with the path of the log file.
	 */
	public static final TextLiteral ERW9_E_ERROR_LOG_FILE2 = COLLECTION.new TextLiteral("erw9_e_error_log_file2", "Log file: {0}");
	public static final TextLiteral ERW9_E_ERROR_WHEN_LOADING_XML = COLLECTION.new TextLiteral("erw9_e_error_when_loading_xml", "erwin Data Modeler could not load the XML file into an .erwin file.");
}
