package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.database.multimodel.ModelItemImporter;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.hive.Import.service.incremental.HiveDatabaseChecksumData;
import MITI.bridges.hive.Import.service.parser.HiveAzureTableDescriptionLoader;
import MITI.bridges.hive.Import.service.parser.HiveTableDescriptionLoader;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Reads the Hive databases through the SQL of the server itself (HiveServer2, Databricks, and
 * Impala in a subclass): SHOW DATABASES, SHOW TABLES IN db, and for each table its description
 * (DESCRIBE FORMATTED, read by the table description loader: the Databricks one when a Databricks
 * token is given). The tables are described by the options' worker threads, each with a
 * connection of its own.
 * <p>
 * The checksum data of a database is its list of tables, with no time: the model of a database
 * stays in the cache and its changes are found table by table (see HiveModelItemImporter).
 */
public class HiveDatabaseImporter extends DatabaseImporter
{
	private boolean initialized;

	public HiveDatabaseImporter(HiveImportOptions options) throws MIRException
	{
		super(options);
	}

	/**
	 * @return the connection of the import, set up (see initConnection) on first use.
	 */
	@Override
	public Connection getConnection() throws MIRException
	{
		Connection connection = super.getConnection();
		if (!initialized)
		{
			initialized = true;
			initConnection(connection, options.getMetastoreDatabaseName());
		}
		return connection;
	}

