/*
 * Writes small DataStage exports into a JUnit temporary folder, runs the bridge on them through
 * its public interface, and checks the multi-model it writes. The XML export is put together from
 * the helpers columns, record and p; the DSX export is one literal string. importFile sets the
 * options, runs the bridge, then reopens the output folder and loads every content's model so the
 * assertions can walk folders, models, transformations and store connections. Events are kept in a
 * BufferedLogger so a test can search message texts and codes afterwards.
 */
package MITI.bridges.ibm.DataStage.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Imports DataStage exports that the test writes, in XML and DSX form, through the bridge's
 * interface, and checks the multi-model it writes.
 */
class IbmDataStageImportTest {

	/**
	 * A new folder for each test, used both for the input files and as the MIRSetup home.
	 */
	@TempDir
	Path home;

	/**
	 * Collects log events so tests can search them by text (the missing job) or by code (the stray
	 * END).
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
	 * Each spec is NAME:SQLTYPE:PRECISION[:DERIVATION]; for example "TAX:3:12:lnk_src.AMOUNT *
	 * #RATE#" splits into four parts, and the fourth becomes the Derivation property. A spec with
	 * fewer than three parts throws, and a derivation must not contain ':', because only c[3] is
	 * used.
	 */
	private static String columns(String... columns) {
		StringBuilder xml = new StringBuilder("<Collection Name=\"Columns\" Type=\"OutputColumn\">");
		for (String column : columns) {
			String[] c = column.split(":", -1);
			xml.append("<SubRecord><Property Name=\"Name\">").append(c[0]).append("</Property><Property Name=\"SqlType\">").append(c[1])
					.append("</Property><Property Name=\"Precision\">").append(c[2]).append("</Property>");
			// A three-part spec such as "ORDER_ID:4:10" writes no Derivation property.
			if (c.length > 3)
				xml.append("<Property Name=\"Derivation\">").append(c[3]).append("</Property>");
			xml.append("</SubRecord>");
		}
		return xml.append("</Collection>").toString();
	}

	/**
	 * Values are pasted in without XML escaping, so callers must pass text that is already valid
	 * XML.
	 */
	private static String record(String id, String type, String properties) {
		return "<Record Identifier=\"" + id + "\" Type=\"" + type + "\">" + properties + "</Record>\n";
	}

	private static String p(String name, String value) {
		return "<Property Name=\"" + name + "\">" + value + "</Property>";
	}

