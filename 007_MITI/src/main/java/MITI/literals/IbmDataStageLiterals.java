/*
 * Holds the user-facing texts of the DataStage import bridge as TextLiteral constants, each built
 * through COLLECTION.new with a key and its English text. The single collection instance has to
 * exist before any literal field is initialised, which is why COLLECTION is declared above them.
 * The option labels are also the option names a caller passes, and the {n} markers are the
 * arguments a message gets when it is logged.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the DataStage import bridge: its description, option labels and messages.
 */
public class IbmDataStageLiterals extends TextLiteralCollection {

	/**
	 * Private, so COLLECTION is the only instance; the collection name is passed to the base
	 * class.
	 */
	private IbmDataStageLiterals() {
		super("IbmDataStage"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new IbmDataStageLiterals();

	/**
	 * The ${BridgeLib.import_bridge_name} reference stays in the text as written; it is not one of
	 * the {n} message arguments.
	 */
	public static final TextLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_ascentialdatastage_import_description", "This ${BridgeLib.import_bridge_name} reads a DataStage export file, in its DSX text form or its XML form. Each job becomes a data integration model, its stages transformations, its links data sets with their columns, and the column derivations lineage. Sequence jobs name the jobs they call. Table definitions become store models, one per category.");
	public static final TextLiteral BRIDGE_FORMAT_NAME = COLLECTION.new TextLiteral("bridge_format_name", "DataStage export file");
	/**
	 * The test passes "File", "Import scope", "Variable values file" and "Miscellaneous" as option
	 * names, which are these label texts, so renaming a label changes what callers must pass.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The DataStage export file to read: a DSX file (.dsx) or an XML export (.xml).");
	public static final TextLiteral BP_SCOPE_NAME = COLLECTION.new TextLiteral("bp_scope_name", "Import scope");
	public static final TextLiteral BP_SCOPE_DESC = COLLECTION.new TextLiteral("bp_scope_desc", "What the export file gives the model: its table definitions only, its jobs (sequences and the jobs they call, and standalone jobs), or both.");
	/**
	 * The tests choose a scope by this exact text, "All supported objects" or "Table definitions
	 * only".
	 */
	public static final TextLiteral BP_SCOPE_ENUM_TABLES = COLLECTION.new TextLiteral("bp_scope_enum_tables", "Table definitions only");
	public static final TextLiteral BP_SCOPE_ENUM_SEQUENCES = COLLECTION.new TextLiteral("bp_scope_enum_sequences", "Sequences and standalone jobs");
	public static final TextLiteral BP_SCOPE_ENUM_ALL = COLLECTION.new TextLiteral("bp_scope_enum_all", "All supported objects");
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_NAME = COLLECTION.new TextLiteral("bp_variable_values_file_name", "Variable values file");
	/**
	 * In the test's values file, SCHEMA=DWH comes before [LoadOrders] and so reaches every job,
	 * while RATE=0.25 comes after it; the table #SCHEMA#.ORDERS then resolves to DWH.ORDERS, not
	 * to the job default STAGE.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DESC = COLLECTION.new TextLiteral("bp_variable_values_file_desc", "A text file of parameter values, one NAME=value a line. The values before any [JobName] section line apply to every job, those after it to that job only. A value given here replaces the default of the job parameter, $PROJDEF included, when the parameters of SQL statements and connections are resolved.");
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_variable_values_file_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The test gives -connection.systemtype "PROJDEF_DB_SERVER=ORACLE 19" for the connection named
	 * from a $PROJDEF default and expects that connection's system type to be ORACLE 19.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}\n-connection.systemtype \"NAME=TYPE;...\" gives the system type (e.g. ORACLE) of the connections named, where the stage type does not tell it (an ODBC data source, say).\n-parameters.keep keeps the parameter references (#NAME#, $NAME) in SQL statements, connection names and table names as they are, instead of replacing them by their values.");
	public static final TextLiteral UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("unable_to_open_input_file", "Unable to open the input file {0}: {1}");
	public static final TextLiteral PARSING_FILE = COLLECTION.new TextLiteral("parsing_file", "Parsing the file {0}.");
	/**
	 * {0} is a line of the DSX text, {1} the word after END, {2} the word after the BEGIN still
	 * open.
	 */
	public static final TextLiteral MISMATCHED_CLOSE = COLLECTION.new TextLiteral("mismatched_close", "Line {0}: END {1} does not close the open BEGIN {2}.");
	public static final TextLiteral PROCESSING_JOB = COLLECTION.new TextLiteral("processing_job", "Processing the job {0}.");
	/**
	 * Logged by a job activity whose Jobname matches no job: {0} is that name, {1} the name of the
	 * sequence holding the activity.
	 */
	public static final TextLiteral CALLED_JOB_NOT_FOUND = COLLECTION.new TextLiteral("called_job_not_found", "The job {0} that the sequence {1} calls is not in the export file.");
	public static final TextLiteral CAN_NOT_PROCESS = COLLECTION.new TextLiteral("can_not_process", "Cannot process the {0} {1}: it is skipped.");
}
