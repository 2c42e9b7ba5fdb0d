/*
 * Holds the user-facing texts of one import bridge as a fixed set of TextLiteral constants, each
 * built from a lookup key and its default English text. All of them are created through one
 * private collection instance, which is made when the class is first loaded. Because every
 * constant is an inner-class instance of that collection, the collection must exist before any
 * constant is initialized. Callers either use a constant directly or pass its key to get, which
 * asks the same collection for the literal. The texts fall into parameter groups (label,
 * description, default), then progress, error, warning and debug messages whose numbered braces
 * mark where values go.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that its inner class TextLiteral can be named here unqualified
 * and created with COLLECTION.new. Each literal is then bound to this collection instead of a
 * standalone object.
 */
public class MicrosoftSqlServerRepositoryAsRsImportLiterals extends TextLiteralCollection
{
    /**
     * Private, so code outside the class cannot build a second collection; the only instance is
     * the one stored in COLLECTION.
     */
    private MicrosoftSqlServerRepositoryAsRsImportLiterals()
    {
        // Passes the collection name to the superclass. It is a separate string from every literal
        // key below, and changing it does not rename any key.
        super("MicrosoftSqlServerRepositoryAsRsImport");
    }
    /**
     * Must stay declared above every TextLiteral field. Static fields initialize in source order,
     * so a literal placed earlier would evaluate COLLECTION.new while COLLECTION is still null.
     * That throws a NullPointerException and fails class initialization. The field is not final,
     * but nothing in this class reassigns it.
     */
    private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerRepositoryAsRsImportLiterals();
    /**
     * Looks a literal up by key in the same collection the constants were created in, so
     * get("bp_rs_host_name") reaches the text of BP_RS_HOST_NAME. What comes back for an unknown
     * key is decided by getLiteral.
     */
    public static final TextLiteral get(String key) { return COLLECTION.getLiteral(key); }

