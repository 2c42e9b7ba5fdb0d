/*
 * Defines the English texts of the MicroStrategy export bridge. Each text is a TextLiteral built
 * on the one collection instance and keyed by a lower-case id that repeats its constant's name.
 * Parameter literals come in groups of name, description, default and choice labels, and message
 * literals carry numbered placeholders {0}, {1} that take their arguments in that order. Java runs
 * static initializers in textual order, so COLLECTION must stay above the constants: declared
 * below them, it would still be null when the first COLLECTION.new runs, and class loading would
 * fail with an exception.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Holds the user-facing text of the MicroStrategy export bridge (the collection of MBE_MSTR, whose
 * prefix "MicroStrategyExport" names it): parameter names, descriptions, defaults and choice
 * labels, and log messages. The literals it shares with the import bridge keep their keys; their
 * texts speak of writing into a project rather than reading from it.
 */
public class MicroStrategyExportLiterals extends TextLiteralCollection {

	/**
	 * Private, so the only instance is the one the static field builds.
	 */
	private MicroStrategyExportLiterals() {
		super("MicroStrategyExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new MicroStrategyExportLiterals();

	// Parameters
	public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_source_name_name", "Project Source");
	/**
	 * The description requires the Project Source to be defined on the machine already, while the
	 * Project, as the next description says, is created when it is missing.
	 */
	public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_source_name_desc", "Enter the name of the MicroStrategy Project Source to connect to: a connection to a local or remote Intelligence Server holding the metadata Projects of a data warehouse. The Project Source must already be defined on this computer.");
	public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_source_name_default", "MicroStrategy Tutorial (Direct)");
	public static final TextLiteral BP_LOGIN_PROJECT_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_name_name", "Project");
	/**
	 * This promise pairs with two messages: MSTR_E_CANNOT_RETRIEVE_PROJECT announces the creation,
	 * and MSTR_E_FOUND_PROJECT refuses a Project that already exists. Changing the behaviour means
	 * changing all three texts together.
	 */
	public static final TextLiteral BP_LOGIN_PROJECT_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_name_desc", "Enter the name of the Project to export into. A Project of that name is created in the Project Source when there is none.");
	public static final TextLiteral BP_LOGIN_PROJECT_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_name_default", "MicroStrategy Tutorial");
	public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login user");
	public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "The user name used to connect to the Project Source. The user must be allowed to create Projects and to change their schema objects (tables, attributes and facts).");
	public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "Administrator");
	public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login password");
	public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "The password used to connect to the Project Source.");
	public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");
	public static final TextLiteral BP_DATABASE_INSTANCE_NAME_NAME = COLLECTION.new TextLiteral("bp_database_instance_name_name", "Database Instance");
	/**
	 * Names the connection through which the tables are written into the warehouse catalog.
	 * MSTR_E_DBINSTANCE_NOT_FOUND and MSTR_E_CATALOG_NOT_FOUND report when the instance or its
	 * catalog cannot be found.
	 */
	public static final TextLiteral BP_DATABASE_INSTANCE_NAME_DESC = COLLECTION.new TextLiteral("bp_database_instance_name_desc", "The name of the Database Instance of the Project, the connection to the data warehouse whose catalog holds the tables of the model. The tables are exported into the Project's warehouse catalog through it.");
	public static final TextLiteral BP_DATABASE_INSTANCE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_database_instance_name_default", "");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_name", "Dimensional modeling detection");
	/**
	 * Each quoted choice in this help text must match, character for character, the label of one
	 * of the three enum literals that follow. Otherwise the help names a choice the user never
	 * sees.
	 */
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_desc", "How the fact and dimension tables of the model are found:\n" +
		"'As defined by source model': the dimensional roles the model gives its tables.\n" +
		"'Autodetect from relational schema': a table referenced by others and referencing none is a dimension, a table referencing dimensions is a fact.\n" +
		"'Manually specified Facts and Dimensions': the tables named in the Fact tables option are facts, the others dimensions.");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_as_defined_by_source_model", "As defined by source model");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_autodetect_from_relational_schema", "Autodetect from relational schema");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_manually_specified_facts_and_dimensions", "Manually specified Facts and Dimensions");
	/**
	 * Only read under the manual choice; the description gives the expected form, table names
	 * separated by commas.
	 */
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_name", "Fact tables");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_desc", "With 'Manually specified Facts and Dimensions', the names of the fact tables, separated by commas.");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_default", "");
	/**
	 * Despite the name, the help describes a True/False switch, not a list of tables. Under the
	 * manual choice it decides whether non-fact tables are exported as dimensions or left out.
	 */
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_dimension_tables_name", "Dimension tables");
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_dimension_tables_desc", "With 'Manually specified Facts and Dimensions', whether the tables that are not facts are exported as dimensions (True) or left out (False).");
	public static final TextLiteral BP_VERBOSITY_NAME = COLLECTION.new TextLiteral("bp_verbosity_name", "Verbosity");
	/**
	 * True logs each exported table, column and attribute; False logs only the export steps, such
	 * as the progress messages below.
	 */
	public static final TextLiteral BP_VERBOSITY_DESC = COLLECTION.new TextLiteral("bp_verbosity_desc", "Whether each table, column and attribute exported is logged (True) or only the steps of the export (False).");
	public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
	public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "Select the version of MicroStrategy.");
	/**
	 * Auto detect comes first, then the versions from newest to oldest. Each key carries the
	 * lowest release of its range, so bp_version_enum_10_5_0 labels the range 10.5 to 10.8.
	 */
	public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_version_enum_auto_detect", "Auto detect");
	public static final TextLiteral BP_VERSION_ENUM_11_0_0 = COLLECTION.new TextLiteral("bp_version_enum_11_0_0", "11.x");
	public static final TextLiteral BP_VERSION_ENUM_10_5_0 = COLLECTION.new TextLiteral("bp_version_enum_10_5_0", "10.5 to 10.8");
	public static final TextLiteral BP_VERSION_ENUM_9_0_0 = COLLECTION.new TextLiteral("bp_version_enum_9_0_0", "9.x to 10.4");
	public static final TextLiteral BP_VERSION_ENUM_8_0_0 = COLLECTION.new TextLiteral("bp_version_enum_8_0_0", "8.0.0 to 8.1.2");
	public static final TextLiteral BP_VERSION_ENUM_7_5_2 = COLLECTION.new TextLiteral("bp_version_enum_7_5_2", "7.5.2");
	public static final TextLiteral BP_VERSION_ENUM_7_5_0 = COLLECTION.new TextLiteral("bp_version_enum_7_5_0", "7.5.0");
	public static final TextLiteral BP_VERSION_ENUM_7_0 = COLLECTION.new TextLiteral("bp_version_enum_7_0", "7.0");

	// Messages
	public static final TextLiteral MSTR_E_CANNOT_START_MICROSTRATEGY = COLLECTION.new TextLiteral("mstr_e_cannot_start_microstrategy", "Could not initialize MicroStrategy COM API. Error code={0}. Message: {1}");
	/**
	 * Its failure counterpart, MSTR_E_CANNOT_START_MICROSTRATEGY, takes the error code as {0} and
	 * the message as {1}.
	 */
	public static final TextLiteral MSTR_E_STARTED_MICROSTRATEGY = COLLECTION.new TextLiteral("mstr_e_started_microstrategy", "Started MicroStrategy API");
	public static final TextLiteral MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE = COLLECTION.new TextLiteral("mstr_e_cannot_retrieve_projectsource", "Could not find the Project Source '{0}'");
	public static final TextLiteral MSTR_E_FOUND_PROJECTSOURCE = COLLECTION.new TextLiteral("mstr_e_found_projectsource", "Found Project Source '{0}'");
	/**
	 * {0} is the Project Source name; {1} is free text appended after the sentence for the failure
	 * detail.
	 */
	public static final TextLiteral MSTR_E_PROJECTSOURCE_LOGIN_FAILED = COLLECTION.new TextLiteral("mstr_e_projectsource_login_failed", "Failed to login to the Project Source '{0}'. {1}");
	public static final TextLiteral MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS = COLLECTION.new TextLiteral("mstr_e_projectsource_login_success", "Login to the Project Source '{0}' successful");
	/**
	 * Reports a missing Project as a step rather than a stop: it announces that the Project will
	 * be created, as the Project parameter's description says.
	 */
	public static final TextLiteral MSTR_E_CANNOT_RETRIEVE_PROJECT = COLLECTION.new TextLiteral("mstr_e_cannot_retrieve_project", "Could not find the Project '{0}' in the Project Source '{1}'; it will be created.");
	/**
	 * The opposite case ends in refusal. {0} is the Project and {1} its Project Source, the same
	 * argument order as the message above.
	 */
	public static final TextLiteral MSTR_E_FOUND_PROJECT = COLLECTION.new TextLiteral("mstr_e_found_project", "The Project '{0}' already exists in the Project Source '{1}'; export into an existing Project is not supported.");
	public static final TextLiteral MSTR_E_CREATING_PROJECT = COLLECTION.new TextLiteral("mstr_e_creating_project", "Creating the Project '{0}'...");
	public static final TextLiteral MSTR_E_PROJECT_CREATION_FAILED = COLLECTION.new TextLiteral("mstr_e_project_creation_failed", "Failed to create the Project '{0}'. {1}");
	public static final TextLiteral MSTR_E_PROJECT_CREATION_SUCCESS = COLLECTION.new TextLiteral("mstr_e_project_creation_success", "Created the Project '{0}'");
	public static final TextLiteral MSTR_E_PROJECT_LOGIN_FAILED = COLLECTION.new TextLiteral("mstr_e_project_login_failed", "Failed to login to the Project '{0}'. {1}");
	public static final TextLiteral MSTR_E_PROJECT_LOGIN_SUCCESS = COLLECTION.new TextLiteral("mstr_e_project_login_success", "Login to the Project '{0}' successful");
	/**
	 * The Database Instance messages take its name as {0}; the error variants add the failure
	 * detail as {1}.
	 */
	public static final TextLiteral MSTR_E_DBINSTANCE_NOT_FOUND = COLLECTION.new TextLiteral("mstr_e_dbinstance_not_found", "Could not find the Database Instance '{0}'.");
	public static final TextLiteral MSTR_E_DBINSTANCE_ERROR = COLLECTION.new TextLiteral("mstr_e_dbinstance_error", "An error occurred while reading the Database Instance '{0}'. {1}");
	public static final TextLiteral MSTR_E_CATALOG_UPDATE_ERROR = COLLECTION.new TextLiteral("mstr_e_catalog_update_error", "Could not update the warehouse catalog of the Database Instance '{0}'. {1}");
	public static final TextLiteral MSTR_E_CATALOG_NOT_FOUND = COLLECTION.new TextLiteral("mstr_e_catalog_not_found", "Could not find the warehouse catalog of the Database Instance '{0}'.");
	/**
	 * Progress messages. Only the column one takes an argument, the table name as {0}.
	 */
	public static final TextLiteral MSTR_E_EXPORTING_TABLES = COLLECTION.new TextLiteral("mstr_e_exporting_tables", "Exporting tables...");
	public static final TextLiteral MSTR_E_EXPORTING_TABLE_FAILED = COLLECTION.new TextLiteral("mstr_e_exporting_table_failed", "Failed to export the table '{0}'. {1}");
	public static final TextLiteral MSTR_E_EXPORTING_COLUMNS = COLLECTION.new TextLiteral("mstr_e_exporting_columns", "Exporting the columns of the table '{0}'...");
	public static final TextLiteral MSTR_E_EXPORTING_ATTRIBUTES = COLLECTION.new TextLiteral("mstr_e_exporting_attributes", "Exporting attributes and facts...");
	public static final TextLiteral MSTR_E_CONNECTED_TO_SERVER_VERSION = COLLECTION.new TextLiteral("mstr_e_connected_to_server_version", "Connected to server '{0}' version '{1}'");
	/**
	 * Client version detection. When no version is recognized, UNKNOWN_CLIENT_VERSION asks the
	 * user to pick one of the BP_VERSION_ENUM entries other than Auto detect.
	 */
	public static final TextLiteral COULD_NOT_DETECT_MSTR_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_mstr_installation", "Could not detect MicroStrategy installation. Please verify the MicroStrategy client software is correctly installed.");
	public static final TextLiteral COULD_NOT_DETECT_CLIENT_VERSION = COLLECTION.new TextLiteral("could_not_detect_client_version", "Could not detect MicroStrategy client version.");
	/**
	 * {0} is the detected version and {1} its release, passed as two separate arguments.
	 */
	public static final TextLiteral DETECTED_CLIENT_VERSION = COLLECTION.new TextLiteral("detected_client_version", "Detected MicroStrategy client version '{0}' (Release '{1}')");
	/**
	 * {0} is the bridge's version and {1} the client version found; the text warns rather than
	 * stops.
	 */
	public static final TextLiteral VERSION_MISMATCH = COLLECTION.new TextLiteral("version_mismatch", "Bridge version '{0}' may not work with MicroStrategy client version '{1}'.");
	public static final TextLiteral UNKNOWN_CLIENT_VERSION = COLLECTION.new TextLiteral("unknown_client_version", "MicroStrategy version '{0}' is not recognized by this bridge. Please specify the version explicitly.");
	/**
	 * The empty case has its own text. FOUND_N_TABLES takes the count as {0}, so with 3 it reads
	 * Found 3 tables to export.
	 */
	public static final TextLiteral FOUND_NO_TABLES = COLLECTION.new TextLiteral("found_no_tables", "The model has no table to export.");
	public static final TextLiteral FOUND_N_TABLES = COLLECTION.new TextLiteral("found_n_tables", "Found {0} tables to export.");
	/**
	 * {0} is the object whose description was cut and {1} the character limit it went over.
	 */
	public static final TextLiteral TRUNCATED_DESCRIPTION = COLLECTION.new TextLiteral("truncated_description", "The description of '{0}' is longer than {1} characters and was truncated.");
}
