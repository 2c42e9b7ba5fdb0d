/*
 * Tests the Tableau import from end to end. Each test writes a workbook into a JUnit temporary
 * directory and runs MIRTableauImportInterface with a BridgeEnvironment rooted there. It then
 * reloads the saved model from the import folder and checks its store connection, tables, data
 * sets and feature maps. setUp sets miti.mimb.dir before building the environment, and clearHome
 * clears that property and MIRLogger afterwards, so tests don't share state. There are three
 * cases: a plain workbook, the same workbook zipped as .twbx, and a file that is not a workbook.
 */
package MITI.bridges.Tableau.Import.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A workbook of two data sources, one joining two tables of a PostgreSQL database, one reading
 * custom SQL, imported through the bridge's interface.
 */
class MIRTableauImportTest {

	/**
	 * The workbook has three datasource elements. Parameters has no connection. Orders joins two
	 * tables through postgres.0x1 and adds a calculated column. Active Customers reads custom SQL
	 * through postgres.0x2, whose schema='public' is where the unqualified table customers must be
	 * found. The customers id gets the local name [id (customers)] so it doesn't clash with the
	 * orders [id].
	 */
	private static final String WORKBOOK = "<?xml version='1.0' encoding='utf-8' ?>\n"
			+ "<workbook version='18.1'>\n"
			+ " <datasources>\n"
			+ "  <datasource hasconnection='false' inline='true' name='Parameters' version='18.1'/>\n"
			+ "  <datasource caption='Orders' inline='true' name='federated.1abc' version='18.1'>\n"
			+ "   <connection class='federated'>\n"
			+ "    <named-connections>\n"
			+ "     <named-connection caption='localhost' name='postgres.0x1'>\n"
			+ "      <connection class='postgres' dbname='sales' port='5432' server='localhost' username='tab'/>\n"
			+ "     </named-connection>\n"
			+ "    </named-connections>\n"
			+ "    <relation join='inner' type='join'>\n"
			+ "     <clause type='join'><expression op='='><expression op='[orders].[customer_id]'/><expression op='[customers].[id]'/></expression></clause>\n"
			+ "     <relation connection='postgres.0x1' name='orders' table='[public].[orders]' type='table'/>\n"
			+ "     <relation connection='postgres.0x1' name='customers' table='[public].[customers]' type='table'/>\n"
			+ "    </relation>\n"
			+ "    <metadata-records>\n"
			+ record("id", "[id]", "orders", "integer")
			+ record("amount", "[amount]", "orders", "real")
			+ record("customer_id", "[customer_id]", "orders", "integer")
			+ record("id", "[id (customers)]", "customers", "integer")
			+ record("name", "[name]", "customers", "string")
			+ "    </metadata-records>\n"
			+ "   </connection>\n"
			+ "   <column caption='Order Id' datatype='integer' name='[id]' role='dimension' type='ordinal'/>\n"
			+ "   <column caption='Amount' datatype='real' name='[amount]' role='measure' type='quantitative'/>\n"
			+ "   <column caption='Amount per Order' datatype='real' name='[Calculation_1]' role='measure' type='quantitative'>\n"
			+ "    <calculation class='tableau' formula='SUM([amount])/COUNTD([id])'/>\n"
			+ "   </column>\n"
			+ "  </datasource>\n"
			+ "  <datasource caption='Active Customers' inline='true' name='federated.2def' version='18.1'>\n"
			+ "   <connection class='federated'>\n"
			+ "    <named-connections>\n"
			+ "     <named-connection caption='localhost' name='postgres.0x2'>\n"
			+ "      <connection class='postgres' dbname='sales' port='5432' schema='public' server='localhost' username='tab'/>\n"
			+ "     </named-connection>\n"
			+ "    </named-connections>\n"
			+ "    <relation connection='postgres.0x2' name='Custom SQL Query' type='text'>SELECT c.id, c.name FROM customers c WHERE c.active = 1</relation>\n"
			+ "    <metadata-records>\n"
			+ record("id", "[id]", "Custom SQL Query", "integer")
			+ record("name", "[name]", "Custom SQL Query", "string")
			+ "    </metadata-records>\n"
			+ "   </connection>\n"
			+ "  </datasource>\n"
			+ " </datasources>\n"
			+ "</workbook>\n";