    /**
     * Main help text for the variant that reads both Reporting and Analysis content. Its pieces
     * are joined with + into one string: paragraphs are separated by a blank line ("\n\n"), while
     * a heading is followed by a single "\n". In this file each constant is named after its key in
     * upper case, so a key and its constant name change together.
     */
    public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserverrepositoryasrs_import_description", 
        "The bridge imports Reports and Analysis (OLAP Models) databases from a corresponding SQL Server Repository using the SQL Server SDK APIs, including the Reporting Services Web Service and Analysis Management Objects (AMO).\n\n" +
        "Once all of the metadata is imported, the Analysis database Models will be stitched (mapped for lineage reporting) to the associated Reports.\n\n" +
        "SUPPORT:\n" +
        "When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.   " +
        "In order to provide a complete set of source metadata to reproduce the issue, please export and attach the Report (RDL) and Analysis Databases (XMLA) " +
        "files.  As always, attach the MIMB Log file, as well.\n" +
        "REQUIREMENTS\n" +
        "In order for this bridge to connect to the SQL Server Repositories and import, it is necessary to ensure that the SQL Server is installed properly and corresponding services are running. As well you need to have installed IIS 5.0 or later. Make sure that you are able to connect to the Reporting Service through Microsoft Internet Explorer 6.0 SP1 or later.  " +
        "This bridge connects to the SQL Analysis Services using the Analysis Services Management Objects (AMO). AMO client libraries are available as installable packages from NuGet.org and the bridge loads it automatically with Miscellaneous -d. You have to install these components with first running. The bridge uses Windows Authentication to connect to Report and Analysis Services. Please be sure the application is logged into Windows Domain as a User which has appropriate rights to the objects you wish to import.\n\n" +
        "FREQUENTLY ASKED QUESTIONS\n" +
        "Q. How should I select which metadata is imported?\n" + 
        "A. In the Data Sources bridge parameter you should choose a set of DataSources.\n\n" +
        "Q. How do I prevent the Analysis databases from importing?\n" +
        "A. Leave the Analysis Server bridge parameter empty.\n\n" +
        "Q. How do I import the entire Report Service Repository content?\n" +
        "A. Enter a '/' into Data Source(s) bridge parameter.\n\n" +
        "LIMITATIONS\n" +
        "Refer to the current general known limitations at http://docs.example/Products/MIMB/MIMBKnownLimitations.html or bundled in Documentation/ReadMe/MIMBKnownLimitations.html\n\n" +
        "SUPPORT\n" +
        "Provide a troubleshooting package with debug log. Debug log can be set in the UI or in conf/conf.properties with MIR_LOG_LEVEL=6");
    /**
     * Shorter help text for the variant limited to Reporting content. It has no Analysis Server or
     * Miscellaneous material, and its question section holds only "n/a".
     */
    public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserverrepositoryrs_import_description", 
        "The bridge imports SSRS Reports from a corresponding SQL Server Repository using the SQL Server SDK APIs.\n\n" +
        "REQUIREMENTS\n" +
        "In order for this bridge to connect to the SQL Server Repository and import, it is necessary to ensure that the SQL Server Client Components are installed properly and corresponding services are running locally or in your local network. The bridge uses Windows Authentication to connect to Reporting Services. Please be sure the application is logged into Windows Domain as a User which has appropriate rights to the objects you wish to import.\n\n" +
        "FREQUENTLY ASKED QUESTIONS\n" +
        "n/a\n\n" +
        "LIMITATIONS\n" +
        "Refer to the current general known limitations at http://docs.example/Products/MIMB/MIMBKnownLimitations.html or bundled in Documentation/ReadMe/MIMBKnownLimitations.html\n\n" +
        "SUPPORT\n" +
        "Provide a troubleshooting package with debug log. Debug log can be set in the UI or in conf/conf.properties with MIR_LOG_LEVEL=6");
    /**
     * Label of the server address parameter. From here on, each parameter has a _NAME label, a
     * _DESC explanation and usually a _DEFAULT value. Some default keys drop the RS part, for
     * example bp_host_default.
     */
    public static final TextLiteral BP_RS_HOST_NAME = COLLECTION.new TextLiteral("bp_rs_host_name", 
        "Report Server URL");
    public static final TextLiteral BP_RS_HOST_DESC = COLLECTION.new TextLiteral("bp_rs_host_desc", 
        "Report server well-formed URL starting with http:// or https://.  For report server running in native mode, the path to the report server where the necessary reports are located (e.g. http://servername/reportserver or http://servername:portnumber/reportserver). For report server running in SharePoint integrated mode, the URL of the SharePoint site where the reports are deployed, e.g. http://servername)");
    /**
     * The default address targets a report server on the local machine, in the native-mode form
     * the description above shows.
     */
    public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", 
        "http://localhost/ReportServer");
    public static final TextLiteral BP_RS_USER_NAME = COLLECTION.new TextLiteral("bp_rs_user_name", 
        "Report Server User");
    /**
     * The text starts with two spaces, which are part of the literal, as in the secret description
     * below.
     */
    public static final TextLiteral BP_RS_USER_DESC = COLLECTION.new TextLiteral("bp_rs_user_desc", 
        "  The User value can be a user name, a client id, or others (it can even be empty) depending on the authorization method. Refer to the AUTHORIZATION section of this bridge's main documentation.");
    /**
     * Empty default, in line with the description, which allows an empty user for some
     * authorization methods.
     */
    public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", 
        "");
    public static final TextLiteral BP_RS_SECRET_NAME = COLLECTION.new TextLiteral("bp_rs_secret_name", 
        "Report Server Secret");
    public static final TextLiteral BP_RS_SECRET_DESC = COLLECTION.new TextLiteral("bp_rs_secret_desc", 
        "  The Secret value can be a password, a secret id, or others (it can even be empty) depending on the authorization method. Refer to the AUTHORIZATION section of this bridge's main documentation.");
    /**
     * Empty default for the secret, matching the user default above.
     */
    public static final TextLiteral BP_SECRET_DEFAULT = COLLECTION.new TextLiteral("bp_secret_default", 
        "");
    public static final TextLiteral BP_AS_HOST_NAME = COLLECTION.new TextLiteral("bp_as_host_name", 
        "Analysis Server instance");
    /**
     * The Java literal holds four backslashes, which compile to two backslash characters. The
     * stored text therefore reads hostname\\instance.
     */
    public static final TextLiteral BP_AS_HOST_DESC = COLLECTION.new TextLiteral("bp_as_host_desc", 
        "Analysis server instance to connect to (e.g. hostname or hostname\\\\instance). Keep empty if reports do not source from Analysis Server databases.");
    /**
     * Empty by default. The FAQ in the combined description tells users to leave this parameter
     * empty to keep Analysis databases out of the import.
     */
    public static final TextLiteral BP_AS_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_as_host_default", 
        "");
    public static final TextLiteral BP_RS_PROJECT_I_NAME = COLLECTION.new TextLiteral("bp_rs_project_i_name", 
        "Report Server content");
    /**
     * Per this text, several paths are given as one value split at semicolons. For example,
     * "/Testing/Sales Order Detail;/Testing/Private Sources/Multi Source Reports/R_2" has one
     * semicolon and so names two entries. A folder path selects its reports recursively, and a
     * data source path selects the reports that use it.
     */
    public static final TextLiteral BP_RS_PROJECT_I_DESC = COLLECTION.new TextLiteral("bp_rs_project_i_desc", 
        "List of paths in the report repository which identifies reports, data sources, folders to import, e.g.\n\n" + 
        "Single path: /Testing/Sales Order Detail\n\n" +
        "Multiple paths as a semicolon-separated list: /Testing/Sales Order Detail;/Testing/Private Sources/Multi Source Reports/R_2\n\n" +
        "The entire repository: /\n\n" +
        "To select all reports in a folder and its sub-folders please specify the folder path. " +
        "To select all reports that use a shared data source please specify the data source path. " +
        "If the data source type is 'Microsoft SQL Server Analysis Services' please specify its address in the Analysis Server instance parameter.");
    public static final TextLiteral BP_PROJECT_I_DEFAULT = COLLECTION.new TextLiteral("bp_project_i_default", 
        "/*");
    /**
     * Label and description of the version choice. The six _ENUM_ constants that follow supply its
     * display texts, ordered from newest to oldest.
     */
    public static final TextLiteral BP_MSSQL_VERSION_MODE_NAME = COLLECTION.new TextLiteral("bp_mssql_version_mode_name", 
        "SQL Server version");
    public static final TextLiteral BP_MSSQL_VERSION_MODE_DESC = COLLECTION.new TextLiteral("bp_mssql_version_mode_desc", 
        "Version of SQL Server Report and Analysis services.");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2017 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2017", 
        "SQL Server 2017");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2016 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2016", 
        "SQL Server 2016");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2014 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2014", 
        "SQL Server 2014");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2012 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2012", 
        "SQL Server 2012");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2008 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2008", 
        "SQL Server 2008");
    public static final TextLiteral BP_MSSQL_VERSION_ENUM_2005 = COLLECTION.new TextLiteral("bp_mssql_version_enum_2005", 
        "SQL Server 2005");
    /**
     * Label of the free-form options parameter. Its description below groups options under
     * upper-case headings, with each option line followed by its explanation and, where given, an
     * example.
     */
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", 
        "Miscellaneous");
    /**
     * The defaults quoted for -library.packageId, -library.version and -library.filter exist here
     * only as help text. Nothing in this class reads or applies them.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
        "MODEL IMPORT OPTIONS    \n" + 
        "-backup <directory>\n" +
        "Full path of an empty directory to save the metadata input files for further troubleshooting.\n\n" +
        "DATA CONNECTION OPTIONS\n" +
        "Data Connections are produced by the import bridges typically from ETL/DI and BI tools to refer to the source and target data stores they use. These data connections are then used by metadata management tools to connect them (metadata stitching) to their actual data stores (e.g. databases, file system, etc.) in order to produce the full end to end data flow lineage and impact analysis. The name of each data connection is unique by import model. The data connection names used within DI/BI design tools are used when possible, otherwise connection names are generated to be short but meaningful such as the database / schema name, the file system path, or Uniform Resource Identifier (URI).  The following option allows to manipulate connections. These options replaces the legacy options -c, -cd, and -cs.\n\n" +
        "-connection.cast ConnectionName=ConnectionType\n" +
        "Casts a generic database connection (e.g. ODBC/JDBC) to a precise database type (e.g. ORACLE) for SQL Parsing, e.g.\n" +
        "-connection.cast \"My Database\"=\"SQL SERVER\".\n" +
        "The list of supported data store connection types includes:\n" + 
        " ACCESS\n" +
        " CASSANDRA\n" +
        " DB2\n" +
        " DENODO\n" +
        " HIVE\n" +
        " MYSQL\n" +
        " NETEZZA\n" +
        " ORACLE\n" +
        " POSTGRESQL\n" +
        " PRESTO\n" +
        " REDSHIFT\n" +
        " SALESFORCE\n" +
        " SAP HANA\n" +
        " SNOWFLAKE\n" +
        " SQL SERVER\n" +
        " SYBASE\n" +
        " TERADATA\n" +
        " VECTORWISE\n" +
        " VERTICA \n\n" +
        "-connection.rename OldConnection=NewConnection\n" +
        "Renames an existing connection to a new name, e.g.\n" +
        "-connection.rename OldConnectionName=NewConnectionName\n" +
        "Multiple existing database connections can be renamed and merged into one new database connection, e.g.\n" +
        "-connection.rename MySchema1=MyDatabase -connection.rename MySchema2=MyDatabase\n\n" +
        "-connection.split OldConnection.Schema1=NewConnection\n" +
        "Splits a database connection into one or multiple database connections.\n" +
        "A single database connection can be split into one connection per schema, e.g.\n" +
        "-connection.split MyDatabase\n" +
        "All database connections can be split into one connection per schema, e.g.\n" +
        "-connection.split *\n" +
        "A database connection can be explicitly split creating a new database connection by appending a schema name to a database, e.g.\n" +
        "-connection.split MyDatabase.schema1=MySchema1\n\n" +
        "-connection.casesensitive ConnectionName\n" +
        "Overrides the default case insensitive matching rules for the object identifiers inside the specified connection, provided the detected type of the data store by itself supports this configuration (e.g. Microsoft SQL Server, MySql etc.), e.g.\n" + 
        "-connection.casesensitive \"My Database\"\n\n" +
        "ANALYSIS SERVER OPTIONS\n" +
        "-library.packageId\n" + 
        "Specify packageId for NuGet package with Microsoft.AnalysisServices.dll.\n" +
        "Default value is \"Microsoft.AnalysisServices.retail.amd64\".\n\n" + 
        "-library.version\n" +
        "Specify version for NuGet package with Microsoft.AnalysisServices.dll.\n" +
        "Default value is \"19.20.1\".\n\n" +
        "-library.filter\n" +
        "Specify filter for DLLs inside NuGet package. Result must include \"Microsoft.AnalysisServices.dll\".\n" +
        "Default value is \"/lib/net45/\".\n\n" + 
        "-connection.embedded\n" +
        "Enables processing for embedded data sources.\n" +
        "An embedded data source, also known as a report-specific data source, is a data connection that is saved in the report definition. Embedded data source connection information can be used only by the report in which it is embedded.\n\n" +
        "-d\n" +
        "Specify to download NuGet packages if missing. Cache on first download, then reuse.");
    /**
     * The options parameter starts empty, so no extra option is active unless the user types one.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", 
        "");
    /**
     * {0} takes the name of the Analysis database whose import is starting; the report message
     * below uses {0} the same way for a report name.
     */
    public static final TextLiteral MSG_START_IMPORTING_DATABASE = COLLECTION.new TextLiteral("msg_start_importing_database", 
        "Started importing Analysis Service database: {0}");
    public static final TextLiteral MSG_START_IMPORTING_REPORT = COLLECTION.new TextLiteral("msg_start_importing_report", 
        "Started importing Report: {0}");
    /**
     * {0} is the connection and {1} the database. MSG_FOUND_AS_CONNECTION and
     * ERR_AS_DATABASE_PROCESSING_FAILD use the same order, so one pair of arguments fits all three
     * messages.
     */
    public static final TextLiteral MSG_AS_HOST_NOT_SET_BUT_AS_SORCE_EXIST = COLLECTION.new TextLiteral("msg_as_host_not_set_but_as_sorce_exist", 
        "Analysis server host is not set. Skipping Analysis Service database connection '{0}' of database '{1}'.");
    public static final TextLiteral MSG_FOUND_AS_CONNECTION = COLLECTION.new TextLiteral("msg_found_as_connection", 
        "Found Analysis Service database connection '{0}' of database '{1}'.");
    /**
     * {0} is the server being connected to; the Analysis variant below takes its instance name the
     * same way.
     */
    public static final TextLiteral INFO_CONNECTING_TO_RS_SERVER = COLLECTION.new TextLiteral("info_connecting_to_rs_server", 
        "Connecting to Reporting server: {0}");
    public static final TextLiteral INFO_CONNECTING_TO_AS_SERVER = COLLECTION.new TextLiteral("info_connecting_to_as_server", 
        "Connecting to Analysis server: {0}");
    /**
     * Has no braces, so it reads the same whatever arguments are supplied.
     */
    public static final TextLiteral INFO_BROWSE_REPOSITORY_STRUCTURE = COLLECTION.new TextLiteral("info_browse_repository_structure", 
        "Browsing repository structure on Reporting server");
    /**
     * {0} names the model that failed to load and {1} carries the error text reported by the
     * server.
     */
    public static final TextLiteral ERR_FAILED_TO_IMPORT_MODEL = COLLECTION.new TextLiteral("err_failed_to_import_model", 
        "Could not load import model: '{0}'. Server error: '{1}'");
    /**
     * Fixed text with no braces. It points the user at the version choice and the installation,
     * both described in the parameters above.
     */
    public static final TextLiteral ERR_FAILED_TO_INIT_API = COLLECTION.new TextLiteral("err_failed_to_init_api", 
        "Failed to initialize SQL Server API. Check the chosen version and make sure that SQL Server is installed properly.");
    public static final TextLiteral ERR_AS_DATABASE_PROCESSING_FAILD = COLLECTION.new TextLiteral("err_as_database_processing_faild", 
        "Error with processing connection '{0}' of database '{1}'. Skipping database.");
    /**
     * {0} is the content path that could not be found or could not be read with the current role.
     */
    public static final TextLiteral ERROR_UNKNOWN_RS_ENTRY_TYPE = COLLECTION.new TextLiteral("error_unknown_rs_entry_type", 
        "Could not find Report server content at '{0}'. Please make sure the content exists and the used role has permissions to access it.");
    public static final TextLiteral ERROR_NO_VALID_RS_ENTRY_FOR_IMPORT = COLLECTION.new TextLiteral("error_no_valid_rs_entry_for_import", 
        "There is no valid content to import.");
    /**
     * Fixed text that points back to the SQL Server version parameter defined above.
     */
    public static final TextLiteral ERROR_UNEXPECTED_APPLICATION_ERROR = COLLECTION.new TextLiteral("error_unexpected_application_error", 
        "Unexpected application error. Please make sure the SQL Server version number is specified correctly.");
    /**
     * Three slots in this order: {0} the item that was being loaded or written, {1} its path, {2}
     * the message of the failure.
     */
    public static final TextLiteral ERROR_LOAD_WRITE = COLLECTION.new TextLiteral("error_load_write", 
        "Error load or write '{0}' located by path '{1}' with message '{2}'");
    /**
     * {0} is the data source, {1} the Analysis Server it uses, and {2} the server it is compared
     * against.
     */
    public static final TextLiteral WARNING_AS_HOST_DIFFERENT_FROM_DATA_SOURCE = COLLECTION.new TextLiteral("warning_as_host_different_from_data_source", 
        "The selected data source '{0}' is using Analysis Server '{1}' different from '{2}'.");
    /**
     * {0} is the value that was expected, {1} the full connection string searched for it, and {2}
     * the data source that is then skipped.
     */
    public static final TextLiteral WARNING_WRONG_CONNECTION_STRING = COLLECTION.new TextLiteral("warning_wrong_connection_string", 
        "Cannot find expected '{0}' value in the datasource connection string '{1}'. Skipping the datasource '{2}'.");
    /**
     * {0} is the report whose shared data source is missing or no longer valid.
     */
    public static final TextLiteral WARNING_NO_SHARED_CONNECTIONS = COLLECTION.new TextLiteral("warning_no_shared_connections", 
        "The report '{0}' is not connected to valid shared data source, or its data source has been removed.");
    /**
     * {0} is the temporary file and {1} the reason its deletion failed; as a warning, it reports
     * the failure without stopping the import.
     */
    public static final TextLiteral WARNING_TEMP_FILE_DELETE_FAILED = COLLECTION.new TextLiteral("warning_temp_file_delete_failed", 
        "Can't delete temporary file '{0}' because: {1}");
    /**
     * {0} is the item path and {1} the reason it could not be accessed.
     */
    public static final TextLiteral WARNING_ITEM_ACCESS_FAILD = COLLECTION.new TextLiteral("warning_item_access_faild", 
        "Can't access item by path '{0}' because: {1}");
    /**
     * Four slots describing one data source reference: {0} the reference, {1} its shared name, {2}
     * its connection string, {3} its extension.
     */
    public static final TextLiteral DEBUG_DATA_SOURCE = COLLECTION.new TextLiteral("debug_data_source", 
        "Data Source reference '{0}': shared name- '{1}', connection string- '{2}', extension- '{3}'.");
    /**
     * The whole text is {0}, so the formatted message is exactly the single argument given.
     */
    public static final TextLiteral DEBUG_MSG = COLLECTION.new TextLiteral("debug_msg", 
        "{0}");
    /**
     * Four slots: {0} the kind of item, {1} its id, {2} its path, {3} the file it was expected to
     * come from.
     */
    public static final TextLiteral MISSING_FILE = COLLECTION.new TextLiteral("missing_file", 
        "Could not retrieve the {0} with id: {1} and path: {2} from file '{3}'.");
        
}
