/*
 * Declares, as public static constants, the options the Hive import bridges show and the messages
 * they log, each pairing a fixed key with a text key from a literal class. An option constant
 * carries the name its value is passed under, a value type (string, password, file or directory),
 * and a name and a description text. A message constant carries an id and a level. The option
 * texts and the first three messages are resolved in ApacheHiveImportLiterals, and the last three
 * messages in ApacheHiveMetastoreImportLiterals. Nothing here holds state beyond these constants,
 * which are built once when the class loads.
 */
package MITI.messages.MIRApacheHive;

import MITI.literals.ApacheHiveImportLiterals;
import MITI.literals.ApacheHiveMetastoreImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Options and messages of the Hive import bridges: the metastore bridge (its database is read
 * through JDBC), the HiveServer2 bridge and the Impala bridge. Message ids are MBI_APCHHIVE_, the
 * level letter (E error, S status, W warning) and a number.
 */
public class MBI_APCHHIVE
{
	/**
	 * Private, so callers reach the collection name only through prefix().
	 */
	private static final String PREFIX = "ApacheHiveImport"; //$NON-NLS-1$

	/**
	 * @return the name of the literal collection of these bridges.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	// Options of the metastore bridge
	public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("Driver class", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_DRIVER_CLASS_NAME, ApacheHiveImportLiterals.BP_DRIVER_CLASS_DESC, null); //$NON-NLS-1$
	/**
	 * The first argument is the name a value is passed under, and the tests call addOption with
	 * "URL", "User" and "Password". The HiveServer2 and Impala options below reuse those same
	 * three names with their own text keys, so a rename here must be matched in the tests'
	 * addOption calls.
	 */
	public static final BridgeOptionLiteral BP_JDBC_URL = new BridgeOptionLiteral("URL", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_JDBC_URL_NAME, ApacheHiveImportLiterals.BP_JDBC_URL_DESC, null); //$NON-NLS-1$
	/**
	 * HiveMetastoreImportTest expects the bridge to append this database to the URL only when the
	 * URL does not already end with it, so the URL option may stop at host and port.
	 */
	public static final BridgeOptionLiteral BP_METASTORE_DBNAME = new BridgeOptionLiteral("Metastore database", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_METASTORE_DBNAME_NAME, ApacheHiveImportLiterals.BP_METASTORE_DBNAME_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_HIVE_USER_META = new BridgeOptionLiteral("User", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_USER_META_NAME, ApacheHiveImportLiterals.BP_USER_META_DESC, null); //$NON-NLS-1$
	/**
	 * Typed PASSWORD rather than STRING, like the user option above it; the access token two lines
	 * down has the same type.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD_META = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD, ApacheHiveImportLiterals.BP_PASSWORD_META_NAME, ApacheHiveImportLiterals.BP_PASSWORD_META_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_HIVE_URL = new BridgeOptionLiteral("Hive URL", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_HIVE_URL_NAME, ApacheHiveImportLiterals.BP_HIVE_URL_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS = new BridgeOptionLiteral("Access token", BridgeOptionType.PASSWORD, ApacheHiveImportLiterals.BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS_NAME, ApacheHiveImportLiterals.BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS_DESC, null); //$NON-NLS-1$

	// Options of all
	public static final BridgeOptionLiteral BP_HIVE_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_HIVE_SCHEMA_NAME, ApacheHiveImportLiterals.BP_HIVE_SCHEMA_DESC, null); //$NON-NLS-1$
	/**
	 * The tests give both filters as lists, "SALES; h%" for schemas and "orders, big*, employees"
	 * for tables. They expect the matching to ignore case and to honour the % and * patterns.
	 */
	public static final BridgeOptionLiteral BP_HIVE_TABLE = new BridgeOptionLiteral("Table", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_HIVE_TABLE_NAME, ApacheHiveImportLiterals.BP_HIVE_TABLE_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_MISCELLANEOUS_NAME, ApacheHiveImportLiterals.BP_MISCELLANEOUS_DESC, null); //$NON-NLS-1$

	// Options of the HiveServer2 and Impala bridges
	public static final BridgeOptionLiteral BP_CLOUDERA_IMPALA_URL = new BridgeOptionLiteral("URL", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_CLOUDERA_IMPALA_URL_NAME, ApacheHiveImportLiterals.BP_CLOUDERA_IMPALA_URL_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_HIVE_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_HIVE_USER_NAME, ApacheHiveImportLiterals.BP_HIVE_USER_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD, ApacheHiveImportLiterals.BP_PASSWORD_NAME, ApacheHiveImportLiterals.BP_PASSWORD_DESC, null); //$NON-NLS-1$
	/**
	 * Both Kerberos options are FILE typed, so their values are file paths, while the principal
	 * beside them is a plain string.
	 */
	public static final BridgeOptionLiteral BP_KERBEROS_CONFIG_FILE = new BridgeOptionLiteral("Kerberos configuration file", BridgeOptionType.FILE, ApacheHiveImportLiterals.BP_KERBEROS_CONFIG_FILE_NAME, ApacheHiveImportLiterals.BP_KERBEROS_CONFIG_FILE_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_KERBEROS_KEYTAB_FILE = new BridgeOptionLiteral("Kerberos keytab file", BridgeOptionType.FILE, ApacheHiveImportLiterals.BP_KERBEROS_KEYTAB_FILE_NAME, ApacheHiveImportLiterals.BP_KERBEROS_KEYTAB_FILE_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_KERBEROS_USER_PROXY = new BridgeOptionLiteral("Kerberos principal", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_KERBEROS_USER_PROXY_NAME, ApacheHiveImportLiterals.BP_KERBEROS_USER_PROXY_DESC, null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_HIVE_SERDE_JARS = new BridgeOptionLiteral("SerDe jars", BridgeOptionType.STRING, ApacheHiveImportLiterals.BP_HIVE_SERDE_JARS_NAME, ApacheHiveImportLiterals.BP_HIVE_SERDE_JARS_DESC, null); //$NON-NLS-1$
	/**
	 * DIRECTORY typed; ImpalaImportTest creates an empty drivers folder under its temporary home
	 * and passes that path here.
	 */
	public static final BridgeOptionLiteral BP_JAVA_DRIVER_DIR = new BridgeOptionLiteral("Driver location", BridgeOptionType.DIRECTORY, ApacheHiveImportLiterals.BP_JAVA_DRIVER_DIR_NAME, ApacheHiveImportLiterals.BP_JAVA_DRIVER_DIR_DESC, null); //$NON-NLS-1$

	// Messages
	/** {0} the query, {1} the reason. */
	public static final MessageLiteral ERR_EXECUTING_QUERY_FAILED = new MessageLiteral("MBI_APCHHIVE_E0001", ApacheHiveImportLiterals.ERR_EXECUTING_QUERY_FAILED, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0} the driver classes. */
	public static final MessageLiteral ERR_DRIVER_NOT_FOUND = new MessageLiteral("MBI_APCHHIVE_E0002", ApacheHiveImportLiterals.ERR_DRIVER_NOT_FOUND, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0} the URL, {1} the reason. */
	public static final MessageLiteral ERR_CONNECTION_FAILED = new MessageLiteral("MBI_APCHHIVE_E0003", ApacheHiveImportLiterals.ERR_CONNECTION_FAILED, MessageLevel.ERROR); //$NON-NLS-1$
	/**
	 * The ids keep counting across levels (E0001 to E0003, then S0004), so the level letter
	 * changes but each number appears once.
	 */
	public static final MessageLiteral MSG_LOADING_FEATURES = new MessageLiteral("MBI_APCHHIVE_S0004", ApacheHiveMetastoreImportLiterals.MSG_LOADING_FEATURES, MessageLevel.STATUS); //$NON-NLS-1$
	/** {0} the version of the metastore schema, {1} the last modification time of its tables. */
	public static final MessageLiteral MSG_HIVE_DATABASE_VERSION_STATISTICS = new MessageLiteral("MBI_APCHHIVE_S0005", ApacheHiveMetastoreImportLiterals.MSG_HIVE_DATABASE_VERSION_STATISTICS, MessageLevel.STATUS); //$NON-NLS-1$
	/** {0} the table. */
	public static final MessageLiteral WRN_COLUMN_NONAME = new MessageLiteral("MBI_APCHHIVE_W0006", ApacheHiveMetastoreImportLiterals.WRN_COLUMN_NONAME, MessageLevel.WARNING); //$NON-NLS-1$
}