	/**
	 * Three jobs and one table definition. LoadOrders reads a file (its path is given through a
	 * lowercase "file" custom property, which getProperty matches ignoring case), passes it
	 * through a transformer, and loads Oracle with parameters #RATE#, #SCHEMA# and #$DB_SERVER#,
	 * the last defaulting to $PROJDEF. SeqDaily calls LoadOrders and the absent NoSuchJob. ReadXml
	 * has an XPath in a column Description. Partner is "stageId|pinId", and StageList is split on
	 * '|'.
	 */
	private static final String EXPORT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DSExport>\n"
			+ "<Header CharacterSet=\"CP1252\" ToolInstanceID=\"SALESPROJ\" ServerVersion=\"11.7\"/>\n"
			+ "<Job Identifier=\"LoadOrders\">\n"
			+ record("ROOT", "JobDefn", p("Name", "LoadOrders") + p("Description", "Loads the orders") + p("Category", "\\Jobs\\Sales") + p("JobType", "3")
					+ "<Collection Name=\"Parameters\" Type=\"Parameters\">"
					+ "<SubRecord>" + p("Name", "SCHEMA") + p("Prompt", "Target schema") + p("Default", "STAGE") + "</SubRecord>"
					+ "<SubRecord>" + p("Name", "$DB_SERVER") + p("Default", "$PROJDEF") + "</SubRecord>"
					+ "<SubRecord>" + p("Name", "RATE") + p("Default", "0.2") + "</SubRecord></Collection>")
			+ record("V0", "ContainerView", p("Name", "Job") + p("StageList", "V0S0|V0S1|V0S2"))
			+ record("V0S0", "CustomStage", p("Name", "Orders_csv") + p("StageType", "PxSequentialFile") + p("OutputPins", "V0S0P1")
					+ "<Collection Name=\"Properties\" Type=\"CustomProperty\"><SubRecord>" + p("Name", "file") + p("Value", "/data/in/orders.csv") + "</SubRecord></Collection>")
			+ record("V0S0P1", "CustomOutput", p("Name", "lnk_src") + p("Partner", "V0S1|V0S1P1") + columns("ORDER_ID:4:10", "AMOUNT:3:12"))
			+ record("V0S1", "TransformerStage", p("Name", "Compute") + p("StageType", "CTransformerStage") + p("InputPins", "V0S1P1") + p("OutputPins", "V0S1P2"))
			+ record("V0S1P1", "TrxInput", p("Name", "lnk_src") + p("Partner", "V0S0|V0S0P1") + columns("ORDER_ID:4:10", "AMOUNT:3:12"))
			+ record("V0S1P2", "TrxOutput", p("Name", "lnk_tgt") + p("Partner", "V0S2|V0S2P1")
					+ columns("ORDER_ID:4:10:lnk_src.ORDER_ID", "TAX:3:12:lnk_src.AMOUNT * #RATE#", "LOAD_DATE:9:0:CurrentDate()", "JOB:12:30:DSJobName"))
			+ record("V0S2", "CustomStage", p("Name", "Orders_tgt") + p("StageType", "OracleConnectorPX") + p("InputPins", "V0S2P1")
					+ p("DataSource", "#$DB_SERVER#") + p("TableName", "#SCHEMA#.ORDERS") + p("InsertStatement", "INSERT INTO #SCHEMA#.ORDERS (ORDER_ID, TAX) VALUES (?, ?)"))
			+ record("V0S2P1", "CustomInput", p("Name", "lnk_tgt") + p("Partner", "V0S1|V0S1P2") + columns("ORDER_ID:4:10", "TAX:3:12", "LOAD_DATE:9:0", "JOB:12:30"))
			+ "</Job>\n<Job Identifier=\"SeqDaily\">\n"
			+ record("ROOT", "JobDefn", p("Name", "SeqDaily") + p("Category", "\\Jobs") + p("JobType", "2"))
			+ record("V0", "ContainerView", p("Name", "Job") + p("StageList", "V0S0|V0S1"))
			+ record("V0S0", "JSJobActivity", p("Name", "Run_Load") + p("Jobname", "LoadOrders"))
			+ record("V0S1", "JSJobActivity", p("Name", "Run_Missing") + p("Jobname", "NoSuchJob"))
			+ "</Job>\n<Job Identifier=\"ReadXml\">\n"
			+ record("ROOT", "JobDefn", p("Name", "ReadXml") + p("JobType", "3"))
			+ record("V0", "ContainerView", p("Name", "Job") + p("StageList", "V0S0|V0S1"))
			+ record("V0S0", "CustomStage", p("Name", "Docs") + p("StageType", "PxSequentialFile") + p("OutputPins", "V0S0P1") + p("File", "docs.xml"))
			+ record("V0S0P1", "CustomOutput", p("Name", "lnk_doc") + p("Partner", "V0S1|V0S1P1") + columns("DOC:-1:0"))
			+ record("V0S1", "CustomStage", p("Name", "Parse") + p("StageType", "XMLInputPX") + p("XMLSourceColumn", "DOC") + p("InputPins", "V0S1P1") + p("OutputPins", "V0S1P2"))
			+ record("V0S1P1", "CustomInput", p("Name", "lnk_doc") + p("Partner", "V0S0|V0S0P1") + columns("DOC:-1:0"))
			+ record("V0S1P2", "CustomOutput", p("Name", "lnk_rows") + "<Collection Name=\"Columns\" Type=\"OutputColumn\"><SubRecord>" + p("Name", "ORDER_ID")
					+ p("SqlType", "4") + p("Description", "/orders/order/@id") + "</SubRecord></Collection>")
			+ "</Job>\n<TableDefinitions>\n"
			+ record("ODBC\\SALES\\CUSTOMER", "MetaTable", p("Category", "\\Table Definitions\\ODBC\\SALES") + p("DataSourceType", "ODBC")
					+ p("Description", "Who buys") + columns("ID:4:10", "NAME:12:50"))
			+ "</TableDefinitions>\n</DSExport>\n";

