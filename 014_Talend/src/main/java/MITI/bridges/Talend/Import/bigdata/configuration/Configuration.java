/*
 * Resolves the storage connection properties for a big-data component node. A node that enables a
 * storage configuration names another node in its process, and that node's component name picks a
 * subclass from a static registry. The subclass is then built by reflection with the named node
 * and the shared context processor. If that path yields nothing, a repository Hadoop cluster
 * connection is tried, and otherwise null is returned.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses need a public constructor taking (INodeType, ContextProcessor), since
 * getConfiguration looks up exactly that signature by reflection.
 */
public abstract class Configuration implements IConnectionProperties {

	protected INodeType node;
	protected ContextProcessor contextProcessor;

	public Configuration(INodeType node, ContextProcessor contextProcessor) {
		this.node = node;
		this.contextProcessor = contextProcessor;
	}

	/**
	 * Maps component names to subclasses, so a new configuration component must be registered here
	 * before it can be resolved.
	 */
	static Map<String, Class<? extends Configuration>> configurations = new HashMap<String, Class<? extends Configuration>>();

	static {
		configurations.put("tS3Configuration", S3Configuration.class);
		configurations.put("tHDFSConfiguration", HDFSConfiguration.class);
		configurations.put("tAzureFSConfiguration", AzureFSConfiguration.class);
	}

	public static IConnectionProperties getConfiguration(INodeType node, ContextProcessor contextProcessor, ProjectStructure structure) {
		// Any failure in this local branch falls through to the repository check below instead of
		// returning.
		if (node.isParameterExists("DEFINE_STORAGE_CONFIGURATION")
				&& node.getParameter("DEFINE_STORAGE_CONFIGURATION").asBool()) {
			String connectionName = node.getParameter("STORAGE_CONFIGURATION").getValue();
			if (!connectionName.isEmpty()) {
				INodeType snode = node.getProcess().getNode(connectionName);
				if (snode != null) {
					// An unregistered component name yields null here, and the resulting
					// NullPointerException is caught below and logged as an unsupported
					// configuration.
					Class<? extends Configuration> configurationClass = configurations.get(snode.getComponentName());
					try {
						return configurationClass.getConstructor(INodeType.class, ContextProcessor.class)
								.newInstance(snode, contextProcessor);
					}
					catch (Exception e) {
						BLIB.DBG_DEBUG.log(e, new Object[]{"Failed to create configuration " + snode.getComponentName()});
						MBI_TALEND.ERROR_UNSUPPORTED_CONFIGURATION.log(new Object[]{snode.getComponentName()});
					}
				}
				else {
					BLIB.DBG_DEBUG.log(new Object[]{connectionName + " - configuration component not found"});
				}
			}
			else {
				BLIB.DBG_DEBUG.log(new Object[]{node.getId() + "- no configuration set"});
			}
		}
		//Not found local configuration - check global repository configuration
		if (node.isParameterExists("PROPERTY:PROPERTY_TYPE")
				&& node.getParameter("PROPERTY:PROPERTY_TYPE").getValue().equals("REPOSITORY")) {
			// The node's repository property value is passed through unchanged to select the
			// cluster connection.
			return HadoopClusterConnection.create(node.getParameter("PROPERTY:REPOSITORY_PROPERTY_TYPE").getValue(), structure,
					contextProcessor);
		}
		return null;
	}
}