	/**
	 * Builds one metadata-record line and wraps the parent in brackets. For example,
	 * record("name", "[name]", "customers", "string") gives parent-name [customers]. Callers pass
	 * the local name already bracketed.
	 */
	private static String record(String remoteName, String localName, String parent, String type) {
		return "     <metadata-record class='column'><remote-name>" + remoteName + "</remote-name><local-name>" + localName
				+ "</local-name><parent-name>[" + parent + "]</parent-name><local-type>" + type + "</local-type></metadata-record>\n";
	}

	/**
	 * JUnit gives each test a fresh directory, so model files from one test can't satisfy
	 * another's assertions.
	 */
	@TempDir
	Path home;

	private BridgeEnvironment environment;

	@BeforeEach
	void setUp() {
		// The property is set before the environment below is built on the same directory.
		System.setProperty("miti.mimb.dir", home.toString());
		// The validation level is NONE, so only the assertions below judge the model.
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterEach
	void clearHome() {
		// Both cleanups undo global state set or filled during the test.
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	/**
	 * Registers every parameter the interface declares, then gives the File option the path.
	 * "File" is the key MBI_TABLEAU.BP_DATA_PATH uses.
	 */
	private MimbOptions options(File file) {
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : new MIRTableauImportInterface().getParameters())
			options.addOption(parameter);
		options.addOption("File", file.getPath(), null);
		return options;
	}

	private static List<String> names(List<? extends MIRFeature> features) {
		return features.stream().map(MIRFeature::getName).collect(Collectors.toList());
	}

	@Test
	void workbookIsImported() throws Exception {
		File workbook = home.resolve("Sales.twb").toFile();
		Files.writeString(workbook.toPath(), WORKBOOK);
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		// run returns true on success, and its model is saved under folder.
		assertTrue(new MIRTableauImportInterface().run("Tableau", folder, options(workbook), environment, new BufferedLogger()));

		MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(folder));
		// The model is named after the file without its extension: "Sales.twb" gives "Sales".
		assertEquals("Sales", model.getName());

		// the connection, its schema and the tables with the columns the data sources read
		assertEquals(1, model.getStoreConnections().size());
		// There is a single connection although the workbook names two. Both have server
		// localhost, port 5432 and dbname sales. TableauDataSourceConnection.getStoreName ignores
		// the schema attribute, so both give "localhost:5432/sales", upper-cased to the expected
		// name.
		MIRStoreConnection connection = model.getStoreConnections().first();
		assertEquals("LOCALHOST:5432/SALES", connection.getName());
		assertEquals("POSTGRESQL", connection.getSystemType());
		MIRConnectionPackage schema = connection.getConnectionPackage("public");
		MIRClassifier orders = schema.getClassifier("orders");
		// The columns come in the order of the metadata records of orders.
		assertEquals(List.of("id", "amount", "customer_id"), names(orders.getFeatureByPosition()));
		// The local type "real" is expected as the type named "float".
		assertEquals("float", orders.getFeature("amount").getType().getName());
		MIRClassifier customers = schema.getClassifier("customers");
		// name and id read by the joined data source, active by the custom SQL's condition
		assertTrue(names(customers.getFeatureByPosition()).containsAll(List.of("id", "name", "active")));

		// the joined data source: its fields, fed by the table columns
		MIRDataSet ordersSet = (MIRDataSet) model.getDesignPackage("Data Sources").getNamespaceElement("Orders");
		// Fields are looked up by caption: [id] has caption "Order Id", and role='dimension' gives
		// the native type "Dimension".
		MIRFeature orderId = ordersSet.getFeature("Order Id");
		assertEquals("Dimension", orderId.getNativeType());
		assertEquals("Measure", ordersSet.getFeature("Amount").getNativeType());
		MIRFeatureMap orderIdMap = orderId.getDestinationOfFeatureMap();
		// The field's single source is orders.id, not the customers id it is joined to.
		assertEquals(List.of(orders.getFeature("id")), List.copyOf(orderIdMap.getSourceFeatures()));
		// name has no column element, so its field carries the metadata name and comes from
		// customers through the join.
		assertEquals(customers.getFeature("name"), ordersSet.getFeature("name").getDestinationOfFeatureMap().getSourceFeatures().first());
		assertTrue(ordersSet.getDestinationOfClassifierMap().containsSourceClassifier(customers));
		// The calculated field keeps the formula text as its map operation.
		assertEquals("SUM([amount])/COUNTD([id])", ordersSet.getFeature("Amount per Order").getDestinationOfFeatureMap().getOperation());
		// the join condition
		MIRFeature condition = ordersSet.getFeature("SQL CONDITION");
		assertNotNull(condition);
		// The join clause compares orders.customer_id with customers.id, so customer_id must be
		// among the condition's sources.
		assertTrue(condition.getDestinationOfFeatureMap().getSourceFeatures().contains(orders.getFeature("customer_id")));

		// the custom SQL data source: the table it reads is found in the connection's schema
		MIRDataSet active = (MIRDataSet) model.getDesignPackage("Data Sources").getNamespaceElement("Active Customers");
		// The alias c resolves to the same customers table, found in the schema that the
		// connection gives.
		assertEquals(customers.getFeature("name"), active.getFeature("name").getDestinationOfFeatureMap().getSourceFeatures().first());
		// The WHERE on c.active feeds this data set's own SQL CONDITION.
		assertTrue(active.getFeature("SQL CONDITION").getDestinationOfFeatureMap().getSourceFeatures().contains(customers.getFeature("active")));
	}

