/*
 * Holds the English texts of the export bridge's options, enumeration values and messages as
 * TextLiteral constants that all register in one collection. Each constant pairs a lower-case key,
 * equal to its own field name, with a default text. MBE_IPC then wraps the option, enumeration and
 * message constants in its own literals. Every literal is built through COLLECTION, so that field
 * has to initialize first. Static fields initialize top to bottom, so it must stay above them;
 * otherwise each COLLECTION.new expression meets a null outer instance and throws
 * NullPointerException while the class loads.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the PowerCenter XML export bridge: its description, option labels and messages.
 */
public class InformaticaPowerCenterExportLiterals extends TextLiteralCollection {

	/**
	 * Private, so COLLECTION holds the only instance and callers reach the texts only through the
	 * static fields.
	 */
	private InformaticaPowerCenterExportLiterals() {
		// The collection name is the same text as MBE_IPC.PREFIX.
		super("InformaticaPowerCenterExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new InformaticaPowerCenterExportLiterals();

	/**
	 * As in every literal below, the first argument is the field name in lower case, so a renamed
	 * field leaves its key behind unless both change together.
	 */
	public static final TextLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_informaticapowercenter_export_description", "This ${BridgeLib.export_bridge_name} writes a multi-model as a PowerCenter repository XML export (POWERMART), which the Repository Manager or pmrep can import: the tables and files of its store models as source or target definitions, and its data integration models as mappings, with their transformations, ports, port expressions and connectors.");
	/**
	 * Each option has a _NAME label and a _DESC help text, and options with a free value also have
	 * a _DEFAULT; MBE_IPC.BP_FILE passes all three in that order.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The PowerCenter XML file (.xml) to write.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	public static final TextLiteral BP_EXPORT_OBJECTS_NAME = COLLECTION.new TextLiteral("bp_export_objects_name", "Export objects");
	/**
	 * MBE_IPC makes the last of the four values that follow, the mappings one, this option's
	 * default.
	 */
	public static final TextLiteral BP_EXPORT_OBJECTS_DESC = COLLECTION.new TextLiteral("bp_export_objects_desc", "What the store models' tables and files become: source definitions, target definitions, or both. With 'Mappings and source definitions' the data integration models are written as mappings too, and the store models' tables as source definitions.");
	/**
	 * The four value texts are repeated word for word as the first argument of MBE_IPC's
	 * BridgeEnumerationLiteral constructors, so changing one side alone makes the value and its
	 * label differ.
	 */
	public static final TextLiteral BP_EXPORT_OBJECTS_ENUM_SOURCES = COLLECTION.new TextLiteral("bp_export_objects_enum_sources", "Source definitions");
	public static final TextLiteral BP_EXPORT_OBJECTS_ENUM_TARGETS = COLLECTION.new TextLiteral("bp_export_objects_enum_targets", "Target definitions");
	public static final TextLiteral BP_EXPORT_OBJECTS_ENUM_SOURCES_AND_TARGETS = COLLECTION.new TextLiteral("bp_export_objects_enum_sources_and_targets", "Source and target definitions");
	public static final TextLiteral BP_EXPORT_OBJECTS_ENUM_MAPPINGS = COLLECTION.new TextLiteral("bp_export_objects_enum_mappings", "Mappings and source definitions");
	public static final TextLiteral BP_EXPORT_FOLDERS_NAME = COLLECTION.new TextLiteral("bp_export_folders_name", "Export folders");
	/**
	 * MBE_IPC defaults this option to true.
	 */
	public static final TextLiteral BP_EXPORT_FOLDERS_DESC = COLLECTION.new TextLiteral("bp_export_folders_desc", "True writes each folder of the multi-model as a repository folder (named by its path, its parts joined by _), the models at its top in a folder named after the multi-model; False writes every model into that one folder.");
	public static final TextLiteral BP_DATABASE_TYPE_NAME = COLLECTION.new TextLiteral("bp_database_type_name", "Database type");
	public static final TextLiteral BP_DATABASE_TYPE_DESC = COLLECTION.new TextLiteral("bp_database_type_desc", "The database type of the definitions; Auto detect takes it from the system type of each model.");
	/**
	 * Auto detect is the default that MBE_IPC gives the database type option; the six texts after
	 * it are the fixed choices.
	 */
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_database_type_enum_auto_detect", "Auto detect");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_ORACLE = COLLECTION.new TextLiteral("bp_database_type_enum_oracle", "Oracle");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_SQL_SERVER = COLLECTION.new TextLiteral("bp_database_type_enum_sql_server", "Microsoft SQL Server");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_DB2 = COLLECTION.new TextLiteral("bp_database_type_enum_db2", "DB2");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_TERADATA = COLLECTION.new TextLiteral("bp_database_type_enum_teradata", "Teradata");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_SYBASE = COLLECTION.new TextLiteral("bp_database_type_enum_sybase", "Sybase");
	public static final TextLiteral BP_DATABASE_TYPE_ENUM_ODBC = COLLECTION.new TextLiteral("bp_database_type_enum_odbc", "ODBC");
	public static final TextLiteral BP_DATABASE_NAME_NAME = COLLECTION.new TextLiteral("bp_database_name_name", "Database name");
	public static final TextLiteral BP_DATABASE_NAME_DESC = COLLECTION.new TextLiteral("bp_database_name_desc", "The database name (DBDNAME) of the source definitions; by default the name of the store model or connection.");
	public static final TextLiteral BP_DATABASE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_database_name_default", "");
	public static final TextLiteral BP_CODEPAGE_NAME = COLLECTION.new TextLiteral("bp_codepage_name", "Codepage");
	public static final TextLiteral BP_CODEPAGE_DESC = COLLECTION.new TextLiteral("bp_codepage_desc", "The code page of the repository (CODEPAGE). The file itself is written in UTF-8.");
	/**
	 * Unlike the other free-text defaults here, the code page default is not empty: it is the same
	 * encoding the description says the file is written in.
	 */
	public static final TextLiteral BP_CODEPAGE_DEFAULT = COLLECTION.new TextLiteral("bp_codepage_default", "UTF-8");
	public static final TextLiteral BP_XML_INDENTATION_NAME = COLLECTION.new TextLiteral("bp_xml_indentation_name", "XML indentation (pretty printing)");
	/**
	 * MBE_IPC defaults this to true, whereas the metadata extensions option below defaults to
	 * false, which is why the round-trip test sets that one to True.
	 */
	public static final TextLiteral BP_XML_INDENTATION_DESC = COLLECTION.new TextLiteral("bp_xml_indentation_desc", "True writes one element a line, indented.");
	public static final TextLiteral BP_EXPORT_METADATA_EXTENSIONS_NAME = COLLECTION.new TextLiteral("bp_export_metadata_extensions_name", "Export metadata extensions");
	public static final TextLiteral BP_EXPORT_METADATA_EXTENSIONS_DESC = COLLECTION.new TextLiteral("bp_export_metadata_extensions_desc", "True writes the user-defined properties of the tables, files and mappings as metadata extensions.");
	/**
	 * MBE_IPC declares this as a DIRECTORY option, so the value is a folder and not the document
	 * type file itself.
	 */
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_INSTALLATION_NAME = COLLECTION.new TextLiteral("bp_path_to_the_informatica_installation_name", "Path to the Informatica installation");
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_INSTALLATION_DESC = COLLECTION.new TextLiteral("bp_path_to_the_informatica_installation_desc", "The folder of the PowerCenter client whose document type (powrmart.dtd) the file names; by default the file names powrmart.dtd alone.");
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_INSTALLATION_DEFAULT = COLLECTION.new TextLiteral("bp_path_to_the_informatica_installation_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * A free-text option: the -repository switch is written inside its value rather than declared
	 * as an option of its own.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "-repository NAME names the repository of the file (by default the name of the multi-model).");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * {0} and {1} take the model and the folder names, in that order, when
	 * MBE_IPC.STS_EXPORTING_MODEL is reported.
	 */
	public static final TextLiteral STS_EXPORTING_MODEL = COLLECTION.new TextLiteral("sts_exporting_model", "Exporting the model {0} into the folder {1}.");
	public static final TextLiteral STS_WRITING_FILE = COLLECTION.new TextLiteral("sts_writing_file", "Writing the file {0}.");
	/**
	 * The second placeholder carries the cause of the failure; MBE_IPC reports this text at FATAL
	 * level.
	 */
	public static final TextLiteral FTL_CANNOT_WRITE_FILE = COLLECTION.new TextLiteral("ftl_cannot_write_file", "Cannot write the file {0}: {1}");
	/**
	 * Reported at WARNING level; the fallback it announces is the same DOCTYPE that the round-trip
	 * test expects when no installation path is given.
	 */
	public static final TextLiteral WRN_DTD_NOT_FOUND = COLLECTION.new TextLiteral("wrn_dtd_not_found", "The document type {0} is not found; the file names powrmart.dtd alone.");
}
