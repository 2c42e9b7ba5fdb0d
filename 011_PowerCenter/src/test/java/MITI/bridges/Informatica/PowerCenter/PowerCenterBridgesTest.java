/*
 * Drives the import and export bridges end to end against a small repository export held in a
 * string: one folder, a source and a target definition, a mapping with a source qualifier and an
 * expression, and a workflow session that names the connections. Each test writes its inputs into
 * a fresh JUnit temporary directory. It then runs a bridge through its public test and run
 * methods, with options built from the bridge's declared parameters, and reopens the written
 * multi-model to inspect folders, mappings, connections and feature maps. The round trip checks
 * that what the export writes reads back into the same lineage.
 */
package MITI.bridges.Informatica.PowerCenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.Informatica.PowerCenter.Export.MIRInformaticaPowerCenterExportInterface;
import MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Imports a PowerCenter XML export with a parameter file, exports the imported multi-model as
 * PowerCenter XML and imports that again, through the bridges' interfaces.
 */
class PowerCenterBridgesTest {

	/**
	 * JUnit injects a new empty directory for each test, so the files, the MIRSetup home and the
	 * import folders never carry over between tests.
	 */
	@TempDir
	Path home;

	/**
	 * Collects the events that both bridges log, so the first test can look for a message by its
	 * code.
	 */
	private final BufferedLogger logger = new BufferedLogger();

	/**
	 * Runs after every test, whether it passed or failed.
	 */
	@AfterEach
	void clearLogger() {
		MIRLogger.clear();
	}

