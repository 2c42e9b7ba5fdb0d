package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.Map;

/**
 * The HDFS storage of a big data job whose settings come from a Hadoop cluster connection of the
 * project repository.
 */
public class HadoopClusterConnection implements IConnectionProperties {

	private final Map<String, String> settings;

	private HadoopClusterConnection(Map<String, String> settings) {
		this.settings = settings;
	}

	/**
	 * @param repositoryPropertyValue the id of the repository connection.
	 * @param contextProcessor not used: the settings of a repository item are plain text.
	 * @return the connection, or null when the project has no connection of that id.
	 */
	public static IConnectionProperties create(String repositoryPropertyValue, ProjectStructure structure, ContextProcessor contextProcessor) {
		Map<String, String> settings = structure.getConnection(repositoryPropertyValue);
		if (settings == null) {
			BLIB.DBG_DEBUG.log(new Object[]{repositoryPropertyValue + " - repository Hadoop cluster connection not found"}); //$NON-NLS-1$
			return null;
		}
		return new HadoopClusterConnection(settings);
	}

	@Override
	public String getSystemType() {
		return "HDFS"; //$NON-NLS-1$
	}

	/**
	 * @return the NameNode URI of the cluster, or "".
	 */
	@Override
	public String getServerName() {
		String uri = settings.get("nameNodeURI"); //$NON-NLS-1$
		return uri == null ? "" : uri; //$NON-NLS-1$
	}
}
