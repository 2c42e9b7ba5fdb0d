/*
 * Holds the user-facing texts of the tabular model import bridge as static constants. Each is a
 * TextLiteral built as an inner instance of the single collection, with a key and a default
 * English text. The bridge's description and parameter texts come first, then messages and
 * warnings with numbered placeholders that callers fill with arguments. A caller uses a constant
 * directly, so no instance of this class is ever handed out.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Microsoft SQL Server Analysis Services (tabular model) import bridge and of its
 * Power Query lineage.
 */
public class MicrosoftSqlServerAsLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one assigned to COLLECTION below, and code outside the
	 * class reaches the texts only through the static fields.
	 */
	private MicrosoftSqlServerAsLiterals()
	{
		super("MicrosoftSqlServerAs"); //$NON-NLS-1$
	}

	/** Declared before the literals, which are built with it. */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerAsLiterals();

	/**
	 * The text is two concatenated strings. The folder it names, "Power Query", is the same name
	 * as TabularModelUtil.STEP_FOLDER, under which the steps' data sets are made.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserveras_import_description", //$NON-NLS-1$
		"This bridge imports a Microsoft SQL Server Analysis Services tabular model from its model file (model.bim, the JSON definition of the model): its tables with their columns, measures and hierarchies, and its relationships. " //$NON-NLS-1$
			+ "The Power Query (M) expressions and SQL queries of the partitions are parsed for the lineage of the tables: the data sources they read become store connections with their source tables, the steps of the expressions data sets of the folder \"Power Query\"."); //$NON-NLS-1$
	/**
	 * Each bridge parameter has a group of literals sharing a key prefix: bp_file_i_ for the input
	 * file's name, description and default.
	 */
	public static final TextLiteral BP_FILE_I_NAME = COLLECTION.new TextLiteral("bp_file_i_name", "File"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_FILE_I_DESC = COLLECTION.new TextLiteral("bp_file_i_desc", "The model file of the tabular model (model.bim, in JSON)."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_FILE_I_DEFAULT = COLLECTION.new TextLiteral("bp_file_i_default", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Each option here is its name on one line, then its help, with a blank line between options.
	 * The first option describes the walk that Util.getPreviousStepColumn makes only when
	 * PowerQueryOptions.isPropagateColumnsToLeft is true: a missing step column is added to what
	 * the step reads, up to the source tables.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", //$NON-NLS-1$
		"-columns.notpropagated\nDo not propagate the columns discovered while parsing the Power Query M steps back to the source tables.\n\n" //$NON-NLS-1$
			+ "-summarizePowerQuerySteps\nSummarize the lineage of the Power Query steps: the tables are connected to their sources directly, without the data sets of the steps.\n\n" //$NON-NLS-1$
			+ "-backup <directory>\nCopy the input file into the directory.\n\n-restore <file>\nImport that file (a backup) instead of the input file.\n\n" //$NON-NLS-1$
			+ "-connection.cast, -connection.rename, -connection.split, -connection.casesensitive\nThe options of the connections of the sources."); //$NON-NLS-1$

	/**
	 * The texts from here on are message patterns. Each {n} is replaced by the n-th argument,
	 * counted from zero. For example, MSG_PARSE_ERROR with "model.bim" and "bad token" reads
	 * "Cannot parse model.bim: bad token".
	 */
	public static final TextLiteral MSG_WROTE_CONFIG_FILE = COLLECTION.new TextLiteral("msg_wrote_config_file", "Wrote the configuration file {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PARSE_ERROR_ODBC = COLLECTION.new TextLiteral("msg_parse_error_odbc", "Cannot parse the ODBC connection string of {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PARSE_ERROR = COLLECTION.new TextLiteral("msg_parse_error", "Cannot parse {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PARSING_FILE = COLLECTION.new TextLiteral("msg_parsing_file", "Parsing the file {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PROCESSING_MODEL = COLLECTION.new TextLiteral("msg_processing_model", "Processing the model {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_NOT_SSAS_FILE = COLLECTION.new TextLiteral("err_not_ssas_file", "{0} is not the model file of a tabular model: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * DEBUG_MSG, ERROR_MSG and INFO_MSG are just "{0}". A ready-made text is passed through them
	 * so it can be reported under that kind of message.
	 */
	public static final TextLiteral DEBUG_MSG = COLLECTION.new TextLiteral("debug_msg", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERROR_MSG = COLLECTION.new TextLiteral("error_msg", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_INVALID_MANDATORY_OPTION = COLLECTION.new TextLiteral("tool_invalid_mandatory_option", "The option {0} is mandatory."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral INFO_MSG = COLLECTION.new TextLiteral("info_msg", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {0} is the name of the data source and {1} the partition that refers to it.
	 */
	public static final TextLiteral WRN_MISSING_EXTERNAL_CONNECTION = COLLECTION.new TextLiteral("wrn_missing_external_connection", "The data source {0} of the partition {1} is not defined in the model."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_PROCESSING_TABLE = COLLECTION.new TextLiteral("msg_processing_table", "Processing the table {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The warning carries only the short reason; DBG_EXPRESSION_PARSING_ERROR_DETAILED, below it,
	 * carries the whole expression text as {1}.
	 */
	public static final TextLiteral WRN_EXPRESSION_PARSING_ERROR = COLLECTION.new TextLiteral("wrn_expression_parsing_error", "The lineage of the expression of {0} is not known: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral DBG_EXPRESSION_PARSING_ERROR_DETAILED = COLLECTION.new TextLiteral("dbg_expression_parsing_error_detailed", "The expression of {0}:\n{1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral DBG_EXPRESSION_UNRECOGNIZED_STMT = COLLECTION.new TextLiteral("dbg_expression_unrecognized_stmt", "The expression of {0} reads no known source: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral INF_COMPATIBILITY_LEVEL = COLLECTION.new TextLiteral("inf_compatibility_level", "The compatibility level of the model is {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_CANNOT_RETRIEVE_FILE_PATH = COLLECTION.new TextLiteral("wrn_cannot_retrieve_file_path", "Cannot retrieve the path of the file {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERROR_PROCESSING_POWERQUERY_STATEMENT = COLLECTION.new TextLiteral("error_processing_powerquery_statement", "Error processing the Power Query expression of {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {1} is the number of partitions. For example, "Sales" with 3 gives "The table Sales has 3
	 * partitions: its lineage comes from all of them."
	 */
	public static final TextLiteral INFO_MULTIPLE_PARTITIONS = COLLECTION.new TextLiteral("info_multiple_partitions", "The table {0} has {1} partitions: its lineage comes from all of them."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral UNKNOWN_OLEDB_PROVIDER = COLLECTION.new TextLiteral("unknown_oledb_provider", "Unknown OLE DB provider {0} of the data source {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral UNKNOWN_DATATYPE = COLLECTION.new TextLiteral("unknown_datatype", "Unknown data type {0} of the column {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_UNKNOWN_OBJECT_REFERENCE = COLLECTION.new TextLiteral("wrn_unknown_object_reference", "Unknown object {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The placeholders number the arguments, not their place in the sentence. {0} is the object
	 * owning the expression and {1} the object whose query is computed, even though {1} appears
	 * first.
	 */
	public static final TextLiteral WRN_COMPUTED_QUERY = COLLECTION.new TextLiteral("wrn_computed_query", "The query of {1} in the expression of {0} is computed: its lineage is not known."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_ODBC_CONNECTION = COLLECTION.new TextLiteral("wrn_odbc_connection", "The ODBC connection {0} names no data source."); //$NON-NLS-1$ //$NON-NLS-2$
}