	/**
	 * ID carries a primary key and NOTNULL so the export test can check that key type and
	 * nullability survive the model. The SQL query uses &gt;, which must come back as > after
	 * parsing, and names $$LOAD_DATE for substitution. v_TRIM is a local variable port between
	 * NAME and NAME_UP. The last connector starts at NOPE, a port EXP_UPPER lacks, and ends at
	 * CUST_ID, which already has a connector from ID. The reader names its connection directly;
	 * the writer's connection is given only through the variable $DBConnection_Tgt.
	 */
	private static final String EXPORT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE POWERMART SYSTEM \"powrmart.dtd\">\n"
			+ "<POWERMART CREATION_DATE=\"01/01/2024 10:00:00\" REPOSITORY_VERSION=\"186.95\">\n"
			+ "<REPOSITORY NAME=\"DEV_REPO\" VERSION=\"186\" CODEPAGE=\"UTF-8\" DATABASETYPE=\"Oracle\">\n"
			+ "<FOLDER NAME=\"SALES\" OWNER=\"admin\" DESCRIPTION=\"Sales loads\">\n"
			+ "<SOURCE DATABASETYPE=\"ODBC\" DBDNAME=\"SALES_DB\" NAME=\"CUSTOMER\" OWNERNAME=\"SRC\" DESCRIPTION=\"Customers\">\n"
			+ " <SOURCEFIELD DATATYPE=\"number\" FIELDNUMBER=\"1\" KEYTYPE=\"PRIMARY KEY\" NAME=\"ID\" NULLABLE=\"NOTNULL\" PRECISION=\"10\" SCALE=\"0\"/>\n"
			+ " <SOURCEFIELD DATATYPE=\"varchar2\" FIELDNUMBER=\"2\" NAME=\"NAME\" NULLABLE=\"NULL\" PRECISION=\"50\" SCALE=\"0\"/>\n</SOURCE>\n"
			+ "<TARGET DATABASETYPE=\"Oracle\" NAME=\"DIM_CUSTOMER\">\n"
			+ " <TARGETFIELD DATATYPE=\"number\" FIELDNUMBER=\"1\" NAME=\"CUST_ID\" PRECISION=\"10\" SCALE=\"0\"/>\n"
			+ " <TARGETFIELD DATATYPE=\"varchar2\" FIELDNUMBER=\"2\" NAME=\"CUST_NAME\" PRECISION=\"50\" SCALE=\"0\"/>\n</TARGET>\n"
			+ "<MAPPING NAME=\"m_load_customer\" DESCRIPTION=\"Loads customers\" ISVALID=\"YES\">\n"
			+ "<TRANSFORMATION NAME=\"SQ_CUSTOMER\" TYPE=\"Source Qualifier\" REUSABLE=\"NO\">\n"
			+ " <TRANSFORMFIELD DATATYPE=\"decimal\" NAME=\"ID\" PORTTYPE=\"INPUT/OUTPUT\" PRECISION=\"10\" SCALE=\"0\"/>\n"
			+ " <TRANSFORMFIELD DATATYPE=\"string\" NAME=\"NAME\" PORTTYPE=\"INPUT/OUTPUT\" PRECISION=\"50\" SCALE=\"0\"/>\n"
			+ " <TABLEATTRIBUTE NAME=\"Sql Query\" VALUE=\"SELECT ID, NAME FROM SRC.CUSTOMER WHERE LOAD_DT &gt; '$$LOAD_DATE'\"/>\n</TRANSFORMATION>\n"
			+ "<TRANSFORMATION NAME=\"EXP_UPPER\" TYPE=\"Expression\" REUSABLE=\"NO\">\n"
			+ " <TRANSFORMFIELD DATATYPE=\"decimal\" NAME=\"ID\" PORTTYPE=\"INPUT/OUTPUT\" PRECISION=\"10\" SCALE=\"0\"/>\n"
			+ " <TRANSFORMFIELD DATATYPE=\"string\" NAME=\"NAME\" PORTTYPE=\"INPUT\" PRECISION=\"50\" SCALE=\"0\"/>\n"
			+ " <TRANSFORMFIELD DATATYPE=\"string\" NAME=\"v_TRIM\" PORTTYPE=\"LOCAL VARIABLE\" EXPRESSION=\"LTRIM(RTRIM(NAME))\" PRECISION=\"50\" SCALE=\"0\"/>\n"
			+ " <TRANSFORMFIELD DATATYPE=\"string\" NAME=\"NAME_UP\" PORTTYPE=\"OUTPUT\" EXPRESSION=\"UPPER(v_TRIM)\" PRECISION=\"50\" SCALE=\"0\"/>\n</TRANSFORMATION>\n"
			+ "<INSTANCE NAME=\"CUSTOMER\" DBDNAME=\"SALES_DB\" TRANSFORMATION_NAME=\"CUSTOMER\" TRANSFORMATION_TYPE=\"Source Definition\" TYPE=\"SOURCE\"/>\n"
			+ "<INSTANCE NAME=\"SQ_CUSTOMER\" TRANSFORMATION_NAME=\"SQ_CUSTOMER\" TRANSFORMATION_TYPE=\"Source Qualifier\" TYPE=\"TRANSFORMATION\">"
			+ "<ASSOCIATED_SOURCE_INSTANCE NAME=\"CUSTOMER\"/></INSTANCE>\n"
			+ "<INSTANCE NAME=\"EXP_UPPER\" TRANSFORMATION_NAME=\"EXP_UPPER\" TRANSFORMATION_TYPE=\"Expression\" TYPE=\"TRANSFORMATION\"/>\n"
			+ "<INSTANCE NAME=\"DIM_CUSTOMER\" TRANSFORMATION_NAME=\"DIM_CUSTOMER\" TRANSFORMATION_TYPE=\"Target Definition\" TYPE=\"TARGET\"/>\n"
			+ connector("ID", "CUSTOMER", "Source Definition", "ID", "SQ_CUSTOMER", "Source Qualifier")
			+ connector("NAME", "CUSTOMER", "Source Definition", "NAME", "SQ_CUSTOMER", "Source Qualifier")
			+ connector("ID", "SQ_CUSTOMER", "Source Qualifier", "ID", "EXP_UPPER", "Expression")
			+ connector("NAME", "SQ_CUSTOMER", "Source Qualifier", "NAME", "EXP_UPPER", "Expression")
			+ connector("ID", "EXP_UPPER", "Expression", "CUST_ID", "DIM_CUSTOMER", "Target Definition")
			+ connector("NAME_UP", "EXP_UPPER", "Expression", "CUST_NAME", "DIM_CUSTOMER", "Target Definition")
			+ connector("NOPE", "EXP_UPPER", "Expression", "CUST_ID", "DIM_CUSTOMER", "Target Definition")
			+ "<MAPPINGVARIABLE DATATYPE=\"string\" DEFAULTVALUE=\"2000-01-01\" ISPARAM=\"YES\" NAME=\"$$LOAD_DATE\"/>\n</MAPPING>\n"
			+ "<WORKFLOW NAME=\"wf_daily\"><SESSION NAME=\"s_m_load_customer\" MAPPINGNAME=\"m_load_customer\">"
			+ "<SESSIONEXTENSION SINSTANCENAME=\"SQ_CUSTOMER\" TYPE=\"READER\"><CONNECTIONREFERENCE CONNECTIONNAME=\"ORA_SRC\"/></SESSIONEXTENSION>"
			+ "<SESSIONEXTENSION SINSTANCENAME=\"DIM_CUSTOMER\" TYPE=\"WRITER\"><CONNECTIONREFERENCE CONNECTIONNAME=\"\" VARIABLE=\"$DBConnection_Tgt\"/></SESSIONEXTENSION>"
			+ "</SESSION></WORKFLOW>\n</FOLDER>\n</REPOSITORY>\n</POWERMART>\n";

