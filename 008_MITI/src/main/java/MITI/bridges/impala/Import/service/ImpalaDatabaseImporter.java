/*
 * Adapts the Hive database importer to Impala. It supplies a fixed model name and description,
 * checks a connection by running a current-database query, and builds Impala-style DESCRIBE and
 * random-sampling SQL. The schema and connection initialization hooks have empty bodies, so
 * nothing runs at those steps for Impala. ImpalaImportBridge.getDatabaseImporter creates instances
 * from the bridge's HiveImportOptions.
 */
package MITI.bridges.impala.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.HiveDatabaseImporter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

public class ImpalaDatabaseImporter extends HiveDatabaseImporter
{
	private static final String DEAFULT_MODEL_NAME = "Impala Metastore";

	ImpalaDatabaseImporter(HiveImportOptions options) throws MIRException
	{
		super(options);
	}

	@Override
	protected void initSchema(Connection con, Schema schema)
	{

	}

	@Override
	protected boolean testConnection(Connection connection)
	{
		try
		{
			// A null connection counts as a failed test without touching the database.
			if (connection == null)
			{
				return false;
			}
			BLIB.DBG_DEBUG.log("Test HIVE bridge environment");
			String user = "";
			// The query's rows are only logged. If the query fails, it throws SQLException, and
			// the catch below returns false.
			try (Statement s = createStatement(connection))
			{
				BLIB.DBG_DEBUG.log("configuration variables:");
				String configQuery = "SELECT current_database()";
				BLIB.DBG_DEBUG.log(configQuery);
				try (ResultSet rs = s.executeQuery(configQuery))
				{
					while (rs.next())
					{
						user = rs.getString(1);
						BLIB.DBG_DEBUG.log("connected to " + user);
					}
				}
			}
			// Reaching this point means the query ran, and the test then also requires non-null
			// connection metadata.
			return connection.getMetaData() != null;
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log("getMetaData", e.getMessage());
			return false;
		}
	}

	@Override
	public String getDbName()
	{
		return DEAFULT_MODEL_NAME;
	}

	@Override
	public String getDescription()
	{
		return "Impala";
	}

	@Override
	protected void initConnection(Connection connection, String catalogName)
	{

	}

	@Override
	public String buildFormattedText(String schemaName, String tableName)
	{
		// Only the table name is backquoted; for example, schema sales and table orders give
		// DESCRIBE FORMATTED sales.`orders`.
		return String.format("DESCRIBE FORMATTED %s.`%s`", schemaName, tableName);
	}

    @Override
    public List<String> buildQueryRandom(Connection conn, String schemaName, String tableName, String columns, long rows) throws MIRException
    {
        List<String> queries = new LinkedList<String>();
		String qualifiedName = buildQueryTableName(schemaName, tableName);
		// For example, columns "a,b" and rows 10 give SELECT a,b FROM <qualified name> ORDER BY
		// RANDOM() LIMIT 10; with rows 0 or negative, the LIMIT clause is left off.
		queries.add(0, "SELECT " + columns + " FROM " + qualifiedName + " ORDER BY RANDOM()" + (rows > 0 ? " LIMIT " + rows : ""));

        return queries;
    }

}
