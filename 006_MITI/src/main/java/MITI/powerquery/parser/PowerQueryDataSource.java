package MITI.powerquery.parser;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data source a Power Query data access function opens (Sql.Database, Odbc.Query...): the
 * server, database, query or URL its arguments give, and the navigation that follows it (the
 * rows and columns selected from its navigation table, "{[Schema="dbo",Item="Customer"]}[Data]").
 * It is attached to the atoms of the expression, never added to the model itself: resolving it
 * makes the model objects it stands for, a store connection with the source table in a
 * connection package, and the step data set reading it.
 */
public class PowerQueryDataSource extends MITI.sdk.MIRObject
{
	/** The system types of the connections of the data access functions. */
	private static final Map<String, String> SYSTEM_TYPES = new HashMap<>();
	static
	{
		SYSTEM_TYPES.put("Sql.Database", "MICROSOFT SQL SERVER"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("Sybase.Database", "SYBASE"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("Odbc.Query", "ODBC"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("SapBusinessWarehouse.Cubes", "SAP BW"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("Salesforce.Data", "SALESFORCE"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("ActiveDirectory.Domains", "ACTIVE DIRECTORY"); //$NON-NLS-1$ //$NON-NLS-2$
		SYSTEM_TYPES.put("CommonDataService.Database", "COMMON DATA SERVICE"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private final PowerQueryHandlerBase handler;
	private final MIRModel model;
	private final String step;
	private String server;
	private String database;
	private String sqlQuery;
	private String url;
	private final List<RowSelection> rows = new ArrayList<>();
	private final List<ColumnSelection> columns = new ArrayList<>();
	private MIRDataSet dataSet;

	/**
	 * @param handler the handler of the function opening the data source.
	 * @param model the model the source's objects go into.
	 */
	public PowerQueryDataSource(PowerQueryHandlerBase handler, MIRModel model)
	{
		this.handler = handler;
		this.model = model;
		this.step = handler.getStepName();
		setName(handler.getFunctionName());
	}

	@Override
	public short getElementType()
	{
		return 1001;
	}

	public void setServer(String server)
	{
		this.server = server;
	}

	public void setDatabase(String database)
	{
		this.database = database;
	}

	public void setSqlQuery(String sqlQuery)
	{
		this.sqlQuery = sqlQuery;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void addNavigationParameter(RowSelection selection)
	{
		rows.add(selection);
		dataSet = null;
	}

	public void addNavigationParameter(ColumnSelection selection)
	{
		columns.add(selection);
		dataSet = null;
	}

	/**
	 * @return the data set of the step reading the source: named after the step opening it, in
	 *         the steps namespace of the handler, its source the table the navigation selects (the
	 *         class named by the Item, else Name, criteria of the last row selection, else by a
	 *         field selected other than Data and Content, in the package of the Schema criteria)
	 *         or the query (a class "Query", the SQL being the operation of the step), in the
	 *         store connection of the server (else URL) and database.
	 */
	public MIRDataSet resolveDataSet()
	{
		if (dataSet != null)
		{
			return dataSet;
		}
		String function = handler.getFunctionName();
		String serverName = (server != null && !server.isEmpty()) ? server : url;
		MIRStoreConnection connection = Util.getConnection(model, Util.getConnectionName(serverName, database));
		if (connection.getSystemType().isEmpty())
		{
			String systemType = SYSTEM_TYPES.get(function);
			connection.setSystemType(systemType != null ? systemType : function);
			connection.setNativeType(function);
			connection.setStoreType((byte) 0);
			MIRConnectionManager.setConnectionName(connection, serverName);
			MIRConnectionManager.setCatalogName(connection, database);
		}
		String schema = ""; //$NON-NLS-1$
		String item = null;
		for (RowSelection row : rows)
		{
			if (row.getCriteria("Schema") != null) //$NON-NLS-1$
			{
				schema = row.getCriteria("Schema"); //$NON-NLS-1$
			}
			String name = (row.getCriteria("Item") != null) ? row.getCriteria("Item") : row.getCriteria("Name"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (name != null)
			{
				item = name;
			}
		}
		for (ColumnSelection column : columns)
		{
			// a field of the navigation record other than the data of the selected item
			if (item == null && !"Data".equals(column.getColumn()) && !"Content".equals(column.getColumn())) //$NON-NLS-1$ //$NON-NLS-2$
			{
				item = column.getColumn();
			}
		}
		boolean query = item == null && sqlQuery != null && !sqlQuery.isEmpty();
		if (item == null)
		{
			item = query ? "Query" : (database != null && !database.isEmpty() ? database : function); //$NON-NLS-1$
		}
		MIRConnectionPackage connectionPackage = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseInsensitive);
		MIRClassifier source = connectionPackage.getClassifier(item);
		if (source == null)
		{
			source = new MIRClass();
			source.setName(item);
			connectionPackage.addNamespaceElementUniqueName(source);
		}
		dataSet = Util.createStepClassifier(step, handler.getStepsNamespace());
		dataSet.setNativeType(function);
		MITI.sdk.MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(dataSet, true);
		MIRBridgeLib.addSourceClassifier(map, source);
		if (query)
		{
			map.setOperation(sqlQuery);
		}
		return dataSet;
	}
}
