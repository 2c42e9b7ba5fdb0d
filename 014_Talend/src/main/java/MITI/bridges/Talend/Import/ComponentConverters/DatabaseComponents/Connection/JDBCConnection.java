/*
 * Resolves database connection details for a Talend component that reaches a database through
 * JDBC. getPropertyMap picks which node parameters hold the JDBC URL and the table name.
 * setupConnectionNodeInformation finds the node that carries those parameters, either through the
 * inherited use-existing-connection logic or through a referenced component instance id.
 * getSystemType turns the resolved URL into a database system name by prefix lookup in a static
 * table, and falls back to "JDBC" when no prefix matches.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.HashMap;
import java.util.Map;

/*
 * Class used to collect Database information from a JDBC connection used by components
 */
public class JDBCConnection extends AbstractConnectionProperties
{
	/**
	 * Builds the connection details from a component converter, leaving all lookups to the base
	 * class.
	 */
	public JDBCConnection(AbstractComponentConverter converter)
	{
		super(converter);
	}

	/**
	 * Builds the connection details from an explicit component node and connection node, with the
	 * project structure and context processor used to resolve them.
	 */
	public JDBCConnection(INodeType node, INodeType connectionNode, ProjectStructure structure, ContextProcessor processor)
	{
		super(node, connectionNode, structure, processor);
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();

		// Within each group the first parameter found wins, so newer configuration paths take
		// precedence over "URL" and "TABLE"; if none exists, the server or table stays unset in
		// the map.
		if (_connectionNode instanceof NodeTypeWrapper)
		{
			// Here we are in the context of the global property
			// We must distinguish if is a new or old jdbc connection component 
			if (_connectionNode.isParameterExists("configuration.jdbcUrl"))
			{
				map.setServer(new Property("configuration.jdbcUrl"));
			}
			else if (_connectionNode.isParameterExists("configuration.dataSet.dataStore.jdbcUrl"))
			{
				map.setServer(new Property("configuration.dataSet.dataStore.jdbcUrl"));
			}
			else if (_connectionNode.isParameterExists("URL"))
			{
				// For support JDBC connection as input/output for components
				map.setServer(new Property("URL"));
			}
			if (_connectionNode.isParameterExists("configuration.dataSet.tableName"))
			{
				map.setTable(new Property("configuration.dataSet.tableName", Property.Scope.Node));
			}
			else if (_connectionNode.isParameterExists("TABLE"))
			{
				// For support JDBC connection as input/output for components
				map.setTable(new Property("TABLE", Property.Scope.Node));
			}
		}
		else
		{
			// Connection nodes that are not NodeTypeWrapper instances always read stored values
			// under the PROPERTIES tree, without checking that those parameters exist.
			map.setServer(new Property("PROPERTIES/connection/jdbcUrl/storedValue"));
			map.setTable(new Property("PROPERTIES/tableSelection/tablename/storedValue", Property.Scope.Node));
		}

		return map;
	}

	@Override
	protected void setupConnectionNodeInformation()
	{
		// If the node has no use-existing-connection parameter and no referenced component id,
		// connectionNodeId and _connectionNode keep their previous values.
		if (_node.isParameterExists(this.getUseExisingConnectionProperty()))
		{
			super.setupConnectionNodeInformation();
		}
		else
		{
			INodeParameter parameter = _node.getParameter("PROPERTIES/referencedComponent/componentInstanceId/storedValue");
			if (parameter != null)
			{
				connectionNodeId = parameter.getValue();
				_connectionNode = this.getConnectionNode(_node, this.projectStructure, this.connectionNodeId);
			}
		}
	}

	/**
	 * Keys are lowercase URL prefixes matched with startsWith, and values are the system type
	 * names that getSystemType returns.
	 */
	static Map<String, String> jdbc2SystemType = new HashMap<String, String>();
	static
	{
		jdbc2SystemType.put("jdbc:as400", "AS/400");
		jdbc2SystemType.put("jdbc:awsathena", "AMAZONATHENA");
		jdbc2SystemType.put("jdbc:redshift", "REDSHIFT");
		jdbc2SystemType.put("jdbc:pivotal:greenplum", "TALEND.GREENPLUM");
		jdbc2SystemType.put("jdbc:db2", "DB2/390");
		jdbc2SystemType.put("jdbc:informix-sqli", "INFORMIX");
		jdbc2SystemType.put("jdbc:sqlserver", "MICROSOFT SQL SERVER");
		jdbc2SystemType.put("jdbc:microsoft:sqlserver", "MICROSOFT SQL SERVER");
		jdbc2SystemType.put("jdbc:mysql", "MYSQL");
		jdbc2SystemType.put("jdbc:netezza", "NETEZZA");
		jdbc2SystemType.put("jdbc:oracle", "ORACLE");
		jdbc2SystemType.put("jdbc:phoenix", "JDBC");
		jdbc2SystemType.put("jdbc:postgresql", "POSTGRESQL");
		jdbc2SystemType.put("jdbc:sap", "SAP HANA");
		jdbc2SystemType.put("jdbc:sqlite", "SQL/DS");
		jdbc2SystemType.put("jdbc:snowflake", "SNOWFLAKE");
		jdbc2SystemType.put("jdbc:jtds:sybase", "SYBASE AS ENTERPRISE");
		jdbc2SystemType.put("jdbc:teradata", "TERADATA");
		jdbc2SystemType.put("jdbc:ingres://:vw", "TALEND.VECTORWISE");
		jdbc2SystemType.put("jdbc:vertica", "HP VERTICA");
		jdbc2SystemType.put("jdbc:hive2", "HIVE");
		jdbc2SystemType.put("jdbc:odbc", "ODBC");
	}

	@Override
	public String getSystemType()
	{
		String serverName = this.getServerName();
		// Context entries in the stored URL are substituted first, so the prefix match sees the
		// resolved URL rather than a context reference.
		String serverUrl = this.contextProcessor.parseContextEntries(_node, serverName);
		String systemType;
		// Do not use 'equals' here, because we should check some prefix only before ':', for example "jdbc:postgresql" when URL "jdbc:postgresql:5432"
		systemType = jdbc2SystemType.entrySet().stream().filter(entry -> serverUrl.toLowerCase().startsWith(entry.getKey())).map(entry -> entry.getValue()).findAny().orElse(null);
		if (systemType == null)
		{
			// An unrecognised URL produces a user-facing warning and a debug message before the
			// method falls back to the generic "JDBC" type, so callers never receive null.
			MBI_TALEND.WARNING_JDBC_DRIVER_NOT_RECOGNIZED.log(new Object[] { serverUrl, _node.getLabel(), _node.getId() });
			BLIB.DBG_DEBUG.log(new Object[] { String.format("%s dbType of JDBC connection is not supported", serverName) });
			systemType = "JDBC";
		}

		return systemType;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return 1;
	}
}
