package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;

/**
 * The connection of a database component. The settings may sit on the component itself or on the
 * connection component that it uses ("Use an existing connection"); each subclass tells, through
 * its property map, which settings hold the server and the table.
 */
public abstract class AbstractConnectionProperties implements IConnectionProperties
{
	/**
	 * Where a setting is read: on the connection component (Connection, the default) or on the
	 * component itself (Node).
	 */
	protected static class Property
	{
		public enum Scope
		{
			Connection, Node
		}

		final String path;
		final Scope scope;

		public Property(String path)
		{
			this(path, Scope.Connection);
		}

		public Property(String path, Scope scope)
		{
			this.path = path;
			this.scope = scope;
		}
	}

	/**
	 * The settings that hold the server and the table of a connection; either may stay unset.
	 */
	protected static class PropertyMap
	{
		Property server;
		Property table;

		public void setServer(Property server)
		{
			this.server = server;
		}

		public void setTable(Property table)
		{
			this.table = table;
		}
	}

	protected INodeType _node;
	/** The component that holds the connection settings: the component itself unless it uses another. */
	protected INodeType _connectionNode;
	protected String connectionNodeId;
	protected ProjectStructure projectStructure;
	protected ContextProcessor contextProcessor;

	public AbstractConnectionProperties(AbstractComponentConverter converter)
	{
		this(converter.getNode(), null, converter.getProjectStructure(), converter.getContextProcessor());
	}

	/**
	 * @param connectionNode the component holding the connection settings; null to find it from
	 *            the settings of the node (setupConnectionNodeInformation).
	 */
	public AbstractConnectionProperties(INodeType node, INodeType connectionNode, ProjectStructure structure, ContextProcessor processor)
	{
		_node = node;
		_connectionNode = connectionNode;
		projectStructure = structure;
		contextProcessor = processor;
		if (_connectionNode == null)
		{
			_connectionNode = node;
			setupConnectionNodeInformation();
		}
	}

	protected abstract PropertyMap getPropertyMap();

	/**
	 * The parts of the settings that make the name of the connection, as bits (1 for the server).
	 */
	protected abstract int getConnectionNameMask();

	/**
	 * When the node uses an existing connection, takes the component that its CONNECTION setting
	 * names as connection node.
	 */
	protected void setupConnectionNodeInformation()
	{
		INodeParameter useExisting = _node.getParameter(getUseExisingConnectionProperty());
		INodeParameter connection = _node.getParameter("CONNECTION"); //$NON-NLS-1$
		if (useExisting != null && useExisting.asBool() && connection != null)
		{
			connectionNodeId = connection.getValue();
			_connectionNode = getConnectionNode(_node, projectStructure, connectionNodeId);
		}
	}

	/**
	 * @return the name of the check box setting "Use an existing connection".
	 */
	protected String getUseExisingConnectionProperty()
	{
		return "USE_EXISTING_CONNECTION"; //$NON-NLS-1$
	}

	/**
	 * @param node the component that uses the connection.
	 * @param structure the project; a connection component is always in the job of its users.
	 * @param connectionNodeId the unique name of the connection component.
	 * @return the connection component in the node's job, or null when the job has none of that name.
	 */
	protected INodeType getConnectionNode(INodeType node, ProjectStructure structure, String connectionNodeId)
	{
		INodeType connectionNode = node.getProcess().getNode(connectionNodeId);
		if (connectionNode == null)
		{
			BLIB.DBG_DEBUG.log(new Object[] { connectionNodeId + " - connection component of " + node.getId() + " not found" }); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return connectionNode;
	}

	/**
	 * @return the stored value of the server setting (context variables not resolved), or "".
	 */
	@Override
	public String getServerName()
	{
		Property server = getPropertyMap().server;
		INodeType node = server == null ? null : server.scope == Property.Scope.Node ? _node : _connectionNode;
		INodeParameter parameter = node == null ? null : node.getParameter(server.path);
		return parameter == null ? "" : parameter.getValue(); //$NON-NLS-1$
	}
}