	/**
	 * [Global] sets the type of every connection that has none of its own. The section named by
	 * folder, workflow and session sets $$LOAD_DATE, maps $DBConnection_Tgt to ORA_DWH, gives
	 * ORA_DWH its own type and schema, and gives ORA_SRC an alias but no type, so ORA_SRC takes
	 * the Global type.
	 */
	private static final String PARAMETERS = "[Global]\nCONNECTION.*.DBTYPE=Oracle\n"
			+ "[SALES.WF:wf_daily.ST:s_m_load_customer]\n$$LOAD_DATE=2024-06-30\n$DBConnection_Tgt=ORA_DWH\n"
			+ "CONNECTION.ORA_DWH.DBTYPE=Teradata\nCONNECTION.ORA_DWH.SCHEMA=DWH\nCONNECTION.ORA_SRC.ALIAS=salesdb.example\n";

	/**
	 * Builds one CONNECTOR element; the arguments go in unescaped, so they must hold no double
	 * quote, < or &.
	 */
	private static String connector(String fromField, String from, String fromType, String toField, String to, String toType) {
		return "<CONNECTOR FROMFIELD=\"" + fromField + "\" FROMINSTANCE=\"" + from + "\" FROMINSTANCETYPE=\"" + fromType + "\" TOFIELD=\"" + toField
				+ "\" TOINSTANCE=\"" + to + "\" TOINSTANCETYPE=\"" + toType + "\"/>\n";
	}