	@Test
	void packagedWorkbookIsTestedAndImported() throws Exception {
		File packaged = home.resolve("Sales.twbx").toFile();
		// try-with-resources closes the zip, which writes its directory before the import reads
		// the file.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(packaged))) {
			zip.putNextEntry(new ZipEntry("Sales.twb"));
			zip.write(WORKBOOK.getBytes(StandardCharsets.UTF_8));
		}
		// the test runs once the bridge's jars are installed
		File java = new MIRSetup(home.toFile()).getJavaDirectory();
		java.mkdirs();
		// Each jar is written empty, since its JarOutputStream is closed at once with no entry.
		for (String jar : new String[] { "Tableau.jar", "MIRStitchingUtil.jar", "MIRBiBridgeLib.jar" })
			new JarOutputStream(new FileOutputStream(new File(java, jar))).close();
		assertTrue(new MIRTableauImportInterface().test("Tableau", options(packaged), environment, new BufferedLogger()));

		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		// The result of run isn't asserted here; the model's contents show the import worked.
		new MIRTableauImportInterface().run("Tableau", folder, options(packaged), environment, new BufferedLogger());
		MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(folder));
		// Two data sets are expected from three datasource elements, because Parameters, with
		// hasconnection='false', gives none.
		assertEquals(2, model.getDesignPackage("Data Sources").getNamespaceElements().size());
	}

	@Test
	void fileThatIsNoWorkbookIsRefused() throws Exception {
		File bad = home.resolve("bad.twb").toFile();
		// The content is well-formed XML but has no workbook or datasource root.
		Files.writeString(bad.toPath(), "<html><body/></html>");
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		assertThrows(MIRException.class,
				() -> new MIRTableauImportInterface().run("Tableau", folder, options(bad), environment, new BufferedLogger()));
		assertFalse(MIRMixManager.getModelFile(folder).exists());
		// none.twb is never created, so test must report false for a missing file.
		assertFalse(new MIRTableauImportInterface().test("Tableau", options(home.resolve("none.twb").toFile()), environment,
				new BufferedLogger()));
	}
}
