/*
 * Runs Impala metadata import by reusing the Hive import bridge. createOptions turns the bridge
 * parameters into a HiveImportOptions: connection and Kerberos settings, lowercased schema text,
 * SerDe jars, worker threads, JVM-wide system properties, miscellaneous options, and schema and
 * table filter printers. getDatabaseImporter then builds one ImpalaDatabaseImporter from those
 * options and returns the same instance on later calls. The candidate JDBC driver classes come
 * from IMPALA_DRIVERS.
 */
package MITI.bridges.impala.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.service.HiveImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sql.JdbcSqlFilterPrinter;
import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

/**
 * ImpalaImportBridge reads metadata from Impala through the Hive import bridge.
 */
public class ImpalaImportBridge extends HiveImportBridge
{
	// Possible JDBC classes
	public static String[] IMPALA_DRIVERS = {"com.cloudera.impala.jdbc4.Driver", "com.cloudera.impala.jdbc41.Driver"};

	@Override
	protected HiveImportOptions createOptions(BridgeOptions options) throws MIRException
	{
		// read the connection properties
		String databricksSecret = options.getValue(MBI_APCHHIVE.BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS, false);
		String jdbcUrl = options.getValue(MBI_APCHHIVE.BP_CLOUDERA_IMPALA_URL, true);
		String schemas = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
		String user = options.getValue(MBI_APCHHIVE.BP_HIVE_USER, false);
		String password = options.getValue(MBI_APCHHIVE.BP_PASSWORD, false);
		String tables = options.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false);
		String kerberosConfigPath = options.getValue(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false);
		String kerberosKeyTabPath = options.getValue(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false);
		String kerberosUserPrincipal = options.getValue(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false);
		String serDeJars = options.getValue(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false);
		String workerThreads = options.getValue(BLIB.BP_WORKER_THREADS, false);

		// The driver class names come from getJdbcDriverClassNamesList, so the Impala drivers in
		// IMPALA_DRIVERS are the ones offered to the options.
		HiveImportOptions hiveOptions = new HiveImportOptions(getJdbcDriverClassNamesList(), jdbcUrl, kerberosKeyTabPath, user, kerberosUserPrincipal, password, databricksSecret);
		// Only this schema text is lowercased, while the filter parser below gets the schemas
		// value as entered; for example, "Sales" is stored here as "sales" but parsed as "Sales".
		hiveOptions.setSchemasText(schemas == null ? null : schemas.toLowerCase());
		hiveOptions.setSerDeJars(serDeJars);
		hiveOptions.setMaxWorkerThreads(workerThreads);
		// Setting java.security.krb5.conf is process-wide, so it affects every Kerberos use in the
		// JVM, not only this bridge.
		if (kerberosConfigPath != null)
			System.setProperty("java.security.krb5.conf", kerberosConfigPath);

		// Use HADOOP_HOME as the Hadoop home directory, falling back to the driver directory
		String bridgeHome = options.getValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, true);
		String hadoopHome = System.getenv("HADOOP_HOME");
		// For example, when HADOOP_HOME is unset, hadoop.home.dir becomes the driver directory
		// parameter value; otherwise the environment value wins.
		if (hadoopHome == null)
		{
			System.setProperty("hadoop.home.dir", bridgeHome);
		}
		else
		{
			System.setProperty("hadoop.home.dir", hadoopHome);
		}

		// The miscellaneous options are applied after the base settings above and before the
		// filter printers are attached.
		setMiscellaneous(options, hiveOptions);

		// The schema and table filter texts are parsed separately, and each printer is told
		// whether it targets schema names or table names.
		SqlFilterParser schemaParser = new SqlFilterParser(schemas);
		hiveOptions.setSchemaPrinter(new JdbcSqlFilterPrinter(schemaParser, SqlFilterPrinter.TargetType.Schema));
		SqlFilterParser tableParser = new SqlFilterParser(tables);
		hiveOptions.setTablePrinter(new JdbcSqlFilterPrinter(tableParser, SqlFilterPrinter.TargetType.Table));
		return hiveOptions;
	}

	@Override
	public DatabaseImporter getDatabaseImporter() throws MIRException
	{
		// The importer is built only once and cached in dbImporter, so later option changes do not
		// reach an importer that already exists.
		if (dbImporter == null)
		{
			dbImporter = new ImpalaDatabaseImporter(options);
		}
		return dbImporter;
	}

	@Override
	protected String[] getJdbcDriverClassNamesList()
	{
		return IMPALA_DRIVERS;
	}

}
