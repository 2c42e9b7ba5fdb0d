package MITI.bridges.hive.Import.metastore;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.database.multimodel.ModelItemImporter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sql.JdbcSqlFilterPrinter;
import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.regex.Pattern;

public class HiveMetastoreImportBridge extends ImportBridge 
{
	/** Hive importer */
	protected HiveMetastoreImporter dbImporter = null;

	/**
	 * Replaces/ fixes the DB name as the last part of the connection string, if
	 * needed
	 * 
	 * @param jdbcConnectionString
	 *            Full JDBC connection string
	 * @param metastoreDbName
	 *            Metastore - Oracle SID or dbName
	 * @return Resulting JDBC connection string
	 */
	@SuppressWarnings("nls")
	public static String fixJdbcConnectionStringDbName(String jdbcConnectionString, String metastoreDbName) 
	{
		String result = jdbcConnectionString;
	
		// Null or empty input returns the connection string unchanged.
		if (jdbcConnectionString == null || jdbcConnectionString.isEmpty() || metastoreDbName == null || metastoreDbName.isEmpty()) 
		{
			return result;
		}		
		if (jdbcConnectionString.matches("(?s).*[/:=@]" + Pattern.quote(metastoreDbName) + "([?;&/].*)?")) 
		{ // name already given as a path part, SID or parameter value (all letters compared case-sensitively)
			return result;
		}

		result = jdbcConnectionString;
		// Drop a trailing slash so the appended name gets exactly one separator.
		result = result.replaceFirst("/$", ""); // remove last '/', if any
		if (result.startsWith("jdbc:sqlserver:")) // different format
		{
			if (!result.contains("databaseName")) 
			{
				result += ";databaseName=" + metastoreDbName;
			}
		} 
		else 
		{
			String[] split = result.split("[\\?]");
			if (2 == split.length) 
			{
				result = split[0].replaceFirst("/$", ""); // remove last '/', if any
				result += "/" + metastoreDbName + "?" + split[1];
			} 
			else 
			{
				// With no '?' or more than one, the name is appended at the end.
				result += "/" + metastoreDbName;
			}
		}
		return result;
	}


	/**
	 * Create the HiveOptions out of the given BridgeOptions
	 *
	 */
	@Override
	protected HiveImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException 
	{
		String secretToken = bridgeOptions.getValue(MBI_APCHHIVE.BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS, false);
		// Options read with true are mandatory; the others may be null.
		String driverClass = bridgeOptions.getValue(MBI_APCHHIVE.BP_DRIVER_CLASS, true);
		
		String connection_url = bridgeOptions.getValue(MBI_APCHHIVE.BP_JDBC_URL, true);
	
		String metastoreDbName = bridgeOptions.getValue(MBI_APCHHIVE.BP_METASTORE_DBNAME, false);
		String dbName = bridgeOptions.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
		String username = bridgeOptions.getValue(MBI_APCHHIVE.BP_HIVE_USER_META, false);
		final String password = bridgeOptions.getValue(MBI_APCHHIVE.BP_PASSWORD_META, false);
		/** Get the table pattern */
		String parsedTable = bridgeOptions.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false);

		String fixedJdbcUrl = fixJdbcConnectionStringDbName(connection_url, metastoreDbName);

		HiveImportOptions options = new HiveImportOptions(new String[] {driverClass}, fixedJdbcUrl, null, username, null, password,secretToken);

		options.setSchemasText(dbName == null ? null : dbName.toLowerCase());
		options.setMetastoreDatabaseName(metastoreDbName);

		// Set Miscellaneous bridge text options
		setMiscellaneous(bridgeOptions, options);

		// Check URL only for profiling as it is needed only for profiling
		if (options.isImportProfilingData()) 
		{
			BLIB.DBG_DEBUG.log("As profiling options were provided the '" +
					MBI_APCHHIVE.BP_HIVE_URL.getText() + "' is mandatory."); 
			// The returned value is discarded; the call with true only enforces that the URL is
			// given.
			bridgeOptions.getValue(MBI_APCHHIVE.BP_HIVE_URL, true); // check for null as it is not used directly here
			
		}

		options.setSchemaPrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(dbName), SqlFilterPrinter.TargetType.Schema));
		options.setTablePrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(parsedTable), SqlFilterPrinter.TargetType.Table));

		return options;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId) 
	{
		return parameterId.equals(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId());
	}


	/**
	 * @return dbImporter
	 */
	@Override
	@SuppressWarnings("nls")
	public DatabaseImporter getDatabaseImporter() throws MIRException 
	{
		if (this.dbImporter == null) 
		{
		
			// The importer is built once and cached; the Databricks variant is chosen by a
			// case-sensitive match on the bridge name.
			if ( MITI.bridges.hive.Import.ImportBridge.bridgeName.indexOf("Databricks") != -1) ///Check transparence for databrick/spark
					this.dbImporter = new HiveDatabricksMetastoreImporter(this.options);
			else
					this.dbImporter = new HiveMetastoreImporter(this.options) ;
			
		}
		return this.dbImporter;
	}

	@Override
	public String getSystemType() {
		return "HIVE";
	}

	/**
	 * This bridge serves as both the bridge and the directory importer; without catalog support,
	 * fresh models are typed DATABASE_SCHEMA.
	 */
	@Override
	protected ModelItemImporter getHiveModelImporter() 
	{
		// Hive importing base on streaming instead of directory loading/structure selection.
		return new ModelItemImporter(this, this, false);
	}


}
