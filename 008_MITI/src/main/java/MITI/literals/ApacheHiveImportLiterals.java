/*
 * Holds the English texts of the Hive import bridges: option labels and help, error messages, and
 * one bridge description. Each constant is a TextLiteral inner instance of the single COLLECTION,
 * built from a key and its default text. Options come in pairs: a _NAME label and a _DESC help
 * text. Messages hold placeholders {0} and {1} that the code raising them fills in.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the options and messages of the Hive import bridges (metastore, HiveServer2 and
 * Impala), and the description of the Impala bridge.
 */
public class ApacheHiveImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the static COLLECTION below is the only instance that the literals attach to.
	 */
	private ApacheHiveImportLiterals()
	{
		// Gives the collection its name for TextLiteralCollection; the keys of the literals below
		// belong to this collection.
		super("ApacheHiveImport"); //$NON-NLS-1$
	}

	/**
	 * Must stay above the literals: static fields initialize in textual order.
	 */
	private static TextLiteralCollection COLLECTION = new ApacheHiveImportLiterals();

	/**
	 * The COLLECTION.new form makes each literal an inner object of COLLECTION, so COLLECTION must
	 * already be set when these fields initialize. The "\n\n" in the text separates two paragraphs
	 * of the description.
	 */
	public static final TextLiteral BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_clouderaimpala_import_description", "This bridge imports metadata from Cloudera Impala using its JDBC driver.\n\nThe databases, tables, views and their columns come from the Impala catalog (the Hive metastore), read through SHOW and DESCRIBE FORMATTED statements."); //$NON-NLS-1$ //$NON-NLS-2$

	// Options
	public static final TextLiteral BP_DRIVER_CLASS_NAME = COLLECTION.new TextLiteral("bp_driver_class_name", "Driver class"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The first of the _NAME/_DESC pairs: the short label of an option, then its help text.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_DESC = COLLECTION.new TextLiteral("bp_driver_class_desc", "The JDBC driver class of the metastore database, e.g. org.mariadb.jdbc.Driver, org.postgresql.Driver, oracle.jdbc.OracleDriver."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_JDBC_URL_NAME = COLLECTION.new TextLiteral("bp_jdbc_url_name", "URL"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_JDBC_URL_DESC = COLLECTION.new TextLiteral("bp_jdbc_url_desc", "The JDBC URL of the metastore database server, e.g. jdbc:mariadb://host:3306 or jdbc:postgresql://host:5432/metastore."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_METASTORE_DBNAME_NAME = COLLECTION.new TextLiteral("bp_metastore_dbname_name", "Metastore database"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The help says the name is appended only when the URL does not already name a database.
	 */
	public static final TextLiteral BP_METASTORE_DBNAME_DESC = COLLECTION.new TextLiteral("bp_metastore_dbname_desc", "The name of the metastore database (the Oracle SID), added to the URL when the URL does not name it."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_USER_META_NAME = COLLECTION.new TextLiteral("bp_user_meta_name", "User"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_USER_META_DESC = COLLECTION.new TextLiteral("bp_user_meta_desc", "The user of the metastore database."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_PASSWORD_META_NAME = COLLECTION.new TextLiteral("bp_password_meta_name", "Password"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_PASSWORD_META_DESC = COLLECTION.new TextLiteral("bp_password_meta_desc", "The password of the metastore database user."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_hive_schema_name", "Schema"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Describes the filter syntax that SqlFilterParser reads: items separated by ',' or ';', the %
	 * and _ wildcards, and a "NOT " prefix that excludes a name. The parser also accepts '*' and
	 * '?' as wildcards, which the help leaves out.
	 */
	public static final TextLiteral BP_HIVE_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_hive_schema_desc", "The Hive databases to import, separated by ',' or ';': names with the wildcards % and _, or NOT name to leave one out. Empty imports all."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_TABLE_NAME = COLLECTION.new TextLiteral("bp_hive_table_name", "Table"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The table filter uses the same syntax as the schema filter above.
	 */
	public static final TextLiteral BP_HIVE_TABLE_DESC = COLLECTION.new TextLiteral("bp_hive_table_desc", "The tables and views to import, written as the databases are. Empty imports all."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_URL_NAME = COLLECTION.new TextLiteral("bp_hive_url_name", "Hive URL"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The help ties this URL to the -data.sample option described under Miscellaneous.
	 */
	public static final TextLiteral BP_HIVE_URL_DESC = COLLECTION.new TextLiteral("bp_hive_url_desc", "The JDBC URL of HiveServer2, e.g. jdbc:hive2://host:10000; needed only to sample the data of the tables (Miscellaneous -data.sample)."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS_NAME = COLLECTION.new TextLiteral("bp_secret_azure_access_token_databricks_name", "Access token"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The help says the token serves as the password when no password is given.
	 */
	public static final TextLiteral BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS_DESC = COLLECTION.new TextLiteral("bp_secret_azure_access_token_databricks_desc", "The personal access token of Databricks, the password when no password is given."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_CLOUDERA_IMPALA_URL_NAME = COLLECTION.new TextLiteral("bp_cloudera_impala_url_name", "URL"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_CLOUDERA_IMPALA_URL_DESC = COLLECTION.new TextLiteral("bp_cloudera_impala_url_desc", "The JDBC URL of the Impala daemon, e.g. jdbc:impala://host:21050/default."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_USER_NAME = COLLECTION.new TextLiteral("bp_hive_user_name", "User"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_USER_DESC = COLLECTION.new TextLiteral("bp_hive_user_desc", "The user, without Kerberos."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "The password of the user."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_CONFIG_FILE_NAME = COLLECTION.new TextLiteral("bp_kerberos_config_file_name", "Kerberos configuration file"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_CONFIG_FILE_DESC = COLLECTION.new TextLiteral("bp_kerberos_config_file_desc", "The Kerberos configuration file (krb5.conf)."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_KEYTAB_FILE_NAME = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_name", "Kerberos keytab file"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_KEYTAB_FILE_DESC = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_desc", "The keytab file of the Kerberos principal."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_USER_PROXY_NAME = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_name", "Kerberos principal"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_KERBEROS_USER_PROXY_DESC = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_desc", "The Kerberos principal the bridge connects as, e.g. user@REALM."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_HIVE_SERDE_JARS_NAME = COLLECTION.new TextLiteral("bp_hive_serde_jars_name", "SerDe jars"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Several jar files can be given here, separated by ';'.
	 */
	public static final TextLiteral BP_HIVE_SERDE_JARS_DESC = COLLECTION.new TextLiteral("bp_hive_serde_jars_desc", "The jar files of the SerDe classes of the tables, separated by ';'; the driver is loaded with them."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_JAVA_DRIVER_DIR_NAME = COLLECTION.new TextLiteral("bp_java_driver_dir_name", "Driver location"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Matches appendUserClassPath in HiveImportBridgeInterfaceAbstract, which accepts either one
	 * jar file or a folder whose .jar files are all added.
	 */
	public static final TextLiteral BP_JAVA_DRIVER_DIR_DESC = COLLECTION.new TextLiteral("bp_java_driver_dir_desc", "The folder of the jar files of the JDBC driver (or one jar file)."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Lists two options, one per "\n" line; -data.sample takes a row count N.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Further options:\n-cache.clear imports every database again instead of taking the unchanged ones from the cache;\n-data.sample N samples N rows of each table into the property 'Sample values' of its columns."); //$NON-NLS-1$ //$NON-NLS-2$

	// Messages
	public static final TextLiteral ERR_EXECUTING_QUERY_FAILED = COLLECTION.new TextLiteral("err_executing_query_failed", "The query {0} failed: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {0} is the list of driver class names; per getJdbcDriverClassNamesList, the first class that
	 * loads is used, so this error means none of them loaded.
	 */
	public static final TextLiteral ERR_DRIVER_NOT_FOUND = COLLECTION.new TextLiteral("err_driver_not_found", "None of the JDBC driver classes {0} could be loaded."); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {0} is what the connection was made to and {1} is the cause of the failure.
	 */
	public static final TextLiteral ERR_CONNECTION_FAILED = COLLECTION.new TextLiteral("err_connection_failed", "Cannot connect to {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
}
