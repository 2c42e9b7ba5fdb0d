/*
 * Holds the user-facing text for one import bridge as a single collection of keyed literals:
 * parameter labels, help text, defaults and choice labels, followed by progress, warning and error
 * messages. A private constructor builds the only instance, which is stored in COLLECTION when the
 * class initializes. Every constant is then created as an inner TextLiteral bound to that
 * instance, with a lookup key and its default text. Callers reach a literal either through the
 * static constants or by key through get. The constants are built during static initialization in
 * source order, so COLLECTION must stay declared above all of them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends the shared collection type so that TextLiteral, a member class inherited from it, can be
 * created against this collection's instance with the qualified COLLECTION.new form used
 * throughout.
 */
public class MicroStrategyImportLiterals extends TextLiteralCollection {
    /**
     * Private, so no code outside this class can create a second collection; the single instance
     * is built once on the next lines. The fixed string handed to the base constructor names this
     * collection, and what the base class does with it is decided there.
     */
    private MicroStrategyImportLiterals() {
        super("MicroStrategyImport");
    }

    /**
     * Static fields initialize in textual order, so this assignment runs before any literal below.
     * If it were moved below the constants, COLLECTION would still be null when the first
     * COLLECTION.new TextLiteral ran, and creating an inner instance with a null outer reference
     * throws NullPointerException during class initialization. The field is typed as the base
     * class, which is all the literal constructors and get need.
     */
    private static TextLiteralCollection COLLECTION = new MicroStrategyImportLiterals();

