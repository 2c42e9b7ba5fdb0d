/*
 * Holds the user-facing text for a Spark script import bridge and its notebook-based variants:
 * bridge descriptions, parameter names, help and default values, and the status, debug, warning
 * and error messages. Each literal is built with COLLECTION.new TextLiteral(key, text), which
 * binds it to the single private instance of this class and pairs a lookup key with its text. Code
 * can reference a literal through its public constant, or by key string through get. Message texts
 * carry positional placeholders such as {0} and {1}, which the caller's arguments fill in order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection is what allows the expression COLLECTION.new TextLiteral(...)
 * below, since TextLiteral is an inner class that needs an enclosing collection instance.
 */
public class ApacheSparkImportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so the only instance is the one stored in COLLECTION. The name
	 * "ApacheSparkImport" is handed to the superclass unchanged.
	 */
	private ApacheSparkImportLiterals() {
		super("ApacheSparkImport");
	}

	/**
	 * Java runs static initializers in textual order, so this field must stay above every literal.
	 * If it were moved below them, each COLLECTION.new would dereference null and class
	 * initialization would fail. The declared type is the superclass, which is enough to create
	 * its inner TextLiteral instances.
	 */
	private static TextLiteralCollection COLLECTION = new ApacheSparkImportLiterals();

	/**
	 * Forwards the key to getLiteral on the shared instance. The keys to pass are the first
	 * constructor arguments below, for example "bp_language_name" alongside the BP_LANGUAGE_NAME
	 * constant.
	 */
	public static final TextLiteralCollection.TextLiteral get(String key) {
		return COLLECTION.getLiteral(key);
	}

	/**
	 * The text is built from newline-separated lines. Several of those lines hold only a single
	 * space, and ${BridgeLib...} tokens head the requirements, FAQ, limitations and support
	 * sections. The FAQ explains the entry-point YAML used by the -p option, which is documented
	 * again in BP_MISCELLANEOUS_DESC.
	 */
	public final static TextLiteral BRIDGE_SPEC_APACHESPARK_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_apachespark_import_description",
			"The purpose of this Apache Spark import bridge is to detect and parse all Spark statements from Python or Scala scripts\n"
					+ "in order to generate the exact scope (data models) of the involved source and target data stores,\n"
					+ "as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n"
					+ " \n" + "${BridgeLib.bridge_spec_common_requirements_header}\n" + "n/a\n" + " \n"
					+ "${BridgeLib.bridge_spec_common_faq_header}\n"
					+ "Q: Do I need to run the sas-metabridge-relationship-loader per source code or per source code function?\n"
					+ "A: You may enable (\"uncomment\") and import multiple entry points at once.\n"
					+ "Q: Is it recommended to import with all files from a folder at once or should they run against each file separately?\n"
					+ "A: They will get a more complete lineage if they import the scripts together as a single program or library. This way all the internal dependencies between the modules must be resolved by the bridge automatically.\n"
					+ "Q: Is it required to add parameters?\n"
					+ "A: It is not required, but in some cases it may improve the final lineage.\n"
					+ "Q: What is the purpose of override?\n"
					+ "A: Section override is implemented for the complex from the bridge perspective of view use-cases. Here are some of the examples:\n"
					+ "- Utility function must be overridden if it accesses configuration files or gets the values (e.g. table/column names) from a database table for further processing.\n"
					+ "- Function changes data flow based on the conditions or in the loops. Since the bridge processes only the declarative portion of the script there might be a need to override the function in the declarative manner to attain better lineage.\n"
					+ "Q: What is an entry point for the script, as mentioned under the -p option in the Miscellaneous parameter?\n"
					+ "A: The Apache Spark bridge tries to mimic the native Python or Scala engine in an attempt to find where to start processing the input set of files that can be scripts, modules, etc. For more information, please refer to: https://realpython.com/lessons/scripts-modules-packages-and-libraries/. For example, one may define a number of functions, but without the entry point it will neither be imported by the bridge nor executed by the Python engine. In order to execute this script, you need to define a Python special entry points function main() or initiate the function calls from some script. For more information, please refer to: https://realpython.com/python-main-function/#a-basic-python-main or as an alternative our bridge allows to explicitly specify some of the existing functions as entry points.\n"
					+ "Q: How is the new template generated automatically if the file does not exist?\n"
					+ "A: You may run the bridge and specify the -p option under the Miscellaneous parameter, with a file path that does not exist. The bridge will attempt to read from this non-existent file, and will the proceed to generate a new template for you to customize and then perform a follow up import.\n"
					+ "\n" + "${BridgeLib.bridge_spec_common_limitations_header}\n" + "\n"
					+ "${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Follows the same section layout as the Spark description, but both the requirements section
	 * and the FAQ section contain only "n/a".
	 */
	public final static TextLiteral BRIDGE_SPEC_DATABRICKSNOTEBOOKS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_databricksnotebooks_import_description",
			"The purpose of this Databricks Notebooks import bridge is to detect and parse all SQL as well as Apache Spark statements from the notebooks\n"
					+ "in order to generate the exact scope (data models) of the involved source and target data stores,\n"
					+ "as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n"
					+ "\n" + "${BridgeLib.bridge_spec_common_requirements_header}\n" + "n/a\n" + " \n"
					+ "${BridgeLib.bridge_spec_common_faq_header}\n" + "n/a\n" + "\n"
					+ "${BridgeLib.bridge_spec_common_limitations_header}\n" + "\n"
					+ "${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Unlike the other descriptions, this text is the purpose paragraph alone, with no
	 * ${BridgeLib...} section tokens.
	 */
	public final static TextLiteral BRIDGE_SPEC_APACHESPARKDATABRICKSUNIFIEDDATASERVICES_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_apachesparkdatabricksunifieddataservices_import_description",
			"The purpose of this Apache Spark import bridge is to detect and parse all Spark statements from Python or Scala scripts\n"
					+ "in order to generate the exact scope (data models) of the involved source and target data stores,\n"
					+ "as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");

	/**
	 * The requirements section explains where the scripts are located in the service console and
	 * that they are imported from local directories. This ties the description to the Directory
	 * parameter defined next.
	 */
	public final static TextLiteral BRIDGE_SPEC_APACHESPARKAMAZONGLUEETL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_apachesparkamazonglueetl_import_description",
			"The purpose of this Apache Spark import bridge is to detect and parse all Spark statements from the Python or Scala scripts\n"
					+ "in order to generate the exact scope (data models) of the involved source and target data stores,\n"
					+ "as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n"
					+ "\n" + "${BridgeLib.bridge_spec_common_requirements_header}\n"
					+ "In Amazon AWS Glue Console, go to ETL / Jobs area where you can find all the ETL scripts.\n"
					+ "Each of them are marked with a Type (e.g. Spark), ETL Language (e.g. Python),\n"
					+ "and a Script Location showing where they are stored (by default on S3).\n"
					+ "This bridge can import these scripts downloaded from S3 into local directories passed as a parameter of this bridge.\n"
					+ " \n" + "${BridgeLib.bridge_spec_common_faq_header}\n" + "n/a\n" + "\n"
					+ "${BridgeLib.bridge_spec_common_limitations_header}\n" + "\n"
					+ "${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Parameters are described by groups of literals named BP_<PARAM>_NAME, _DESC and, for some,
	 * _DEFAULT; the keys follow the same pattern in lower case.
	 */
	public final static TextLiteral BP_DIRECTORY_PATH_NAME = COLLECTION.new TextLiteral("bp_directory_path_name",
			"Directory");

	public final static TextLiteral BP_DIRECTORY_PATH_DESC = COLLECTION.new TextLiteral("bp_directory_path_desc",
			"Select a directory with the textual files that contain the code to import.");

	public final static TextLiteral BP_DIRECTORY_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_directory_path_default",
			"");

	public final static TextLiteral BP_LANGUAGE_NAME = COLLECTION.new TextLiteral("bp_language_name",
			"Code Language");

	public final static TextLiteral BP_LANGUAGE_DESC = COLLECTION.new TextLiteral("bp_language_desc",
			"Select the language.");

	/**
	 * Python and Scala are the two language choices offered; the choice is exposed through
	 * BP_LANGUAGE_NAME and BP_LANGUAGE_DESC.
	 */
	public final static TextLiteral BP_LANGUAGE_ENUM_PYTHON = COLLECTION.new TextLiteral("bp_language_enum_python",
			"Python");

	public final static TextLiteral BP_LANGUAGE_ENUM_SCALA = COLLECTION.new TextLiteral("bp_language_enum_scala",
			"Scala");

	public final static TextLiteral BP_FILE_FILTER_NAME = COLLECTION.new TextLiteral("bp_file_filter_name",
			"File Filter");

	/**
	 * Each backslash in the Java source is doubled, so the literal '.*\\\\.py' is stored as
	 * '.*\\.py', and \\\" is stored as \" inside the example "my file.py".
	 */
	public final static TextLiteral BP_FILE_FILTER_DESC = COLLECTION.new TextLiteral("bp_file_filter_desc",
			"Specify a search filter for files. Use regular expressions in Java format if needed "
					+ "(e.g. '.*\\\\.py'). Multiple conditions can be defined by using a space as a separator "
					+ "(e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains "
					+ "any spaces inside (e.g. \\\"my file.py\\\"). Negation can be defined with the preceding "
					+ "dash character (e.g. '-\\\\.tar\\\\.gz').");

	public final static TextLiteral BP_FILE_FILTER_DEFAULT = COLLECTION.new TextLiteral("bp_file_filter_default", "");

	public final static TextLiteral BP_DIRECTORY_FILTER_NAME = COLLECTION.new TextLiteral(
			"bp_directory_filter_name", "Directory Filter");

	/**
	 * Uses the same syntax rules as the file filter (space separation, double-quote escaping, a
	 * leading dash for negation), but the text shows directory names such as '-bin' and
	 * '.*_script'.
	 */
	public final static TextLiteral BP_DIRECTORY_FILTER_DESC = COLLECTION.new TextLiteral(
			"bp_directory_filter_desc", "Specify a search filter for the sub directories. Use regular "
					+ "expressions in Java format if needed (e.g. '.*_script'). Multiple conditions can be defined by using a "
					+ "space as a separator (e.g. 'directory1 directory2'). The condition must be escaped with double quotes if it "
					+ "contains any spaces inside (e.g. \\\"my directory\\\"). Negation can be defined with the preceding "
					+ "dash character (e.g. '-bin').");

	public final static TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name",
			"Miscellaneous");

	/**
	 * The text opens with a shared ETL options token and then adds two Spark-specific flags: -e,
	 * whose text states a UTF-8 default, and -p, which points to the entry-point YAML described in
	 * the FAQ of BRIDGE_SPEC_APACHESPARK_IMPORT_DESCRIPTION.
	 */
	public final static TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
			"${BridgeLib.bp_misc_common_etl_import_options}\n" + "\n" + "APACHE SPARK OPTIONS\n"
					+ "-e <encoding>\n"
					+ "This value will be used to load text from the specified script files. By default, UTF-8 "
					+ "will be used. E.g. \n" + "-e UTF-16\n" + "-e UTF-16BE\n" + "-e US-ASCII\n" + "\n"
					+ "-p <path name>\nFull path to the YAML file that defines all the entry points for the "
					+ "scripts to parse as well as their input parameters. The new template will be generated "
					+ "automatically if the file doesn't exist. Use double quotes in order to escape the path "
					+ "that contains spaces.");
	
	public final static TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default",
			"");
	
	/**
	 * Instance, Token and User describe the connection settings for the REST API that the notebook
	 * bridge uses.
	 */
	public final static TextLiteral BP_INSTANCE_NAME = COLLECTION.new TextLiteral("bp_instance_name",
			"Instance");
	
	public final static TextLiteral BP_INSTANCE_DESC = COLLECTION.new TextLiteral("bp_instance_desc",
			"Specify an HTTP URL for the Databricks instance (e.g. https://workspace-instance.example).");
	
	public final static TextLiteral BP_TOKEN_NAME = COLLECTION.new TextLiteral("bp_token_name",
			"Token");
	
	public final static TextLiteral BP_TOKEN_DESC = COLLECTION.new TextLiteral("bp_token_desc",
			"Specify a security token to access Databricks REST API. To learn more refer to the following "
					+ "documentation https://docs.databricks.com/dev-tools/api/latest/authentication.html.");
	
	public final static TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name",
			"User");
	
	public final static TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
			"Specify a user name to access Databricks REST API.");
	
	public final static TextLiteral BP_SERVER_SUBSET_NAME = COLLECTION.new TextLiteral("bp_server_subset_name",
			"Server Objects");
	
	/**
	 * In the Java source "\\" becomes a single backslash, so the help text reads as (\), the
	 * escape character for a '/' inside an object name.
	 */
	public final static TextLiteral BP_SERVER_SUBSET_DESC = COLLECTION.new TextLiteral("bp_server_subset_desc",
			"The subset of server folders to import.\nThe bridge can look up an object by path if entered manually. "
					+ "Character 'forward slash' (/) is used as a path delimiter and 'backward slash' (\\) as an escape character if an "
					+ "object name contains character '/' in it's name'.");

	public final static TextLiteral BP_OBJECT_FILTER_NAME = COLLECTION.new TextLiteral("bp_object_filter_name",
			"Object Filter");

	/**
	 * The help states that a filter mixing positive and negative conditions is reduced to its
	 * negative conditions only. For example, 'folder1 -bin' would keep only '-bin'. Patterns are
	 * case-sensitive globs, where ** matches across folder levels.
	 */
	public final static TextLiteral BP_OBJECT_FILTER_DESC = COLLECTION.new TextLiteral("bp_object_filter_desc",
			"Specify a search filter pattern for the folders and objects(notebooks, files, libraries).\n"
					+ "Multiple conditions can be defined by using a space as a separator (e.g. 'folder1 folder2').\n"
					+ "The condition must be escaped with double quotes if it contains any spaces inside (e.g. \\\"my folder\\\").\n"
					+ "Negation can be defined with the preceding dash character (e.g. '-bin').\n"
					+ "Combination of Negative and Positive filters will be reduced to the Negative filters only.\n" + "\n"
					+ "The pattern uses extended UNIX glob case-sensitive expression syntax.\n"
					+ "Here are some common examples:\n" + "* - include any object at the root level\n"
					+ "/Shared/** - include \"Shared\" objects at any level\n" + "**/*sample* - include only sample objects at any level\n"
					+ "**/my_notebook - include objects with specific name at any folder\n"
					+ "/Repos/**.{csv,txt} - include Repository objects with CSV or TXT extension\n"
					+ "**/fold1/fold2/** - include all files under any 'fold2' folder under any 'fold1' folder at any level");

	
	public final static TextLiteral BP_OBJECT_FILTER_DEFAULT = COLLECTION.new TextLiteral("bp_object_filter_default",
			"");

	/**
	 * This literal is declared apart from the other directory filter literals, but its position
	 * makes no difference to key lookup, because COLLECTION already exists when it is created.
	 */
	public final static TextLiteral BP_DIRECTORY_FILTER_DEFAULT = COLLECTION.new TextLiteral(
			"bp_directory_filter_default", "");

	/**
	 * {0} receives the directory that could not be found.
	 */
	public final static TextLiteral ERR_MISSING_REQUIRED_DIRECTORY = COLLECTION.new TextLiteral(
			"err_missing_required_directory", "Could not find required directory: {0}");

	/**
	 * {0} is the file path, which the message wraps in single quotes.
	 */
	public final static TextLiteral ERR_FAILED_LOAD_FILE = COLLECTION.new TextLiteral("err_failed_load_file",
			"Failed to access/read file: '{0}'");

	public final static TextLiteral STS_PROCESSING_DIRECTORY = COLLECTION.new TextLiteral(
			"sts_processing_directory", "Processing directory '{0}'...");

	public final static TextLiteral DBG_PROCESSING_FILE = COLLECTION.new TextLiteral("dbg_processing_file",
			"Processing file '{0}'...");
	
	public final static TextLiteral DBG_PROCESSING_ENTRY = COLLECTION.new TextLiteral("dbg_processing_entry",
			"Processing workspace entry '{0}'...");

	/**
	 * {0} receives the number of loaded files, so an argument of 12 produces "Loaded 12 files.
	 * Parsing...".
	 */
	public final static TextLiteral STS_PARSING = COLLECTION.new TextLiteral("sts_parsing",
			"Loaded {0} files. Parsing...");

	/**
	 * Names UTF-8 as the fallback encoding, which matches the default stated for the -e option in
	 * BP_MISCELLANEOUS_DESC.
	 */
	public final static TextLiteral WRN_UNSUPPORTED_ENCODING = COLLECTION.new TextLiteral(
			"wrn_unsupported_encoding", "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.");

	public final static TextLiteral ERR_FILE_CORRUPTED = COLLECTION.new TextLiteral("err_file_corrupted",
			"File '{0}' is either corrupted or not supported.");

	/**
	 * The text here is identical to DBG_ERROR, but the two literals have different keys, so
	 * lookups for "dbg_file_corrupted" and "dbg_error" stay distinct. {0} and {1} take two
	 * arguments in order.
	 */
	public final static TextLiteral DBG_FILE_CORRUPTED = COLLECTION.new TextLiteral("dbg_file_corrupted",
			"Error: '{0}': {1}.");

	public final static TextLiteral WRN_UNSUPPORTED_MISC_PARAM = COLLECTION.new TextLiteral(
			"wrn_unsupported_misc_param", "Unsupported miscellaneous parameter '{0}'.");

	public final static TextLiteral WRN_CANNOT_FIND_SOURCE = COLLECTION.new TextLiteral("wrn_cannot_find_source",
			"Cannot identify the source for data set '{0}'.");

	public final static TextLiteral STS_PARSING_FILE = COLLECTION.new TextLiteral("sts_parsing_file",
			"Parsing file '{0}'...");

	public final static TextLiteral WRN_CANNOT_RESOLVE_CONNECTION = COLLECTION.new TextLiteral(
			"wrn_cannot_resolve_connection", "Cannot resolve connection for one of the Execute statements.");

	/**
	 * Takes two arguments: {0} is the function name and {1} is the module it is registered in.
	 */
	public final static TextLiteral WRN_FUNCTION_NOTDOCUMENTED = COLLECTION.new TextLiteral(
			"wrn_function_notdocumented", "Funcion '{0}' is registered in module '{1}' but not documented.'");

	/**
	 * The key starts with "warn_" rather than the "wrn_" used by the neighbouring warnings, so a
	 * lookup through get must use this exact spelling.
	 */
	public final static TextLiteral WARN_FAILED_PARSING_SQL = COLLECTION.new TextLiteral("warn_failed_parsing_sql",
			"Failed to parse sql query: '{0}'");

	public final static TextLiteral DBG_ERROR = COLLECTION.new TextLiteral("dbg_error", "Error: '{0}': {1}.");

	/**
	 * {0} receives the text of the condition that could not be parsed.
	 */
	public final static TextLiteral WRN_CONDITION_NOT_PARSED = COLLECTION.new TextLiteral(
			"wrn_condition_not_parsed", "Condition '{0}' was not parsed.");

	/**
	 * {0} names the column that received an alias more than once.
	 */
	public final static TextLiteral WRN_ALIAS_REDEFINED = COLLECTION.new TextLiteral("wrn_alias_redefined",
			"Alias is applied for more then once for column '{0}'.");

	public final static TextLiteral WRN_EXPR_NOT_PARSED = COLLECTION.new TextLiteral("wrn_expr_not_parsed",
			"Expression '{0}' was not parsed.");

	/**
	 * This status text has the same shape as STS_PARSING_FILE, but its key is distinct, so callers
	 * can report the analyzing and parsing stages separately.
	 */
	public final static TextLiteral STS_ANALYZING_FILE = COLLECTION.new TextLiteral("sts_analyzing_file",
			"Analyzing file '{0}'...");

	public final static TextLiteral ERR_CANNOT_PROCESS_FILE = COLLECTION.new TextLiteral(
			"err_cannot_process_file", "Failed to process file '{0}'.");
	
	/**
	 * Takes three arguments: {0} is the URL, followed by two further parts at {1} and {2} that
	 * come after the " . " separator.
	 */
	public final static TextLiteral ERROR_CONNECTING_TO_URL = COLLECTION.new TextLiteral(
			"error_connecting_to_url", "Error connecting to URL {0} . {1} {2}");
	
	/**
	 * Takes two arguments: {0} is the URL whose response failed to parse, and {1} follows the " .
	 * " separator.
	 */
	public final static TextLiteral ERROR_PARSING_RESPONSE_FROM_URL = COLLECTION.new TextLiteral(
			"error_parsing_response_from_url", "Error parsing response from URL {0} . {1}");
}
