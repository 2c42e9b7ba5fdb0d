package MITI.bridges.hive.Import;

import MITI.bridges.sql.JdbcSqlFilterPrinter;
import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;

/**
 * The options of a run of a Hive import bridge: how to connect (the JDBC driver classes to try, the
 * URL, the user or Kerberos principal and keytab, the password or Databricks token), which
 * databases and tables to import, and how (SerDe jars, worker threads, data sampling, cache).
 */
public class HiveImportOptions
{
	private final String[] driverClasses;
	private final String jdbcUrl;
	private final String kerberosKeytab;
	private final String user;
	private final String kerberosPrincipal;
	private final String password;
	private final String databricksToken;
	private String schemasText;
	private String metastoreDatabaseName;
	private SqlFilterPrinter schemaPrinter = new JdbcSqlFilterPrinter(new SqlFilterParser(null), SqlFilterPrinter.TargetType.Schema);
	private SqlFilterPrinter tablePrinter = new JdbcSqlFilterPrinter(new SqlFilterParser(null), SqlFilterPrinter.TargetType.Table);
	private String serDeJars;
	private String driverDirectory;
	private int maxWorkerThreads = 1;
	private int sampleRows;
	private String dataUrl;
	private boolean cacheClear;

	/**
	 * @param driverClasses the JDBC driver classes, the first that loads is used.
	 * @param kerberosKeytab the keytab of the Kerberos principal, null or empty without Kerberos.
	 * @param kerberosPrincipal the Kerberos principal, null or empty without Kerberos.
	 * @param databricksToken the access token of Databricks, the password when none is given.
	 */
	public HiveImportOptions(String[] driverClasses, String jdbcUrl, String kerberosKeytab, String user, String kerberosPrincipal, String password,
			String databricksToken)
	{
		this.driverClasses = driverClasses;
		this.jdbcUrl = jdbcUrl;
		this.kerberosKeytab = kerberosKeytab;
		this.user = user;
		this.kerberosPrincipal = kerberosPrincipal;
		this.password = password;
		this.databricksToken = databricksToken;
	}

	public String[] getDriverClasses()
	{
		return driverClasses;
	}

	public String getJdbcUrl()
	{
		return jdbcUrl;
	}

	public String getKerberosKeytab()
	{
		return kerberosKeytab;
	}

	public String getUser()
	{
		return user;
	}

	public String getKerberosPrincipal()
	{
		return kerberosPrincipal;
	}

	public String getPassword()
	{
		return password;
	}

	public String getDatabricksToken()
	{
		return databricksToken;
	}

	/**
	 * @param schemasText the schema filter as the user wrote it (lower case).
	 */
	public void setSchemasText(String schemasText)
	{
		this.schemasText = schemasText;
	}

	public void setMetastoreDatabaseName(String metastoreDatabaseName)
	{
		this.metastoreDatabaseName = metastoreDatabaseName;
	}

	public String getMetastoreDatabaseName()
	{
		return metastoreDatabaseName;
	}

	public void setSchemaPrinter(SqlFilterPrinter schemaPrinter)
	{
		this.schemaPrinter = schemaPrinter;
	}

	public SqlFilterPrinter getSchemaPrinter()
	{
		return schemaPrinter;
	}

	public void setTablePrinter(SqlFilterPrinter tablePrinter)
	{
		this.tablePrinter = tablePrinter;
	}

	public SqlFilterPrinter getTablePrinter()
	{
		return tablePrinter;
	}

	/**
	 * @param serDeJars the jar files of the tables' SerDe classes, separated by ';' (or the path
	 *            separator).
	 */
	public void setSerDeJars(String serDeJars)
	{
		this.serDeJars = serDeJars;
	}

	public String getSerDeJars()
	{
		return serDeJars;
	}

	/**
	 * @param driverDirectory the folder of the driver's jar files (or one jar file).
	 */
	public void setDriverDirectory(String driverDirectory)
	{
		this.driverDirectory = driverDirectory;
	}

	public String getDriverDirectory()
	{
		return driverDirectory;
	}

	/**
	 * @param maxWorkerThreads the number of tables read at the same time; empty or not a number
	 *            for one.
	 */
	public void setMaxWorkerThreads(String maxWorkerThreads)
	{
		try
		{
			this.maxWorkerThreads = Math.max(1, Integer.parseInt(maxWorkerThreads.trim()));
		}
		catch (NullPointerException | NumberFormatException e)
		{
			this.maxWorkerThreads = 1;
		}
	}

	public int getMaxWorkerThreads()
	{
		return maxWorkerThreads;
	}

	/**
	 * @param sampleRows the rows of each table to sample, 0 for none.
	 * @param dataUrl the JDBC URL the data is read from, null for the connection of the import.
	 */
	public void setDataSample(int sampleRows, String dataUrl)
	{
		this.sampleRows = sampleRows;
		this.dataUrl = dataUrl;
	}

	public int getSampleRows()
	{
		return sampleRows;
	}

	public String getDataUrl()
	{
		return dataUrl;
	}

	/**
	 * @return true when the data of the tables is sampled.
	 */
	public boolean isImportProfilingData()
	{
		return sampleRows > 0;
	}

	public void setCacheClear(boolean cacheClear)
	{
		this.cacheClear = cacheClear;
	}

	public boolean isCacheClear()
	{
		return cacheClear;
	}
}