    /**
     * Long help text for the bridge, built by string concatenation with explicit newlines. Blank
     * lines separate its sections: requirements, metamodel notes, limitations, support steps and
     * user security setup. Tokens of the form ${BridgeLib.key} name entries of another collection,
     * such as the bridge name and the common section headers, and are left unexpanded here.
     * Doubled backslashes in the Windows path are Java escapes and each produce one backslash in
     * the text.
     */
    public static final TextLiteral BRIDGE_SPEC_MICROSTRATEGY_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microstrategy_import_description",
    "The ${BridgeLib.import_bridge_name} relies on the MicroStrategy Intelligence Server COM/OLE API to import metadata. Therefore, a supported version of MicroStrategy must be properly installed (and able to open the metadata to be imported) on the same computer where the ${BridgeLib.import_bridge_name} is executed.\n" +
    "\n" +
    "${BridgeLib.bridge_spec_common_requirements_header}\n" +
    "WARNING: This bridge uses the COM API of a Windows based tool client and/or SDK which must be (a) properly installed, (b) licensed on behalf of a Windows user capable of running this tool, and (c) capable of accessing the tool server content. In addition:\n" +
    "(1) As recommended by the tool vendor, the tool server must NOT be installed/coexist on the same machine where the tool client (and the bridge) is installed/running because of potential conflicts of resources, including with respect to COM API.\n" +
    "(2) Windows COM API based tools are notoriously unstable after repeated failures or lack of system resources, which requires a Windows reboot to make that tool COM API work properly again.\n" +
    "(3) If this bridge is running as an application, then it must be logged with the same above Windows user.\n" +
    "If the bridge is running as a Windows service, then go to the services manager of Windows, right-click on the MIMB Application Server service, and go to the \"Log On\" tab to define an account by name under which the service will run.\n" +
    "\n" +
    "METAMODEL INFORMATION\n" +
    "Prompts:\n" +
    "The ${BridgeLib.import_bridge_name} metamodel has support for (data) Prompts as subtypes of Classifier and Feature. Data prompts are the kind of prompts that specify a piece of data from a table or dimension. MicroStrategy also support metadata prompts, which, for example, allow choosing a measure or a filter to include in a report.  The ${BridgeLib.import_bridge_name} metamodel then models prompts as Classifier and Feature, and thus does not completely represent the lineage for metadata prompts that depend on objects that are not Classifiers or Features.\n" +
    "\n" +
    "Documents:\n" +
    "MicroStrategy Documents can embed Reports or use objects in their Dataset. Relationships between Documents and their Reports are captured with connection and lineage links.\n" +
    "\n" +
    "Database Connections:\n" +
    "This ${BridgeLib.import_bridge_name} does not import database connection or user information.\n" +
    "\n" +
    "Dimensions:\n" +
    "This ${BridgeLib.import_bridge_name} imports MicroStrategy logical tables as Dimensions. MicroStrategy logical tables do not necessarily represent physical tables. Instead, MicroStrategy allow one to reverse engineer and rename a logical table. In addition, multiple logical tables can represent the same physical table. Finally, logical tables carry measures and levels that are dimensional notions.\n" +
    "\n" +
    "Reports:\n" +
    "The ${BridgeLib.import_bridge_name} does not differentiate between user created reports and reports that are created automatically by MicroStrategy with a new project. They are treated the same, and thus reports that you may not be expecting will be imported.\n" +
    "\n" +
    "${BridgeLib.bridge_spec_common_faq_header}\n" +
    "n/a\n" +
    "\n" +
    "${BridgeLib.bridge_spec_common_limitations_header}\n" +
    "\n" +
    "The following relationships are not captured:\n" +
    "- Between HTML Documents and the Reports they embed\n" +
    "- Between Reports and the Intelligent Cube they use\n" +
    "\n" +
    "The following technical features are not supported:\n" +
    "- Derived Elements\n" +
    "- The ${BridgeLib.import_bridge_name} imports Dossiers but cannot distinguish them from regular documents.\n" +
    "\n" +
    "Hierarchy dependent backups: \n" +
    "The default backup method does not contain metadata related to System Hierarchies, Hierarchies have dependencies to Attributes but the default backup does not contain those Attributes. Please provide an .mmp format backup that contains System Hierarchies and all objects related to those Hierarchies (Attributes, Folders, etc).\n" +
    "\n" +
    "${BridgeLib.bridge_spec_common_support_header}\n" +
    " \n" +
    "Please note, MicroStrategy database corruption may be a problem for the proper function of this ${BridgeLib.import_bridge_name}. Such corruption may be reported in the MicroStrategy log file: C:\\Program Files\\Common Files\\MicroStrategy\\Log\\DSSErrors.log. MicroStrategy support is aware of this issue and provides a ScanMD program which may be used to cleanup these errors. Be sure to always run the ScanMD program before using this ${BridgeLib.import_bridge_name}.\n" +
    "\n" +
    "When reporting issues with the ${BridgeLib.import_bridge_name}, it is generally necessary for the support staff to reproduce the behavior. As the -backup option is not implemented here, you must provide the original MicroStrategy metadata. The MicroStrategy Intelligence Server uses a relational database to store the projects' metadata. Use your RDBMS utilities to create a database backup. Please provide the database backup file and the MicroStrategy username/password used to login.\n" +
    "\n" +
    "In the event of providing an .mmp backup, it is imperative to provide a concise backup which must contain: System Hierarchies and all objects related to those Hierarchies - Attributes, Folders, etc.\n" +
    "\n" +
    "Be sure to always run the ScanMD program (referred to above) before creating this backup file.\n" +
    "\n" +
    "How to configure user security for successful harvesting:\n" +
    "In the MicroStrategy Developer desktop tool:\n" +
    "1. Connect to the Project Source as Administrator or as another login that can manage security\n" +
    "2. Define a User, under Administration / User Manager / Everyone\n" +
    "3. Define a SecurityRole, under Administration / Configuration Managers / Security Roles\n" +
    "4. Associate the User to the SecurityRole as a member\n" +
    "5. Right-click on the Project or User, and grant access to the Project for the User and the SecurityRole\n" +
    "6. Check the following privileges (permissions) on the User (for old 7.x versions) or on the SecurityRole (for newer 9.x, 10.x versions):\n" +
    "- Use server cache\n" +
    "- Use Developer\n" +
    "- View SQL\n" +
    "- Administer Caches\n" +
    "- Load and Unload project\n" +
    "\n" +
    "Note that the privilege below allows bypassing security checks for each object.\n" +
    "- Bypass all object security access checks\n" +
    "This avoids having to set permissions on every object in the MicroStrategy project that you wish to import, which would be required otherwise."
    );

    /**
     * From here to the parameter texts, literals come in groups that share a prefix: a _NAME
     * label, a _DESC help text, an optional _DEFAULT value and, for choice parameters, one _ENUM_
     * label per choice. In every literal in this file the key is the constant's name in lower
     * case, for example BP_LOGIN_PROJECT_SOURCE_NAME_NAME uses
     * "bp_login_project_source_name_name". Any new literal needs a key not used above, since get
     * resolves literals by key.
     */
    public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_source_name_name", "Project Source");
    /**
     * Help text for the connection source parameter. It lists the two registry locations that can
     * hold the registered sources and notes that a remote server must be registered locally before
     * it can be chosen.
     */
    public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_source_name_desc", "Enter the name of the MicroStrategy Project Source to connect to. A Project Source is a connection to a repository that is located on a local or remote Intelligence Server which holds connectivity to a data warehouse and contains a number of metadata Projects that operate on this data warehouse. The list of Project Sources that are accessible from this computer is stored in the Windows registry at:\n" +
    "HKEY_LOCAL_MACHINE\\SOFTWARE\\MicroStrategy\\Data Sources\n" +
    "or\n" +
    "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\MicroStrategy\\Data Sources\n" +
    "\n" +
    "To connect to a remote Intelligence Server that has not yet been registered on the local computer, when a Project Source pointing to this Intelligence Server is not yet defined, create this Project Source first in MicroStrategy.");
    public static final TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_source_name_default", "MicroStrategy Tutorial (Direct)");
    public static final TextLiteral BP_LOGIN_PROJECT_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_name_name", "Project(s)");
    public static final TextLiteral BP_LOGIN_PROJECT_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_name_desc", "Enter the name(s) of the Project or projects that you want to connect to in the selected Project Source.");
    public static final TextLiteral BP_LOGIN_PROJECT_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_name_default", "MicroStrategy Tutorial");
    public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login user");
    public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "The user name used to connect to the Project Source.\n" +
    "\n" +
    "This ${BridgeLib.import_bridge_name} is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n" +
    "\n" +
    "Refer to the tool documentation on permissions and security for more details.");
    public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "Administrator");
    public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login password");
    public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "The password used to connect to the Project Source.");
    public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_NAME = COLLECTION.new TextLiteral("bp_default_language_name", "Default language");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_DESC = COLLECTION.new TextLiteral("bp_default_language_desc", "Specify the language you would like to use.\n" +
    "Only MicroStrategy versions 9.x support multiple languages.");
    /**
     * Each language choice has its own key so that the label shown for a choice can be looked up
     * apart from the others. The labels name the language and, where the key has two parts, the
     * region.
     */
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA = COLLECTION.new TextLiteral("bp_default_language_enum_chinese_china", "Chinese (Simplified)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN = COLLECTION.new TextLiteral("bp_default_language_enum_chinese_taiwan", "Chinese (Traditional)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES = COLLECTION.new TextLiteral("bp_default_language_enum_english_united_states", "English (United States)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE = COLLECTION.new TextLiteral("bp_default_language_enum_french_france", "French (France)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY = COLLECTION.new TextLiteral("bp_default_language_enum_german_germany", "German (Germany)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY = COLLECTION.new TextLiteral("bp_default_language_enum_italian_italy", "Italian (Italy)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_JAPANESE = COLLECTION.new TextLiteral("bp_default_language_enum_japanese", "Japanese");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_KOREAN = COLLECTION.new TextLiteral("bp_default_language_enum_korean", "Korean");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL = COLLECTION.new TextLiteral("bp_default_language_enum_portuguese_brazil", "Portuguese (Brazil)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN = COLLECTION.new TextLiteral("bp_default_language_enum_spanish_spain", "Spanish (Spain)");
    public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN = COLLECTION.new TextLiteral("bp_default_language_enum_swedish_sweden", "Swedish (Sweden)");
    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_name", "Data model table design level");
    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_desc", "Controls the design level of the imported tables. It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support this concept, where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n" +
    "\n" +
    "'Logical and physical'\n" +
    "Tables will appear in both in the logical view and in the physical view of the model.\n" +
    "\n" +
    "'Physical'\n" +
    "Tables will appear only in the physical view of the model.");
    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_enum_physical", "Physical");
    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_enum_logical_and_physical", "Logical and physical");
    public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
    public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "Select the version of MicroStrategy.");
    public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_version_enum_auto_detect", "Auto detect");
    public static final TextLiteral BP_VERSION_ENUM_11_0_0 = COLLECTION.new TextLiteral("bp_version_enum_11_0_0", "11.x");
    public static final TextLiteral BP_VERSION_ENUM_10_5_0 = COLLECTION.new TextLiteral("bp_version_enum_10_5_0", "10.5 to 10.8");
    public static final TextLiteral BP_VERSION_ENUM_9_0_0 = COLLECTION.new TextLiteral("bp_version_enum_9_0_0", "9.x to 10.4");
    public static final TextLiteral BP_VERSION_ENUM_8_0_0 = COLLECTION.new TextLiteral("bp_version_enum_8_0_0", "8.0.0 to 8.1.2");
    public static final TextLiteral BP_VERSION_ENUM_7_5_2 = COLLECTION.new TextLiteral("bp_version_enum_7_5_2", "7.5.2");
    public static final TextLiteral BP_VERSION_ENUM_7_5_0 = COLLECTION.new TextLiteral("bp_version_enum_7_5_0", "7.5.0");
    public static final TextLiteral BP_VERSION_ENUM_7_0 = COLLECTION.new TextLiteral("bp_version_enum_7_0", "7.0");
    /**
     * Schema-only switch. Its help text tells users that with 'True' only the first project in the
     * 'Project(s)' list is used, and that reports and documents are skipped. With 'False' every
     * listed project is imported with its reports and documents.
     */
    public static final TextLiteral BP_IMPORT_SCHEMA_ONLY_NAME = COLLECTION.new TextLiteral("bp_import_schema_only_name", "Import schema only");
    public static final TextLiteral BP_IMPORT_SCHEMA_ONLY_DESC = COLLECTION.new TextLiteral("bp_import_schema_only_desc", "Select this option to only import the selected project's schema, and skip reports, documents.\n" +
    "Setting this parameter to 'True' is useful to convert the project to a data modeling tool, because these tools do not consume reports.\n" +
    "'True'\n" +
    "Only the selected project's schema is imported. Only the first project in the list given by the 'Project(s)' parameter is considered.\n" +
    "\n" +
    "'False'\n" +
    "The schema for the selected projects are imported, as well as their reports and documents.");
    public static final TextLiteral BP_IMPORT_JOINS_NAME = COLLECTION.new TextLiteral("bp_import_joins_name", "Import joins");
    public static final TextLiteral BP_IMPORT_JOINS_DESC = COLLECTION.new TextLiteral("bp_import_joins_desc", "Should joins be imported?\n" +
    "\n" +
    "'True'\n" +
    "The joins are imported.\n" +
    "\n" +
    "'False'\n" +
    "The joins are not imported.");
    public static final TextLiteral BP_IMPORT_HIERARCHIES_NAME = COLLECTION.new TextLiteral("bp_import_hierarchies_name", "Import hierarchies");
    public static final TextLiteral BP_IMPORT_HIERARCHIES_DESC = COLLECTION.new TextLiteral("bp_import_hierarchies_desc", "Should hierarchies be imported?\n" +
    "\n" +
    "'True'\n" +
    "The hierarchies are imported.\n" +
    "\n" +
    "'False'\n" +
    "The hierarchies are not imported.");
    public static final TextLiteral BP_TODO_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_todo_directory_name", "TODO directory");
    public static final TextLiteral BP_TODO_DIRECTORY_DESC = COLLECTION.new TextLiteral("bp_todo_directory_desc", "");
    public static final TextLiteral BP_TODO_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral("bp_todo_directory_default", "");
    public static final TextLiteral BP_OBJECT_TYPE_NAME = COLLECTION.new TextLiteral("bp_object_type_name", "Object Type");
    public static final TextLiteral BP_OBJECT_TYPE_DESC = COLLECTION.new TextLiteral("bp_object_type_desc", "");
    public static final TextLiteral BP_OBJECT_TYPE_DEFAULT = COLLECTION.new TextLiteral("bp_object_type_default", "");
    public static final TextLiteral BP_LAST_IMPORT_DATE_NAME = COLLECTION.new TextLiteral("bp_last_import_date_name", "Last Import Date");
    public static final TextLiteral BP_LAST_IMPORT_DATE_DESC = COLLECTION.new TextLiteral("bp_last_import_date_desc", "");
    public static final TextLiteral BP_LAST_IMPORT_DATE_DEFAULT = COLLECTION.new TextLiteral("bp_last_import_date_default", "");
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}\n" +
    "\n" +
    "MICROSTRATEGY OPTIONS\n" +
    "-r\n" +
    "Remove the report pages and their graphical structure.\n" +
    "\n" +
    "-sf\n" +
    "Skip importing filters.\n" +
    "\n" +
    "-sp\n" +
    "Skip importing prompts.\n" +
    "\n" +
    "-spv\n" +
    "Skip importing creation, modification date and author for schema objects.\n" +
    "\n" +
    "-folders.exclude < file path>\n" +
    "The folders.exclude option allows you to exclude folders within a project. You have to specify path to file with list of MicroStrategy folder paths.\n" +
    "-folders.exclude E:\\Microstrategy\\folders.txt\n" +
    "folders.txt file contains for example two folder paths\n" +
    "  \\MicroStrategy Tutorial\\Object Templates\n" +
    "  \\MicroStrategy Tutorial\\Profiles");
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

    /**
     * Runtime messages start here. Numbered slots such as {0} and {1} mark where the caller's
     * values go, and the slot numbers show which value each message expects in which position.
     * This progress line takes an object kind in {0} and an object name in {1}.
     */
    public static final TextLiteral MSTR_I_PROGRESS_INDICATOR = COLLECTION.new TextLiteral("mstr_i_progress_indicator", "Importing object {0} with name '{1}'");
    public static final TextLiteral MSTR_I_OBJECT_NOT_FOUND = COLLECTION.new TextLiteral("mstr_i_object_not_found", "Object not found {0}");
    public static final TextLiteral MSTR_I_CANNOT_START_MICROSTRATEGY = COLLECTION.new TextLiteral("mstr_i_cannot_start_microstrategy", "Could not initialize MicroStrategy COM API. Error code={0}. Message: {1}");
    public static final TextLiteral MSTR_I_STARTED_MICROSTRATEGY = COLLECTION.new TextLiteral("mstr_i_started_microstrategy", "Started MicroStrategy API");
    public static final TextLiteral MSTR_I_CANNOT_RETRIEVE_PROJECTSOURCE = COLLECTION.new TextLiteral("mstr_i_cannot_retrieve_projectsource", "Could not find the Project Source '{0}'");
    public static final TextLiteral MSTR_I_FOUND_PROJECTSOURCE = COLLECTION.new TextLiteral("mstr_i_found_projectsource", "Found Project Source '{0}'");
    public static final TextLiteral MSTR_I_PROJECTSOURCE_LOGIN_FAILED = COLLECTION.new TextLiteral("mstr_i_projectsource_login_failed", "Failed to login to the Project Source '{0}'. {1}");
    public static final TextLiteral MSTR_I_PROJECTSOURCE_LOGIN_SUCCESS = COLLECTION.new TextLiteral("mstr_i_projectsource_login_success", "Login to the Project Source '{0}' successful");
    /**
     * Takes two slots: the project that was not found in {0}, and the project source that was
     * searched in {1}.
     */
    public static final TextLiteral MSTR_I_CANNOT_RETRIEVE_PROJECT = COLLECTION.new TextLiteral("mstr_i_cannot_retrieve_project", "Could not find the Project '{0}' in the current Project Source '{1}'");
    public static final TextLiteral MSTR_I_FOUND_PROJECT = COLLECTION.new TextLiteral("mstr_i_found_project", "Found Project '{0}'");
    public static final TextLiteral MSTR_I_PROJECT_LOGIN_FAILED = COLLECTION.new TextLiteral("mstr_i_project_login_failed", "Failed to login to the Project '{0}'. {1}");
    public static final TextLiteral MSTR_I_PROJECT_LOGIN_SUCCESS = COLLECTION.new TextLiteral("mstr_i_project_login_success", "Login to the Project '{0}' successful");
    public static final TextLiteral MSTR_I_IMPORTING_PROJECT = COLLECTION.new TextLiteral("mstr_i_importing_project", "Importing Project '{0}'...");
    public static final TextLiteral MSTR_I_IMPORTING_FOLDERS = COLLECTION.new TextLiteral("mstr_i_importing_folders", "Importing Folders...");
    public static final TextLiteral MSTR_I_IMPORTING_DBTABLES = COLLECTION.new TextLiteral("mstr_i_importing_dbtables", "Importing Warehouse Tables...");
    public static final TextLiteral MSTR_I_IMPORTING_LOGICALTABLES = COLLECTION.new TextLiteral("mstr_i_importing_logicaltables", "Importing Logical Tables...");
    public static final TextLiteral MSTR_I_IMPORTING_ATTRIBUTES = COLLECTION.new TextLiteral("mstr_i_importing_attributes", "Importing Attributes...");
    public static final TextLiteral MSTR_I_IMPORTING_HIERARCHIES = COLLECTION.new TextLiteral("mstr_i_importing_hierarchies", "Importing Hierarchies...");
    public static final TextLiteral MSTR_I_IMPORTING_METRICS = COLLECTION.new TextLiteral("mstr_i_importing_metrics", "Importing Metrics...");
    public static final TextLiteral MSTR_I_IMPORTING_FILTERS = COLLECTION.new TextLiteral("mstr_i_importing_filters", "Importing Filters...");
    public static final TextLiteral MSTR_I_IMPORTING_FACTS = COLLECTION.new TextLiteral("mstr_i_importing_facts", "Importing Facts...");
    public static final TextLiteral MSTR_I_IMPORTING_JOINS = COLLECTION.new TextLiteral("mstr_i_importing_joins", "Importing Joins...");
    public static final TextLiteral MSTR_I_IMPORTING_PROMPTS = COLLECTION.new TextLiteral("mstr_i_importing_prompts", "Importing Prompts...");
    public static final TextLiteral MSTR_I_POST_PROCESSING = COLLECTION.new TextLiteral("mstr_i_post_processing", "Post-processing the imported project...");
    public static final TextLiteral MSTR_I_CANNOT_LOAD_REPORT = COLLECTION.new TextLiteral("mstr_i_cannot_load_report", "An error occurred while loading Report '{0}'. {1}");
    public static final TextLiteral MSTR_I_CORRUPTED_ATTRIBUTE = COLLECTION.new TextLiteral("mstr_i_corrupted_attribute", "An error occurred while importing Attribute '{0}' and AttributeForm '{1}'");
    public static final TextLiteral MSTR_I_IMPORTING_REPORTS = COLLECTION.new TextLiteral("mstr_i_importing_reports", "Importing Reports...");
    public static final TextLiteral MSTR_I_ERROR_IMPORTING_REPORT = COLLECTION.new TextLiteral("mstr_i_error_importing_report", "An error occurred while importing '{0}'. {1}");
    public static final TextLiteral MSTR_I_IMPORTING_DOCUMENTS = COLLECTION.new TextLiteral("mstr_i_importing_documents", "Importing Documents...");
    public static final TextLiteral MSTR_I_ERROR_IMPORTING_OBJECT = COLLECTION.new TextLiteral("mstr_i_error_importing_object", "An error occurred while importing the '{0}' object '{1}'. {2}");
    public static final TextLiteral GENERIC_ERROR = COLLECTION.new TextLiteral("generic_error", "{0}");
    public static final TextLiteral MSTR_I_CONNECTED_TO_SERVER_VERSION = COLLECTION.new TextLiteral("mstr_i_connected_to_server_version", "Connected to server '{0}' version '{1}'");
    /**
     * Hierarchy loop warning with three slots: the hierarchy in {0}, then the parent level in {1}
     * and the child level in {2} that form the loop.
     */
    public static final TextLiteral MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL = COLLECTION.new TextLiteral("mstr_i_hierarchy_loop_parent_to_child_level", "Hierarchy '{0}' contains a loop between parent level '{1}' and child level '{2}'.");
    public static final TextLiteral COULD_NOT_DETECT_MSTR_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_mstr_installation", "Could not detect MicroStrategy installation. Please verify the MicroStrategy client software is correctly installed.");
    public static final TextLiteral COULD_NOT_DETECT_CLIENT_VERSION = COLLECTION.new TextLiteral("could_not_detect_client_version", "Could not detect MicroStrategy client version.");
    public static final TextLiteral DETECTED_CLIENT_VERSION = COLLECTION.new TextLiteral("detected_client_version", "Detected MicroStrategy client version '{0}' (Release '{1}')");
    public static final TextLiteral VERSION_MISMATCH = COLLECTION.new TextLiteral("version_mismatch", "Bridge version '{0}' may not work with MicroStrategy client version '{1}'.");
    public static final TextLiteral UNKNOWN_CLIENT_VERSION = COLLECTION.new TextLiteral("unknown_client_version", "MicroStrategy version '{0}' is not recognized by this bridge. Please specify the version explicitly.");
    public static final TextLiteral MSTR_I_IMPORTING_CONSOLIDATIONS = COLLECTION.new TextLiteral("mstr_i_importing_consolidations", "Importing Consolidations...");
    /**
     * Takes the object kind in {0} and its name in {1}. The text says the expression was nested
     * too deeply to read, not that the object itself failed to import.
     */
    public static final TextLiteral MSTR_I_DEEPLY_NESTED_EXPRESSION = COLLECTION.new TextLiteral("mstr_i_deeply_nested_expression", "The {0} '{1}' has too deeply nested expression, and the expression text could not be retrieved.");
    public static final TextLiteral NO_DEFAULT_CONNECTION = COLLECTION.new TextLiteral("no_default_connection", "Could not detect the project's default database instance.");
    public static final TextLiteral DEFAULT_CONNECTION = COLLECTION.new TextLiteral("default_connection", "Detected the project's default database instance '{0}'.");
    public static final TextLiteral DATABASE_INSTANCE_NOT_FOUND = COLLECTION.new TextLiteral("database_instance_not_found", "Could not find database instance with ID '{0}'.");
    public static final TextLiteral REPORT_TYPE_NOT_SUPPORTED = COLLECTION.new TextLiteral("report_type_not_supported", "The report '{0}' of type '{1}' has limited support.");
    public static final TextLiteral DELETING_EMPTY_CONNECTION = COLLECTION.new TextLiteral("deleting_empty_connection", "Deleting empty connection '{0}'");
    public static final TextLiteral ERROR_IMPORTING_PROJECT = COLLECTION.new TextLiteral("error_importing_project", "An error occurred while importing Project '{0}'. {1}");
    public static final TextLiteral MSTR_CANNOT_CREATE_TABLE_FROM_SQL = COLLECTION.new TextLiteral("mstr_cannot_create_table_from_sql", "Unable to find source table for SQL-based table '{0}'. Select statement: '{1}'");
    public static final TextLiteral DATASOURCE_INIT_FAILED = COLLECTION.new TextLiteral("datasource_init_failed", "DataSource initialization failed: '{0}'");
    /**
     * Warning for a report whose database instance cannot be determined. The text itself states
     * the fallback, using the primary instance, so it should be kept in step with whatever the
     * calling code actually does.
     */
    public static final TextLiteral MSTR_UNABLE_DETECT_REPORT_DB_INSTANCE = COLLECTION.new TextLiteral("mstr_unable_detect_report_db_instance", "Unable to determine database instance for report '{0}'. Using primary.");
    public static final TextLiteral MSTR_I_IMPORTING_SHORTCUTS = COLLECTION.new TextLiteral("mstr_i_importing_shortcuts", "Importing Shortcuts...");
    public static final TextLiteral PROJECT_LAST_MODIFICATION_DATE = COLLECTION.new TextLiteral("project_last_modification_date", "The project '{0}' was last modified on {1}.");
    public static final TextLiteral REPLACING_SPECIAL_CHARACTER = COLLECTION.new TextLiteral("replacing_special_character", "Replaced special characters, new name is '{0}'.");
    /**
     * The text says the report is skipped, so this message stands for a report being dropped from
     * the import, not just a warning about it.
     */
    public static final TextLiteral ERROR_GET_REPORT_TYPE = COLLECTION.new TextLiteral("error_get_report_type", "Could not retrieve the report type for report '{0}'. Skipping it.");
    public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
    public static final TextLiteral SCHEMA_IMPORT_ERROR = COLLECTION.new TextLiteral("schema_import_error", "An error occurred while importing schema for project '{0}'");
    public static final TextLiteral MSTR_I_ERROR_RUNNIG_TASK = COLLECTION.new TextLiteral("mstr_i_error_runnig_task", "An error occurred while running task. {0}");
    public static final TextLiteral MSTR_I_RETRIVING_PROJECT_STRUCTURE = COLLECTION.new TextLiteral("mstr_i_retriving_project_structure", "Retrieving project structure...");
    public static final TextLiteral MSTR_I_IMPORTING_SCHEMA = COLLECTION.new TextLiteral("mstr_i_importing_schema", "Importing Schema for project '{0}'...");
    public static final TextLiteral MSTR_I_IMPORTING_DOCUMENTS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_documents_task", "Importing {0} Documents  for Project '{1}'...");
    public static final TextLiteral MSTR_I_IMPORTING_REPORTS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_reports_task", "Importing {0} Reports for Project '{1}'...");
    public static final TextLiteral MSTR_I_IMPORTED_REPORT = COLLECTION.new TextLiteral("mstr_i_imported_report", "Imported {0} Reports for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORTED_DOCUMENT = COLLECTION.new TextLiteral("mstr_i_imported_document", "Imported {0} Documents for Project '{1}'.");
    public static final TextLiteral MSTR_I_FAILED_REPORT = COLLECTION.new TextLiteral("mstr_i_failed_report", "Failed {0} Reports for Project '{1}'.");
    public static final TextLiteral MSTR_I_FAILED_DOCUMENT = COLLECTION.new TextLiteral("mstr_i_failed_document", "Failed {0} Documents for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY = COLLECTION.new TextLiteral("mstr_i_import_schema_successfully", "Schema for project '{0}' imported successfully.");
    /**
     * Takes the content name in {0}. The text says content with no model is removed, so the
     * message reports a deletion and not only a warning.
     */
    public static final TextLiteral MSTR_I_CONTENT_WITHOUT_MODEL = COLLECTION.new TextLiteral("mstr_i_content_without_model", "Content '{0}' does not have the model and is deleted.");
    public static final TextLiteral MSTR_I_IMPORTING_METRICS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_metrics_task", "Importing {0} Metrics  for Project '{1}'...");
    public static final TextLiteral MSTR_I_IMPORTED_METRIC = COLLECTION.new TextLiteral("mstr_i_imported_metric", "Imported {0} Metrics for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORTED_FILTER = COLLECTION.new TextLiteral("mstr_i_imported_filter", "Imported {0} Filters for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORTED_PROMPT = COLLECTION.new TextLiteral("mstr_i_imported_prompt", "Imported {0} Prompts for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORTED_CONSOLIDATION = COLLECTION.new TextLiteral("mstr_i_imported_consolidation", "Imported {0} Consolidations for Project '{1}'.");
    public static final TextLiteral MSTR_I_IMPORTING_FILTERS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_filters_task", "Importing {0} Filters  for Project '{1}'...");
    public static final TextLiteral MSTR_I_IMPORTING_PROMPTS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_prompts_task", "Importing {0} Prompts  for Project '{1}'...");
    public static final TextLiteral MSTR_I_IMPORTING_CONSOLIDATIONS_TASK = COLLECTION.new TextLiteral("mstr_i_importing_consolidations_task", "Importing {0} Consolidations  for Project '{1}'...");
    public static final TextLiteral MSTR_I_FAILED_FILTER = COLLECTION.new TextLiteral("mstr_i_failed_filter", "Failed {0} Filters for Project '{1}'.");
    public static final TextLiteral MSTR_I_FAILED_PROMPT = COLLECTION.new TextLiteral("mstr_i_failed_prompt", "Failed {0} Prompts for Project '{1}'.");
    public static final TextLiteral MSTR_I_FAILED_METRIC = COLLECTION.new TextLiteral("mstr_i_failed_metric", "Failed {0} Metrics for Project '{1}'.");
    public static final TextLiteral MSTR_I_FAILED_CONSOLIDATION = COLLECTION.new TextLiteral("mstr_i_failed_consolidation", "Failed {0} Consolidations for Project '{1}'.");
    /**
     * Permission warning for incremental import. The text says that without audit rights on the
     * change journal, change detection cannot be complete.
     */
    public static final TextLiteral MSTR_I_CANNOT_READ_JOURNAL = COLLECTION.new TextLiteral("mstr_i_cannot_read_journal", "Login user does not have permission to read Change Journal. Bridge uses Change Journal in incremental import to detect changes in project. Please add Audit change journal permission to achive complete incrimental import functionality.");

    /**
     * Looks up a literal by its key string, for example get("bp_version_name"), by passing the key
     * to the single collection instance. What is returned for an unknown key depends on getLiteral
     * in the base class. Because lookup goes through COLLECTION, calling get also triggers this
     * class's static initialization, so all constants above exist before the lookup runs.
     */
    public static final TextLiteral get(String name){
        return COLLECTION.getLiteral(name);
    }
}
