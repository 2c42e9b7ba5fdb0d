/*
 * Builds a small Talend project in a temporary folder and checks how the components of its one job
 * resolve to connections. Each repository item is written as a .item file beside a .properties
 * file, so ProjectStructure pairs them and keys the Hadoop cluster settings by the Property id
 * "_hc1". The job is parsed by ProcessTypeWrapper, whose default context "Default" supplies host;
 * the "Prod" context gives host another value, so reading the wrong context would change the
 * expected URL.
 */
package MITI.bridges.Talend.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Export.Metadata.TalendDatabaseTypeInfo;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.bigdata.configuration.Configuration;
import MITI.util.XmlUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connections of a job of a Talend project folder: a JDBC input using a connection component
 * whose URL is built from a context variable, and an HDFS input set from a repository Hadoop
 * cluster connection.
 */
class TalendConnectionTest {

	@TempDir
	Path project;

	/**
	 * Prepends an XML declaration and creates missing parent folders, so nested paths such as
	 * metadata/hadoop work; returns the written path.
	 */
	private Path write(String name, String xml) throws Exception {
		Path file = project.resolve(name);
		Files.createDirectories(file.getParent());
		return Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml);
	}

	/**
	 * Takes settings as name and value pairs, so an odd count fails with an index out of bounds;
	 * values are put into attributes as given, so quotes must already be written as &quot;.
	 */
	private static String node(String component, String... parameters) {
		StringBuilder node = new StringBuilder("<node componentName=\"" + component + "\">");
		for (int i = 0; i < parameters.length; i += 2)
			node.append("<elementParameter name=\"").append(parameters[i]).append("\" value=\"").append(parameters[i + 1]).append("\"/>");
		return node.append("</node>").toString();
	}

	/**
	 * ProjectStructure looks at the root and then only its first child, so the Property element
	 * must be the first child node, with no text before it.
	 */
	private static String property(String id) {
		return "<xmi:XMI xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:TalendProperties=\"http://www.talend.org/properties\">"
				+ "<TalendProperties:Property id=\"" + id + "\" label=\"x\" version=\"0.1\"/></xmi:XMI>";
	}

	@Test
	void connectionsOfAJobAreResolved() throws Exception {
		write("talend.project", "<xmi:XMI xmlns:xmi=\"http://www.omg.org/XMI\"/>");
		write("metadata/hadoop/cluster_0.1.properties", property("_hc1"));
		write("metadata/hadoop/cluster_0.1.item", "<xmi:XMI xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:hadoopcluster=\"http://www.talend.org/hadoopcluster\">\n"
				+ "  <hadoopcluster:HadoopClusterConnection id=\"_c1\" label=\"cluster\" nameNodeURI=\"hdfs://namenode:8020\"/>\n</xmi:XMI>");
		write("process/load_0.1.properties", property("_job1"));
		// tJDBCInput_1 has no URL of its own: with USE_EXISTING_CONNECTION true, its connection
		// settings come from tJDBCConnection_1, the component that its CONNECTION setting names.
		Path job = write("process/load_0.1.item", "<talendfile:ProcessType xmlns:talendfile=\"platform:/resource/org.talend.model/model/TalendFile.xsd\" defaultContext=\"Default\">"
				+ "<context name=\"Default\"><contextParameter name=\"host\" value=\"db1\"/></context>"
				+ "<context name=\"Prod\"><contextParameter name=\"host\" value=\"prod\"/></context>"
				+ node("tJDBCConnection", "UNIQUE_NAME", "tJDBCConnection_1", "URL", "&quot;jdbc:postgresql://&quot; + context.host + &quot;:5432/sales&quot;")
				+ node("tJDBCInput", "UNIQUE_NAME", "tJDBCInput_1", "LABEL", "orders of __UNIQUE_NAME__", "USE_EXISTING_CONNECTION", "true",
						"CONNECTION", "tJDBCConnection_1", "TABLE", "&quot;orders&quot;")
				+ node("tJDBCInput", "UNIQUE_NAME", "tJDBCInput_2", "URL", "&quot;jdbc:ingres://:VW7/stock&quot;")
				+ node("tHDFSInput", "UNIQUE_NAME", "tHDFSInput_1", "PROPERTY:PROPERTY_TYPE", "REPOSITORY", "PROPERTY:REPOSITORY_PROPERTY_TYPE", "_hc1")
				+ "</talendfile:ProcessType>");

		// Walks the whole folder, but keeps only items with a sibling properties file and an
		// element ending in "Connection", so the job item adds nothing.
		ProjectStructure structure = new ProjectStructure(project.toFile());
		ProcessTypeWrapper process = new ProcessTypeWrapper(XmlUtil.parseString(Files.readString(job)));
		ContextProcessor contexts = new ContextProcessor();

		JDBCConnection jdbc = new JDBCConnection(process.getNode("tJDBCInput_1"), null, structure, contexts);
		assertEquals("POSTGRESQL", jdbc.getSystemType());
		assertEquals("jdbc:postgresql://db1:5432/sales", contexts.parseContextEntries(process.getNode("tJDBCInput_1"), jdbc.getServerName()));
		// The LABEL setting's __UNIQUE_NAME__ is replaced by the UNIQUE_NAME setting.
		assertEquals("orders of tJDBCInput_1", process.getNode("tJDBCInput_1").getLabel());
		TalendDatabaseTypeInfo info = TalendDatabaseTypeInfo.getDatabaseInfo(jdbc.getSystemType());
		assertEquals("postgres_id", info.getDbmsId());
		assertEquals("tPostgresqlInput", TalendDatabaseTypeInfo.getInputComponentName(jdbc.getSystemType()));

		assertEquals("TALEND.VECTORWISE", new JDBCConnection(process.getNode("tJDBCInput_2"), null, structure, contexts).getSystemType());

		IConnectionProperties hdfs = Configuration.getConfiguration(process.getNode("tHDFSInput_1"), contexts, structure);
		assertEquals("HDFS", hdfs.getSystemType());
		// The expected URI is the nameNodeURI attribute of the cluster item whose properties id is
		// "_hc1".
		assertEquals("hdfs://namenode:8020", hdfs.getServerName());
	}
}
