/*
 * Defines the import bridge's texts as TextLiteral constants in one collection, each keyed by its
 * field name in lower case, for MBI_IPC to wrap as options and messages. COLLECTION has to stay
 * above the literals: static fields initialize in textual order, and a null outer instance would
 * make every COLLECTION.new expression throw NullPointerException.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the PowerCenter XML import bridge: its description, option labels and messages.
 */
public class InformaticaPowerCenterImportLiterals extends TextLiteralCollection {

	/**
	 * Private: COLLECTION holds the only instance.
	 */
	private InformaticaPowerCenterImportLiterals() {
		// The same text as MBI_IPC.PREFIX.
		super("InformaticaPowerCenterImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new InformaticaPowerCenterImportLiterals();

	public static final TextLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_informaticapowercenter_import_description", "This ${BridgeLib.import_bridge_name} reads a PowerCenter repository XML export (POWERMART). Each repository folder becomes a folder, each mapping a data integration model with its source and target definitions under their connections, its transformations and its port lineage (connectors and port expressions). The connections become shared store models. Parameter files complete the mapping parameters, the connection names and the connection settings.");
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The PowerCenter XML export file (.xml) to read, as the Repository Manager or pmrep writes it.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	public static final TextLiteral BP_VARIABLE_VALUES_DIR_NAME = COLLECTION.new TextLiteral("bp_variable_values_dir_name", "Variable values directory");
	/**
	 * The parameter-file syntax listed here is what the test's PARAMETERS string exercises: a
	 * [Global] section with the CONNECTION.* type, then a folder, workflow and session section
	 * with a mapping parameter, a connection variable and settings for named connections.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_DIR_DESC = COLLECTION.new TextLiteral("bp_variable_values_dir_desc", "A directory of parameter files (or one parameter file) to read: [Folder.WF:workflow.ST:session], [Folder.mapping], [mapping] and [Global] sections of $$NAME=value lines. They give the mapping parameters their values, the session connection variables their connections, and the connections their settings: CONNECTION.<name>.DBTYPE, .SCHEMA, .ALIAS and .DEFAULTPATH (CONNECTION.*.DBTYPE for every connection that has no type of its own).");
	public static final TextLiteral BP_VARIABLE_VALUES_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_variable_values_dir_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The common import options come in through the ${...} reference; only the -cloud switch
	 * belongs to this bridge.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}\n-cloud reads the parameter file sections of the cloud service ([Service.WF:workflow...], the workflow part kept whole).");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	public static final TextLiteral STS_READING_FILE = COLLECTION.new TextLiteral("sts_reading_file", "Reading the file {0}.");
	public static final TextLiteral STS_LOADING_PARAMETER_FILE = COLLECTION.new TextLiteral("sts_loading_parameter_file", "Loading the parameter file {0}.");
	public static final TextLiteral STS_IMPORTING_MAPPING = COLLECTION.new TextLiteral("sts_importing_mapping", "Importing the mapping {0} of the folder {1}.");
	public static final TextLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("ftl_unable_to_open_input_file", "Unable to read the file {0}: {1}");
	public static final TextLiteral WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS = COLLECTION.new TextLiteral("wrn_unsupported_db_type_in_parameters", "The database type that a parameter file gives {0} is not supported: {1}");
	/**
	 * Three placeholders: the mapping, the definition and the instance, in the order the text
	 * reads.
	 */
	public static final TextLiteral WRN_DEFINITION_NOT_FOUND = COLLECTION.new TextLiteral("wrn_definition_not_found", "Mapping {0}: the definition {1} of the instance {2} is not in the folder; the instance is skipped.");
	/**
	 * Takes five arguments, the mapping and then the source instance and port and the target
	 * instance and port; the test finds this message by MBI_IPC's code, not by its text.
	 */
	public static final TextLiteral WRN_CONNECTOR_NOT_RESOLVED = COLLECTION.new TextLiteral("wrn_connector_not_resolved", "Mapping {0}: the connector from {1}.{2} to {3}.{4} links no known port; it is skipped.");
	/**
	 * The text is nothing but two placeholders, so the debug message shows only what the caller
	 * passes.
	 */
	public static final TextLiteral DEBUG_ERROR = COLLECTION.new TextLiteral("debug_error", "{0}: {1}");
}
