/*
 * Builds the single "BridgeLib" collection of texts shared by the bridges; each constant is a
 * TextLiteral made through COLLECTION from a key and its default English text. The name given to
 * super is the prefix of the ${BridgeLib.key} macros, and the keys are what those macros name, as
 * the ETL options text shows by pulling in bp_misc_common_import_options. Texts with {0}, {1}...
 * take their arguments in that order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals shared by all bridges: the common bridge messages, option texts, and the pieces that
 * the bridges' own texts pull in with ${BridgeLib.key} macros.
 */
public class BridgeLibLiterals extends TextLiteralCollection {

	/**
	 * Private, so the static COLLECTION is the only instance, and every literal of this class
	 * belongs to it.
	 */
	private BridgeLibLiterals() {
		super("BridgeLib"); //$NON-NLS-1$
	}

	/**
	 * Must stay above the literals: static fields initialize in textual order.
	 */
	private static TextLiteralCollection COLLECTION = new BridgeLibLiterals();

	// Pieces of bridge descriptions, referenced by ${BridgeLib.key} macros
	public static final TextLiteral IMPORT_BRIDGE_NAME = COLLECTION.new TextLiteral("import_bridge_name", "import bridge"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * These two names are what ${BridgeLib.import_bridge_name} and ${BridgeLib.export_bridge_name}
	 * expand to in the model XML bridge descriptions, so their keys cannot be renamed here alone.
	 */
	public static final TextLiteral EXPORT_BRIDGE_NAME = COLLECTION.new TextLiteral("export_bridge_name", "export bridge"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * These are the section headers of a bridge description. The limitations and support headers
	 * below carry body text after a line break, while this one and the FAQ header are bare titles.
	 */
	public static final TextLiteral BRIDGE_SPEC_COMMON_REQUIREMENTS_HEADER = COLLECTION.new TextLiteral("bridge_spec_common_requirements_header", "REQUIREMENTS"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BRIDGE_SPEC_COMMON_FAQ_HEADER = COLLECTION.new TextLiteral("bridge_spec_common_faq_header", "FREQUENTLY ASKED QUESTIONS"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BRIDGE_SPEC_COMMON_LIMITATIONS_HEADER = COLLECTION.new TextLiteral("bridge_spec_common_limitations_header", //$NON-NLS-1$
			"LIMITATIONS\n"
			+ "The general limitations of the bridges apply, as well as those listed below, if any."); //$NON-NLS-1$
	public static final TextLiteral BRIDGE_SPEC_COMMON_SUPPORT_HEADER = COLLECTION.new TextLiteral("bridge_spec_common_support_header", //$NON-NLS-1$
			"SUPPORT\n"
			+ "Send the log of the run at the DEBUG level, together with the files given as input or the -backup directory of the run."); //$NON-NLS-1$
	/**
	 * This is the import help: a usage line, then the common options, each with its argument on
	 * one line and its description on the next. The ETL text below begins with this text through a
	 * macro.
	 */
	public static final TextLiteral BP_MISC_COMMON_IMPORT_OPTIONS = COLLECTION.new TextLiteral("bp_misc_common_import_options", //$NON-NLS-1$
			"Specify miscellaneous options identified with a -option followed by a value if required, as in:\n"
			+ "-option1 value1 -option2 \"value 2\" -option3\n"
			+ "\n"
			+ "COMMON OPTIONS\n"
			+ "-java.memory <size>\n"
			+ "Maximum memory of the Java process running the bridge, e.g. -java.memory 4G\n"
			+ "-backup <directory>\n"
			+ "Saves the input metadata of the import into the directory, to reproduce the run.\n"
			+ "-restore <directory>\n"
			+ "Imports the metadata saved by -backup into the directory, instead of reading the source."); //$NON-NLS-1$
	/**
	 * Begins with the macro of the common import options, so an edit there also shows up here and
	 * in every text that includes this one, such as the JDBC miscellaneous option description.
	 */
	public static final TextLiteral BP_MISC_COMMON_ETL_IMPORT_OPTIONS = COLLECTION.new TextLiteral("bp_misc_common_etl_import_options", //$NON-NLS-1$
			"${BridgeLib.bp_misc_common_import_options}\n"
			+ "\n"
			+ "DATA INTEGRATION OPTIONS\n"
			+ "-cache.clear\n"
			+ "Clears the cache of the previous import, so that every object is imported again."); //$NON-NLS-1$
	/**
	 * The export counterpart of the import options text, without a -restore entry. It is written
	 * out in full rather than through a macro, so an edit to the shared lines has to be made in
	 * both texts.
	 */
	public static final TextLiteral BP_MISC_COMMON_EXPORT_OPTIONS = COLLECTION.new TextLiteral("bp_misc_common_export_options", //$NON-NLS-1$
			"Specify miscellaneous options identified with a -option followed by a value if required, as in:\n"
			+ "-option1 value1 -option2 \"value 2\" -option3\n"
			+ "\n"
			+ "COMMON OPTIONS\n"
			+ "-java.memory <size>\n"
			+ "Maximum memory of the Java process running the bridge, e.g. -java.memory 4G\n"
			+ "-backup <directory>\n"
			+ "Saves the model given to the export into the directory, to reproduce the run."); //$NON-NLS-1$

	// Bridge description
	public static final TextLiteral BRIDGE_SPEC_COMMON_SPECIFICATIONS = COLLECTION.new TextLiteral("bridge_spec_common_specifications", //$NON-NLS-1$
			"BRIDGE SPECIFICATIONS\n"
			+ "Vendor: {0}\n"
			+ "Tool Name: {1}\n"
			+ "Tool Version: {2}\n"
			+ "Tool Interface: {3}\n"
			+ "Tool Web Site: {4}\n"
			+ "Tool Category: {5}\n"
			+ "Metadata Coverage: {6}\n"
			+ "Bridge Id: {7}\n"
			+ "Bridge Version: {8}"); //$NON-NLS-1$
	/**
	 * Its first line is the title, like the headers above, and the sentence after the line break
	 * is the body.
	 */
	public static final TextLiteral BRIDGE_SPEC_COMMON_DISCLAIMER = COLLECTION.new TextLiteral("bridge_spec_common_disclaimer", //$NON-NLS-1$
			"DISCLAIMER\n"
			+ "This bridge downloads third-party drivers on demand; their use is subject to the licenses of their vendors."); //$NON-NLS-1$
	/**
	 * A bare title with no body, unlike the limitations and support sections.
	 */
	public static final TextLiteral BRIDGE_SPEC_COMMON_OVERVIEW = COLLECTION.new TextLiteral("bridge_spec_common_overview", "OVERVIEW"); //$NON-NLS-1$ //$NON-NLS-2$

	// Common options
	public static final TextLiteral BP_CONNECTION_NAME = COLLECTION.new TextLiteral("bp_connection_name", "Connection"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Description of the connection option. Its default below is empty, which is the value this
	 * text names for exporting the whole model.
	 */
	public static final TextLiteral BP_CONNECTION_DESC = COLLECTION.new TextLiteral("bp_connection_desc", //$NON-NLS-1$
			"Name of the connection (data store) of the source model to export. Leave it empty to export the whole model."); //$NON-NLS-1$
	public static final TextLiteral BP_CONNECTION_DEFAULT = COLLECTION.new TextLiteral("bp_connection_default", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_WORKER_THREADS_NAME = COLLECTION.new TextLiteral("bp_worker_threads_name", "Number of worker threads"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_WORKER_THREADS_DESC = COLLECTION.new TextLiteral("bp_worker_threads_desc", //$NON-NLS-1$
			"Number of threads that import in parallel. Leave it empty to use the number of processors."); //$NON-NLS-1$
	/**
	 * Like the connection option, the worker-thread count defaults to an empty text, which the
	 * description ties to using the number of processors.
	 */
	public static final TextLiteral BP_WORKER_THREADS_DEFAULT = COLLECTION.new TextLiteral("bp_worker_threads_default", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_ENCODING_ENUM_UTF_8 = COLLECTION.new TextLiteral("bp_encoding_enum_utf_8", "Unicode UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$

	// Messages
	public static final TextLiteral MITI_COMPONENT_BUILD_VERSION = COLLECTION.new TextLiteral("miti_component_build_version", "Component {0}: build version {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The shorter form of the line above: it takes only the build version, as {0}, for a component
	 * without a name.
	 */
	public static final TextLiteral MITI_COMPONENT_EMPTY_BUILD_VERSION = COLLECTION.new TextLiteral("miti_component_empty_build_version", "Build version {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Takes no placeholder; it is a fixed warning.
	 */
	public static final TextLiteral SOME_JARS_NOT_FOUND = COLLECTION.new TextLiteral("some_jars_not_found", //$NON-NLS-1$
			"Some of the Java libraries that the bridge needs were not found; the bridge may fail."); //$NON-NLS-1$
	/**
	 * In these three file texts {0} is the path.
	 */
	public static final TextLiteral ERR_MISSING_REQUIRED_FILE = COLLECTION.new TextLiteral("err_missing_required_file", "The required file or directory {0} does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_FILE_NOT_WRITABLE = COLLECTION.new TextLiteral("err_file_not_writable", "The file {0} cannot be written."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_FILE_NOT_FOUND = COLLECTION.new TextLiteral("wrn_file_not_found", "File not found: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Here {0} is the process and {1} its exit status. The spawn failure below puts the process
	 * text in {0} {1} and the error in {2}.
	 */
	public static final TextLiteral ERR_PROCESS_FAILED = COLLECTION.new TextLiteral("err_process_failed", "The process {0} failed with exit status {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_FAILED_TO_SPAWN_PROCESS = COLLECTION.new TextLiteral("err_failed_to_spawn_process", "Failed to start the process {0} {1}: {2}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The captured output comes after a line break, so multi-line output starts on a line of its
	 * own; the error-output text below works the same way.
	 */
	public static final TextLiteral MSG_PROCESS_STDOUT = COLLECTION.new TextLiteral("msg_process_stdout", "Process output:\n{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PROCESS_STDERR = COLLECTION.new TextLiteral("msg_process_stderr", "Process error output:\n{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral DBG_ERROR_COPYING_FILE = COLLECTION.new TextLiteral("dbg_error_copying_file", "Error copying the file {0} to {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral STS_PARSING_PROCEDURES = COLLECTION.new TextLiteral("sts_parsing_procedures", "Parsing stored procedures."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW = COLLECTION.new TextLiteral("wrn_cannot_detect_schema_for_view", //$NON-NLS-1$
			"Cannot detect the schema of database {0} for the source of the view {1}."); //$NON-NLS-1$
	/**
	 * {0} is the database and {1} the object whose SQL led to the new schema.
	 */
	public static final TextLiteral MSG_NEW_SCHEMA_CREATED_FROM_SQL = COLLECTION.new TextLiteral("msg_new_schema_created_from_sql", //$NON-NLS-1$
			"Created a schema in database {0} for the SQL of {1}."); //$NON-NLS-1$
	public static final TextLiteral MSG_NEW_CLASSIFIER_CREATED_FROM_SQL = COLLECTION.new TextLiteral("msg_new_classifier_created_from_sql", //$NON-NLS-1$
			"Created the table {0} found in the SQL of {1}."); //$NON-NLS-1$
	/**
	 * {0} is the name found in the SQL and {1} the name used instead because the first one was
	 * taken.
	 */
	public static final TextLiteral WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED = COLLECTION.new TextLiteral("wrn_new_classifier_created_from_sql_renamed", //$NON-NLS-1$
			"The table {0} found in SQL was created under the name {1}, as the name was taken."); //$NON-NLS-1$
	/**
	 * Both merge texts take four arguments in pairs, each object followed by its type.
	 */
	public static final TextLiteral ERR_MERGE_CONNECTION_STORE_TYPE = COLLECTION.new TextLiteral("err_merge_connection_store_type", //$NON-NLS-1$
			"Cannot merge {0} of type {1} with {2} of type {3}."); //$NON-NLS-1$
	public static final TextLiteral WRN_MERGE_NMELEMENTS_TYPE_CONFLICT = COLLECTION.new TextLiteral("wrn_merge_nmelements_type_conflict", //$NON-NLS-1$
			"Not merging {0} of type {1} with {2} of type {3}: their types differ."); //$NON-NLS-1$
	/**
	 * Passes {0} through as the whole text, for debug messages that arrive already formatted.
	 */
	public static final TextLiteral DBG_DEBUG = COLLECTION.new TextLiteral("dbg_debug", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
}