	/**
	 * Makes a new environment on each call, rooted in the temporary home, with validation level
	 * NONE.
	 */
	private BridgeEnvironment environment() {
		return new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	/**
	 * Adds every parameter the bridge declares before the given name and value pairs; the names
	 * are the first arguments of the BridgeOptionLiteral constructors, such as File.
	 */
	private MimbOptions options(BridgeInterface bridge, Map<String, String> values) throws Exception {
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		for (Map.Entry<String, String> value : values.entrySet())
			options.addOption(value.getKey(), value.getValue(), null);
		return options;
	}

	/** Imports the file (with the parameter files of the directory) into the folder. */
	private MIRDirectoryStructureModel importFile(File file, String parameters, File folder) throws Exception {
		MIRInformaticaPowerCenterImportInterface bridge = new MIRInformaticaPowerCenterImportInterface();
		// Creates the output folder, parents included, before the run.
		folder.mkdirs();
		// Map.of rejects null values, hence two maps instead of one that holds a null directory.
		MimbOptions options = options(bridge, parameters != null ? Map.of("File", file.getPath(), "Variable values directory", parameters) : Map.of("File", file.getPath()));
		// The bridge writes the multi-model into folder, and run has to return true for the test
		// to go on.
		assertTrue(bridge.run("InformaticaPowerCenter", folder, options, environment(), logger));
		// Reads back what the run wrote, through the folder's multi-model file.
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(folder));
		MIRDirectoryStructureModel model = manager.loadDirectoryStructure();
		// Loads the model of every MIRContent in the structure so the tests can reach models
		// through getModel(); a load failure is wrapped unchecked and ends the test.
		model.depthTraversal(o -> {
			if (o instanceof MIRContent)
				try {
					manager.loadModel((MIRContent) o);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
		});
		return model;
	}

	/**
	 * Linear search by exact name that returns the first match, or null when none matches;
	 * connection below does the same over the store connections.
	 */
	private static MIRTransformation transformation(MIRDiModel model, String name) {
		for (MIRTransformation transformation : model.getTransformations())
			if (transformation.getName().equals(name))
				return transformation;
		return null;
	}

	private static MIRStoreConnection connection(MIRDiModel model, String name) {
		for (MIRStoreConnection connection : model.getStoreConnections())
			if (connection.getName().equals(name))
				return connection;
		return null;
	}

	@Test
	void exportIsDetectedAndImportedWithParameterFiles() throws Exception {
		File xml = home.resolve("sales.xml").toFile();
		Files.writeString(xml.toPath(), EXPORT);
		File parameters = home.resolve("params").toFile();
		parameters.mkdirs();
		Files.writeString(parameters.toPath().resolve("daily.par"), PARAMETERS);

		MIRInformaticaPowerCenterImportInterface bridge = new MIRInformaticaPowerCenterImportInterface();
		// test has to accept a file whose root is POWERMART and, a few lines on, reject one whose
		// root is another element.
		assertTrue(bridge.test("InformaticaPowerCenter", options(bridge, Map.of("File", xml.getPath())), environment(), logger));
		File other = home.resolve("other.xml").toFile();
		Files.writeString(other.toPath(), "<?xml version=\"1.0\"?><DSExport/>");
		assertFalse(bridge.test("InformaticaPowerCenter", options(bridge, Map.of("File", other.getPath())), environment(), logger));

		// Imports with the parameter directory that holds daily.par.
		MIRDirectoryStructureModel model = importFile(xml, parameters.getPath(), home.resolve("import").toFile());
		// The multi-model takes the REPOSITORY name, and the mapping is found under the folder
		// SALES by its own name.
		assertEquals("DEV_REPO", model.getName());
		MIRContent content = (MIRContent) ((MIRFolder) model.getFolderContent("SALES")).getFolderContent("m_load_customer");
		MIRDiModel mapping = (MIRDiModel) content.getModel();
		assertEquals("Loads customers", mapping.getDescription());
		MIRParameterDefinition loadDate = mapping.getParameterDefinition("$$LOAD_DATE");
		// The session section's value wins over the mapping's DEFAULTVALUE.
		assertEquals("2024-06-30", loadDate.getValue(), "the session's parameter value");

		MIRTransformation qualifier = transformation(mapping, "SQ_CUSTOMER");
		// Inside the query text, the escaped &gt; comes back as > and $$LOAD_DATE is replaced by
		// the session's value.
		assertEquals("SELECT ID, NAME FROM SRC.CUSTOMER WHERE LOAD_DT > '2024-06-30'", qualifier.getClassifierMaps().first().getOperation());
		MIRTransformation expression = transformation(mapping, "EXP_UPPER");
		// NAME_UP's feature map keeps the expression text as written.
		MIRFeatureMap nameUp = expression.getOutputTransformationDataSets().first().getFeature("NAME_UP").getDestinationOfFeatureMap();
		assertEquals("UPPER(v_TRIM)", nameUp.getOperation());
		// The source is NAME, not v_TRIM: the local variable port is followed through its own
		// expression back to the input port.
		assertEquals("NAME", nameUp.getSourceFeatures().first().getName(), "through the variable port");

		MIRStoreConnection source = connection(mapping, "ORA_SRC");
		// ORA_SRC has no DBTYPE of its own, so it takes the [Global] CONNECTION.*.DBTYPE value,
		// expected in upper case; its ALIAS becomes the connection string.
		assertEquals("ORACLE", source.getSystemType(), "the default database type");
		assertEquals("salesdb.example", source.getConnection());
		MIRStoreConnection target = connection(mapping, "ORA_DWH");
		// ORA_DWH is reached only through the writer's connection variable, and its own DBTYPE
		// overrides the * type.
		assertEquals("TERADATA", target.getSystemType());
		// The SCHEMA setting names the package that holds the target table.
		MIRClassifier dim = target.getConnectionPackage("DWH").getClassifier("DIM_CUSTOMER");
		MIRFeatureMap custName = dim.getFeature("CUST_NAME").getDestinationOfFeatureMap();
		assertEquals("NAME_UP", custName.getSourceFeatures().first().getName());
		// Two connectors end at CUST_ID, one from ID and one from NOPE; only the one from a real
		// port is kept, so the count is 1.
		assertEquals(1, dim.getFeature("CUST_ID").getDestinationOfFeatureMap().getSourceFeatureCount());
		// The skipped connector also has to be logged under the warning code W0007.
		assertTrue(logger.getEvents().stream().anyMatch(e -> e.getCode().equals("MBI_IPC_W0007")), "the connector from NOPE is reported");

		// The connection is also shared at the multi-model level as a store content whose package
		// SRC, the source's OWNERNAME, holds CUSTOMER.
		MIRStoreContent shared = model.getConnectionStoreContent("ORA_SRC");
		MIRStoreModel store = (MIRStoreModel) shared.getModel();
		assertNotNull(store.getDataPackage("SRC").getNamespaceElement("CUSTOMER"));
		// The mapping's content reaches that same store content through the connection name.
		assertEquals(shared, content.getClientOfConnection("ORA_SRC").getSupplierStoreContent());
	}

	@Test
	void parameterFileGoesOnAfterALoneQuote() throws Exception {
		File xml = home.resolve("sales.xml").toFile();
		Files.writeString(xml.toPath(), EXPORT);
		File parameters = home.resolve("params").toFile();
		parameters.mkdirs();
		// A value made of a lone double quote must not swallow the lines after it: the next line
		// still has to reach its parameter.
		Files.writeString(parameters.toPath().resolve("daily.par"), "[Global]\n$$QUOTE=\"\n$$LOAD_DATE=2024-06-30\n");

		MIRDirectoryStructureModel model = importFile(xml, parameters.getPath(), home.resolve("import").toFile());
		MIRDiModel mapping = (MIRDiModel) ((MIRContent) ((MIRFolder) model.getFolderContent("SALES")).getFolderContent("m_load_customer")).getModel();
		// With only a [Global] section, the parameter still takes the file's value.
		assertEquals("2024-06-30", mapping.getParameterDefinition("$$LOAD_DATE").getValue());
	}

	@Test
	void importedModelIsExportedAndImportedBack() throws Exception {
		File xml = home.resolve("sales.xml").toFile();
		Files.writeString(xml.toPath(), EXPORT);
		File imported = home.resolve("import").toFile();
		// Imports without parameter files, so $$LOAD_DATE keeps the mapping's DEFAULTVALUE.
		importFile(xml, null, imported);

		MIRInformaticaPowerCenterExportInterface exporter = new MIRInformaticaPowerCenterExportInterface();
		File out = home.resolve("out/exported.xml").toFile();
		// Turns on metadata extensions, which MBE_IPC defaults to false.
		MimbOptions options = options(exporter, Map.of("File", out.getPath(), "Export metadata extensions", "True"));
		// test runs before run, on the same options.
		assertTrue(exporter.test("InformaticaPowerCenter", options, environment(), logger));
		// Exports the multi-model that the import wrote into its folder.
		assertTrue(exporter.run("InformaticaPowerCenter", imported, options, environment(), logger));
		String text = Files.readString(out.toPath());
		// With no installation path given, the DOCTYPE names powrmart.dtd alone, as in the input.
		assertTrue(text.contains("<!DOCTYPE POWERMART SYSTEM \"powrmart.dtd\">"));
		assertTrue(text.contains("<FOLDER ") && text.contains("NAME=\"SALES\""));
		assertTrue(text.contains("EXPRESSION=\"UPPER(v_TRIM)\""));
		assertTrue(text.contains("PORTTYPE=\"INPUT/OUTPUT\""));
		// ID's key and nullability have to come from the model; NAME covers the non-key, nullable
		// case.
		assertTrue(text.contains("KEYTYPE=\"PRIMARY KEY\" NAME=\"ID\" NULLABLE=\"NOTNULL\""), "the key and nullability the model holds");
		assertTrue(text.contains("KEYTYPE=\"NOT A KEY\" NAME=\"NAME\" NULLABLE=\"NULL\""));

		// Imports the written file into a third folder so its lineage can be compared.
		MIRDirectoryStructureModel again = importFile(out, null, home.resolve("again").toFile());
		MIRDiModel mapping = (MIRDiModel) ((MIRContent) ((MIRFolder) again.getFolderContent("SALES")).getFolderContent("m_load_customer")).getModel();
		// No parameter file this time, so the DEFAULTVALUE comes back.
		assertEquals("2000-01-01", mapping.getParameterDefinition("$$LOAD_DATE").getValue());
		MIRStoreConnection source = connection(mapping, "ORA_SRC");
		// The table is found under package SRC of connection ORA_SRC, so both the owner and the
		// connection name survived the export.
		MIRClassifier customer = source.getConnectionPackage("SRC").getClassifier("CUSTOMER");
		MIRTransformation qualifier = transformation(mapping, "SQ_CUSTOMER");
		// Compares by identity: the qualifier's NAME input has to be fed from this very CUSTOMER
		// feature.
		assertEquals(customer.getFeature("NAME"),
				qualifier.getInputTransformationDataSets().first().getFeature("NAME").getDestinationOfFeatureMap().getSourceFeatures().first());
		MIRClassifier dim = null;
		// Takes the target from any connection other than the source; with several, the last one
		// visited decides.
		for (MIRStoreConnection connection : mapping.getStoreConnections())
			if (connection != source)
				dim = connection.getConnectionPackage("").getClassifier("DIM_CUSTOMER");
		MIRFeatureMap custName = dim.getFeature("CUST_NAME").getDestinationOfFeatureMap();
		// The target column is still fed by NAME_UP, and the next line checks that this port
		// belongs to EXP_UPPER.
		assertEquals("NAME_UP", custName.getSourceFeatures().first().getName());
		assertEquals("EXP_UPPER", custName.getSourceFeatures().first().getClassifier().getName());
	}
}