	/** Runs the import of the file with that scope into the folder. */
	private MIRDirectoryStructureModel importFile(File file, String scope, String values, String misc, File folder) throws Exception {
		// Every declared parameter is added first so each has its default, and the lines below
		// then set the ones this test gives by label.
		IbmDataStageImportInterface bridge = new IbmDataStageImportInterface();
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		options.addOption("File", file.getPath(), null);
		options.addOption("Import scope", scope, null);
		// A null values file or null misc leaves that option at its default.
		if (values != null)
			options.addOption("Variable values file", values, null);
		if (misc != null)
			options.addOption("Miscellaneous", misc, null);
		folder.mkdirs();
		// Validation is off, so only what the assertions check is tested.
		BridgeEnvironment environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
		// The run has to report success before the output is read back.
		assertTrue(bridge.run("AscentialDataStage", folder, options, environment, logger));
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(folder));
		MIRDirectoryStructureModel model = manager.loadDirectoryStructure();
		// Loads the model of every content reached in the directory structure, because the
		// assertions read content models.
		model.depthTraversal(o -> {
			if (o instanceof MITI.sdk.MIRContent)
				try {
					manager.loadModel((MITI.sdk.MIRContent) o);
				} catch (Exception e) {
					// The lambda cannot throw a checked exception, so it is wrapped.
					throw new IllegalStateException(e);
				}
		});
		return model;
	}

	@Test
	void xmlExportIsImportedWithLineageAndParameters() throws Exception {
		File export = home.resolve("orders.xml").toFile();
		Files.writeString(export.toPath(), EXPORT);
		File values = home.resolve("values.txt").toFile();
		Files.writeString(values.toPath(), "# values\nSCHEMA=DWH\n[LoadOrders]\nRATE=0.25\n");
		File folder = home.resolve("out").toFile();
		// The connection name PROJDEF_DB_SERVER is what the $PROJDEF default of $DB_SERVER
		// resolves to, as asserted below.
		MIRDirectoryStructureModel model = importFile(export, "All supported objects", values.getPath(), "-connection.systemtype \"PROJDEF_DB_SERVER=ORACLE 19\"", folder);

		// The model is named after the header's ToolInstanceID.
		assertEquals("SALESPROJ", model.getName());
		// Category \Jobs\Sales becomes the folders Jobs, then Sales.
		MIRFolder sales = (MIRFolder) ((MIRFolder) model.getFolderContent("Jobs")).getFolderContent("Sales");
		MIRDiModel job = (MIRDiModel) ((MITI.sdk.MIRContent) sales.getFolderContent("LoadOrders")).getModel();
		assertEquals("Loads the orders", job.getDescription());
		MIRTransformation compute = null;
		MIRConnectedTransformation target = null;
		// Finds the transformations by name; if either is missing, a later line fails with a
		// NullPointerException instead of an assertion message.
		for (MIRTransformation t : job.getTransformations()) {
			if (t.getName().equals("Compute"))
				compute = t;
			if (t.getName().equals("Orders_tgt"))
				target = (MIRConnectedTransformation) t;
		}
		assertEquals("CTransformerStage", compute.getNativeType());
		// the derivations are parsed into lineage
		MIRTransformationDataSet out = compute.getOutputTransformationDataSets().first();
		// The operation keeps the derivation text with #RATE# unresolved; its source is AMOUNT of
		// the link lnk_src.
		MIRFeatureMap tax = out.getFeature("TAX").getDestinationOfFeatureMap();
		assertEquals("lnk_src.AMOUNT * #RATE#", tax.getOperation());
		assertEquals("AMOUNT", tax.getSourceFeatures().first().getName());
		assertEquals("lnk_src", tax.getSourceFeatures().first().getClassifier().getName());
		assertEquals("DS.B", out.getFeature("LOAD_DATE").getDestinationOfFeatureMap().getNativeType());
		// DSJobName names no column, so JOB's map has no source feature.
		assertEquals(0, out.getFeature("JOB").getDestinationOfFeatureMap().getSourceFeatureCount());
		// the target connection: its name resolved from $PROJDEF, its system type given
		assertEquals("PROJDEF_DB_SERVER", target.getConnectionName());
		MIRStoreConnection connection = null;
		MIRStoreConnection files = null;
		for (MIRStoreConnection c : job.getStoreConnections()) {
			if (c.getName().equals("PROJDEF_DB_SERVER"))
				connection = c;
			// The file connection is named after the folder of "/data/in/orders.csv":
			// getConnectionName keeps the text before the last '/', which is "/data/in".
			if (c.getName().equals("/data/in"))
				files = c;
		}
		assertEquals("ORACLE 19", connection.getSystemType());
		// "#SCHEMA#.ORDERS" resolves to DWH.ORDERS, and the part before the dot becomes the
		// connection package.
		MIRConnectionPackage schema = connection.getConnectionPackage("DWH");
		assertNotNull(schema, "schema resolved from the values file");
		MIRClassifier orders = schema.getClassifier("ORDERS");
		MIRFeatureMap orderId = orders.getFeature("ORDER_ID").getDestinationOfFeatureMap();
		assertEquals("INSERT INTO DWH.ORDERS (ORDER_ID, TAX) VALUES (?, ?)", orderId.getClassifierMap().getOperation());
		assertEquals("lnk_tgt", orderId.getSourceFeatures().first().getClassifier().getName());
		// the file source
		assertEquals("FILE", files.getSystemType());
		// For a file stage, getStoreClassifier leaves the schema empty and keeps the path after
		// its last '/' as the classifier name.
		assertNotNull(files.getConnectionPackage("").getClassifier("orders.csv"));

		// the XPath of a column read from a document
		MIRDiModel readXml = (MIRDiModel) ((MITI.sdk.MIRContent) model.getFolderContent("ReadXml")).getModel();
		for (MIRTransformation t : readXml.getTransformations())
			if (t.getName().equals("Parse"))
				assertEquals("/orders/order/@id", t.getOutputTransformationDataSets().first().getFeature("ORDER_ID").getDestinationOfFeatureMap().getOperation());

		// the sequence
		MIRDiModel sequence = (MIRDiModel) ((MITI.sdk.MIRContent) ((MIRFolder) model.getFolderContent("Jobs")).getFolderContent("SeqDaily")).getModel();
		MIRTransformation run = sequence.getTransformations().first();
		assertEquals("JSJobActivity", run.getNativeType());
		// The activity's comment is the path of the called job's content.
		assertEquals("Jobs/Sales/LoadOrders", run.getComment());
		String multiModel = Files.readString(MIRMixManager.getMultiModelFile(folder).toPath());
		// (?s) lets .* span lines; the pattern expects executable to come before name inside the
		// element.
		assertTrue(multiModel.matches("(?s).*<MIRDiDesignContent [^>]*executable=\"true\"[^>]*name=\"SeqDaily\".*"), "the sequence runs on its own");
		// LoadOrders is marked not executable when the activity that calls it is mapped.
		assertFalse(multiModel.matches("(?s).*<MIRDiDesignContent [^>]*executable=\"true\"[^>]*name=\"LoadOrders\".*"), "the job it calls does not");
		// The activity calling NoSuchJob is logged with the job's name.
		assertTrue(logger.getEvents().stream().map(LogEvent::getText).collect(Collectors.joining("\n")).contains("NoSuchJob"));

		// the table definitions
		MIRStoreContent tables = (MIRStoreContent) ((MIRFolder) ((MIRFolder) model.getFolderContent("Table Definitions")).getFolderContent("ODBC")).getFolderContent("SALES");
		MIRStoreModel store = (MIRStoreModel) tables.getModel();
		assertEquals("ODBC", store.getSystemType());
		// CUSTOMER has no dot, so its schema is named after the store model, SALES.
		MIRDataPackage salesSchema = store.getDataPackage("SALES");
		MIRClassifier customer = (MIRClassifier) salesSchema.getNamespaceElement("CUSTOMER");
		assertEquals("Who buys", customer.getDescription());
		MIRFeature name = customer.getFeature("NAME");
		assertEquals("SQL_VARCHAR", ((MITI.sdk.MIRDerivedType) name.getType()).getDataType());
		// The length comes from the column's Precision, 50.
		assertEquals(50, name.getType().getLength());
		assertTrue(Files.readString(folder.toPath().resolve(tables.getModelFile())).contains("profileId=\"210\""));
	}

	@Test
	void dsxExportIsConvertedAndScoped() throws Exception {
		// The Java "\\\\" puts "\\" into the DSX text, which the expected folders Oracle then DWH
		// show is read as one backslash. The =+=+=+= block is a multi-line value kept verbatim,
		// and the second END DSSUBRECORD closes nothing and is meant to be reported. The
		// identifier's tail "STG.ITEMS" becomes the name, which splits into schema STG and table
		// ITEMS.
		String dsx = "BEGIN HEADER\n   CharacterSet \"CP1252\"\n   ToolInstanceID \"DSXPROJ\"\nEND HEADER\n"
				+ "BEGIN DSJOB\n   Identifier \"CopyJob\"\n   BEGIN DSRECORD\n      Identifier \"ROOT\"\n      OLEType \"CJobDefn\"\n      Name \"CopyJob\"\n   END DSRECORD\nEND DSJOB\n"
				+ "BEGIN DSTABLEDEFS\n   BEGIN DSRECORD\n      Identifier \"Oracle\\\\DWH\\\\STG.ITEMS\"\n      OLEType \"CMetaTable\"\n"
				+ "      Category \"\\\\Table Definitions\\\\Oracle\\\\DWH\"\n      DataSourceType \"Oracle\"\n"
				+ "      Description =+=+=+=\nItems \"staged\"\nfor sale=+=+=+=\n"
				+ "      Columns \"CMetaColumn\"\n      BEGIN DSSUBRECORD\n         Name \"SKU\"\n         SqlType \"12\"\n         Precision \"20\"\n      END DSSUBRECORD\n"
				+ "   END DSSUBRECORD\n   END DSRECORD\nEND DSTABLEDEFS\n";
		File export = home.resolve("items.dsx").toFile();
		Files.writeString(export.toPath(), dsx);
		File folder = home.resolve("dsx").toFile();
		// No values file and no misc options: both stay at their defaults.
		MIRDirectoryStructureModel model = importFile(export, "Table definitions only", null, null, folder);

		assertEquals("DSXPROJ", model.getName());
		// Under the table-definitions-only scope, CopyJob gets no content.
		assertNull(model.getFolderContent("CopyJob"), "jobs are out of the scope");
		MIRStoreModel store = (MIRStoreModel) ((MIRStoreContent) ((MIRFolder) ((MIRFolder) model.getFolderContent("Table Definitions")).getFolderContent("Oracle"))
				.getFolderContent("DWH")).getModel();
		assertEquals("ORACLE", store.getSystemType());
		MIRClassifier items = (MIRClassifier) store.getDataPackage("STG").getNamespaceElement("ITEMS");
		assertEquals("Items \"staged\"\nfor sale", items.getDescription());
		// Position 0 holds the first column read, SKU.
		assertEquals("SKU", items.getFeatureByPosition().get(0).getName());
		assertTrue(logger.getEvents().stream().anyMatch(e -> e.getCode().equals("MBI_ASCL_E0006")), "the stray END is reported");
	}
}