	/**
	 * Sets up a new connection: makes the catalog, when one is given, the current one (USE
	 * CATALOG, as Databricks has them).
	 */
	protected void initConnection(Connection connection, String catalogName)
	{
		if (!isEmpty(catalogName))
		{
			execute(connection, "USE CATALOG `" + catalogName + "`"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Makes the database the current one of the connection (USE).
	 */
	protected void initSchema(Connection con, Schema schema)
	{
		execute(con, "USE `" + schema.getName() + "`"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void execute(Connection connection, String sql)
	{
		try (Statement s = createStatement(connection))
		{
			s.execute(sql);
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
		}
	}

	/**
	 * @return true when the server lists its databases.
	 */
	protected boolean testConnection(Connection connection)
	{
		if (connection == null)
		{
			return false;
		}
		try
		{
			query(connection, "SHOW DATABASES"); //$NON-NLS-1$
			return connection.getMetaData() != null;
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log("SHOW DATABASES", e.getMessage()); //$NON-NLS-1$
			return false;
		}
	}

	@Override
	public boolean test() throws MIRException
	{
		return testConnection(getConnection());
	}

	@Override
	public String getDbName()
	{
		return "Hive"; //$NON-NLS-1$
	}

	@Override
	public String getDescription()
	{
		return "Hive"; //$NON-NLS-1$
	}

	/**
	 * @return the statement that describes a table, its result rows of three cells.
	 */
	public String buildFormattedText(String schemaName, String tableName)
	{
		return "DESCRIBE FORMATTED " + buildQueryTableName(schemaName, tableName); //$NON-NLS-1$
	}

	/**
	 * @return the rows of the query, each the text of its cells.
	 */
	private List<String[]> query(Connection connection, String sql) throws SQLException
	{
		BLIB.DBG_DEBUG.log(sql);
		List<String[]> rows = new ArrayList<>();
		try (Statement s = createStatement(connection); ResultSet rs = s.executeQuery(sql))
		{
			int n = rs.getMetaData().getColumnCount();
			while (rs.next())
			{
				String[] row = new String[n];
				for (int i = 0; i < n; i++)
				{
					row[i] = rs.getString(i + 1);
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * @return the names the filter keeps, from the column tableName (databaseName for the
	 *         databases) when the result has one (Databricks), else from the first column.
	 */
	private List<String> names(String sql, boolean schemas) throws MIRException
	{
		BLIB.DBG_DEBUG.log(sql);
		List<String> names = new ArrayList<>();
		try (Statement s = createStatement(getConnection()); ResultSet rs = s.executeQuery(sql))
		{
			int column = 1;
			for (int i = rs.getMetaData().getColumnCount(); i > 0; i--)
			{
				if (rs.getMetaData().getColumnLabel(i).equalsIgnoreCase(schemas ? "databaseName" : "tableName")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					column = i;
				}
			}
			while (rs.next())
			{
				String name = rs.getString(column);
				if ((schemas ? options.getSchemaPrinter() : options.getTablePrinter()).accept(name))
				{
					names.add(name);
				}
			}
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
			throw new MIRException(MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(sql, e.getMessage()), e);
		}
		return names;
	}

	@Override
	public List<String> getSchemaNames() throws MIRException
	{
		return names("SHOW DATABASES", true); //$NON-NLS-1$
	}

	private List<String> getTableNames(String schemaName) throws MIRException
	{
		return names("SHOW TABLES IN `" + schemaName + "`", false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected HiveDatabaseChecksumData loadChecksumData(String schemaName) throws MIRException
	{
		List<String> tables = getTableNames(schemaName);
		HiveDatabaseChecksumData data = new HiveDatabaseChecksumData(ModelItemImporter.EMPTY_DATE, tables.size());
		data.setTables(tables);
		return data;
	}

	@Override
	protected void loadSchema(SchemaLoader loader) throws MIRException
	{
		String schema = loader.getSchemaName();
		initSchema(getConnection(), new Schema(schema));
		List<String> tables = getTableNames(schema);
		MBI_APCHHIVE.MSG_LOADING_FEATURES.log();
		int threads = Math.min(options.getMaxWorkerThreads(), tables.size());
		if (threads <= 1)
		{
			for (String table : tables)
			{
				loadTable(getConnection(), loader, table);
			}
			return;
		}
		ThreadLocal<Connection> connections = new ThreadLocal<>();
		List<Connection> opened = new ArrayList<>();
		ExecutorService workers = Executors.newFixedThreadPool(threads);
		try
		{
			List<Future<Void>> results = new ArrayList<>();
			for (String table : tables)
			{
				results.add(workers.submit(() -> {
					Connection connection = connections.get();
					if (connection == null)
					{
						connection = openConnection(options.getJdbcUrl());
						synchronized (opened)
						{
							opened.add(connection);
						}
						initConnection(connection, options.getMetastoreDatabaseName());
						initSchema(connection, new Schema(schema));
						connections.set(connection);
					}
					loadTable(connection, loader, table);
					return null;
				}));
			}
			for (Future<Void> result : results)
			{
				result.get();
			}
		}
		catch (InterruptedException | ExecutionException e)
		{
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			throw (cause instanceof MIRException) ? (MIRException) cause : new MIRException(cause.getMessage(), cause);
		}
		finally
		{
			workers.shutdownNow();
			try
			{
				workers.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			synchronized (opened)
			{
				for (Connection connection : opened)
				{
					try
					{
						connection.close();
					}
					catch (SQLException e)
					{
						BLIB.DBG_DEBUG.log(e, e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Describes the table into the loader: the table, its columns, partition keys (as columns
	 * too, when the columns do not list them already, and as the members of the PARTITION index)
	 * and the text of a view.
	 */
	private void loadTable(Connection connection, SchemaLoader loader, String table) throws MIRException
	{
		String schema = loader.getSchemaName();
		String sql = buildFormattedText(schema, table);
		List<String[]> rows;
		try
		{
			rows = query(connection, sql);
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
			throw new MIRException(MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(sql, e.getMessage()), e);
		}
		HiveTableDescriptionLoader description = isEmpty(options.getDatabricksToken()) ? new HiveTableDescriptionLoader(table, schema, schema, options)
				: new HiveAzureTableDescriptionLoader(table, schema, schema, options);
		description.load(rows);
		loader.addClassifier(description.getClassifier());
		Map<String, Feature> columns = new HashMap<>();
		for (Feature column : description.getColumns())
		{
			columns.put(column.getName(), column);
			loader.addFeature(column);
		}
		int position = 0;
		for (Feature key : description.getPartitionedColumns())
		{
			Feature column = columns.get(key.getName());
			if (column == null)
			{
				loader.addFeature(column = key);
			}
			column.addUDP("Partition Key", Integer.toString(++position)); //$NON-NLS-1$
		}
		for (IndexMember member : description.getIndexes())
		{
			loader.addIndexMember(member);
		}
		SqlText view = description.getViewText();
		if (view != null)
		{
			loader.addSqlText(view);
		}
	}
}
