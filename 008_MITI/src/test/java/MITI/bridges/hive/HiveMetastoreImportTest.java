/*
 * Runs the metastore import bridge end to end against the metastore that HiveMetastoreDatabase
 * loads once for the class, then reads the written multi-model back. It checks databases, tables,
 * views, columns, filters, the Databricks location rules, the cache, the connection test and
 * browsing. Each test gets a fresh temporary home, set as miti.mimb.dir, and a BridgeEnvironment
 * built on it. options() layers the connection settings over the bridge's parameters, and run()
 * imports into a new folder and returns one store model per database. A test that alters rows must
 * reload the database afterwards, since it is loaded only once per class.
 */
package MITI.bridges.hive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.hive.Import.metastore.HiveMetastoreImportBridge;
import MITI.bridges.hive.Import.metastore.HiveMetastoreImportBridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Hive metastore import run through its interface on a metastore database (see
 * HiveMetastoreDatabase), its model read back from the multi-model it wrote.
 */
class HiveMetastoreImportTest {

	@TempDir
	Path home;

	private BridgeEnvironment environment;

	@BeforeAll
	static void loadMetastore() throws Exception {
		HiveMetastoreDatabase.load();
	}

	@BeforeEach
	void setHome() {
		// Set before the environment is built and cleared after each test, so every run writes
		// under this test's own temporary folder.
		System.setProperty("miti.mimb.dir", home.toString());
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterEach
	void clearHome() {
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	private static MimbOptions options(BridgeInterface bridge, String... values) throws Exception {
		MimbOptions options = new MimbOptions();
		// Every parameter the bridge declares is added first, and the named connection values are
		// set after them.
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		options.addOption("Driver class", "org.postgresql.Driver", null);
		options.addOption("URL", HiveMetastoreDatabase.SERVER_URL, null);
		options.addOption("Metastore database", HiveMetastoreDatabase.DATABASE, null);
		options.addOption("User", HiveMetastoreDatabase.USER, null);
		options.addOption("Password", HiveMetastoreDatabase.PASSWORD, null);
		// Extra values are read as name, value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < values.length; i += 2)
			options.addOption(values[i], values[i + 1], null);
		return options;
	}

	/** Runs the import into a new folder; returns the models by database. */
	private Map<String, MIRStoreModel> run(String bridgeId, BufferedLogger logger, String... values) throws Exception {
		BridgeInterface bridge = new HiveMetastoreImportBridgeInterface();
		// Naming the folder by System.nanoTime keeps two runs in one test, as in the cache test,
		// from writing to the same place.
		File dir = home.resolve("run" + System.nanoTime()).toFile();
		dir.mkdirs();
		// A false return fails the test here, before any model is read.
		assertTrue(bridge.run(bridgeId, dir, options(bridge, values), environment, logger));
		MIRMixManager manager = new MIRMixManager(dir);
		MIRDirectoryStructureModel structure = manager.loadDirectoryStructure();
		// A TreeMap orders the databases by name, so tests can compare the key set with a sorted
		// list such as default, hr, sales.
		Map<String, MIRStoreModel> models = new TreeMap<>();
		for (MIRFolderContent folder : structure.getFolderContents()) {
			// Each database folder is expected to hold a store content named like the folder
			// itself.
			MIRStoreContent content = (MIRStoreContent) ((MIRFolder) folder).getFolderContent(folder.getName());
			models.put(folder.getName(), (MIRStoreModel) manager.loadModel(content));
		}
		return models;
	}

	private static MIRClass table(MIRStoreModel model, String name) {
		// Tables and views both sit in the data package named like the model, and views are read
		// as MIRClass too.
		return (MIRClass) model.getDataPackage(model.getName()).getNamespaceElement(name);
	}

	private static String property(MIRElement element, String name) {
		// Returns null when the property is absent, so assertEquals can tell a missing property
		// from a wrong value.
		return element.getPropertyValue(name) != null ? element.getPropertyValue(name).getValue() : null;
	}

	@Test
	void importsDatabasesTablesViewsAndColumns() throws Exception {
		Map<String, MIRStoreModel> models = run("ApacheHiveMetastore", new BufferedLogger());
		assertEquals(List.of("default", "hr", "sales"), List.copyOf(models.keySet()));
		MIRStoreModel sales = models.get("sales");
		assertEquals("Sales data", sales.getDescription());
		assertEquals("HIVE", sales.getSystemType());

		MIRClass orders = table(sales, "orders");
		assertEquals("TABLE", orders.getNativeType());
		assertEquals("One row per order", orders.getDescription());
		assertEquals("hdfs://nn:8020/warehouse/sales.db/orders", property(orders, "Location"));
		assertEquals("ZLIB", property(orders, "orc.compress"));
		assertEquals(List.of("id", "customer_id", "amount", "dt"), orders.getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()));
		MIRFeature amount = orders.getFeature("amount");
		assertEquals("Total with taxes", amount.getDescription());
		// The column type is expected as a derived type that keeps the full name decimal(10,2),
		// with data type SQL_DECIMAL, length 10 and scale 2.
		MIRDerivedType decimal = (MIRDerivedType) amount.getType();
		assertEquals("decimal(10,2)", decimal.getName());
		assertEquals("SQL_DECIMAL", decimal.getDataType());
		assertEquals(10, decimal.getLength());
		assertEquals(2, decimal.getScale());
		// dt, the table's only partition key, is expected to carry Partition Key 1, and the table
		// to list dt under Partition Keys.
		assertEquals("1", property(orders.getFeature("dt"), "Partition Key"));
		assertEquals("dt", property(orders, "Partition Keys"));

		assertEquals("EXTERNAL TABLE", table(sales, "customers").getNativeType());
		assertEquals("hdfs://nn:8020/data/customers", property(table(sales, "customers"), "Location"));
		MIRClass view = table(sales, "big_orders");
		assertEquals("VIEW", view.getNativeType());
		assertEquals("SELECT id, amount FROM sales.orders WHERE amount > 100", property(view, "View Statement"));

		assertEquals(List.of("employees"), models.get("hr").getDataPackage("hr").getNamespaceElements().stream().map(e -> e.getName()).collect(Collectors.toList()));
		assertTrue(models.get("default").getDataPackage("default").getNamespaceElements().isEmpty());
	}

	@Test
	void keepsTheDatabasesAndTablesOfTheFilters() throws Exception {
		// The schema filter mixes a semicolon, upper case and a % pattern, and the table filter
		// uses commas and a * pattern. The default database matches nothing, and customers is left
		// out.
		Map<String, MIRStoreModel> models = run("ApacheHiveMetastore", new BufferedLogger(), "Schema", "SALES; h%", "Table", "orders, big*, employees");
		assertEquals(List.of("hr", "sales"), List.copyOf(models.keySet()));
		assertEquals(List.of("big_orders", "orders"),
				models.get("sales").getDataPackage("sales").getNamespaceElements().stream().map(e -> e.getName()).sorted().collect(Collectors.toList()));
	}

	@Test
	void databricksTablesAreLocatedByTheirPathParameter() throws Exception {
		// The Databricks variant is expected to report dbfs locations where the plain import
		// reports the storage location.
		Map<String, MIRStoreModel> models = run("ApacheHiveMetastore.Databricks", new BufferedLogger(), "Schema", "sales");
		assertEquals("dbfs:/mnt/sales/orders", property(table(models.get("sales"), "orders"), "Location"));
		assertEquals("dbfs:/mnt/sales/customers", property(table(models.get("sales"), "customers"), "Location"));
	}

	@Test
	void databricksTablesAreLocatedThroughTheSerDeOfTheirStorage() throws Exception {
		// These three rows give storage descriptor 11 a new SerDe whose path parameter is the only
		// source of the orders_v2 location the assertion expects.
		HiveMetastoreDatabase.execute("INSERT INTO \"SERDES\" VALUES (14, NULL, 'org.apache.hadoop.hive.ql.io.orc.OrcSerde')");
		HiveMetastoreDatabase.execute("INSERT INTO \"SERDE_PARAMS\" VALUES (14, 'path', 'dbfs:/mnt/sales/orders_v2')");
		HiveMetastoreDatabase.execute("UPDATE \"SDS\" SET \"SERDE_ID\" = 14 WHERE \"SD_ID\" = 11");
		try {
			Map<String, MIRStoreModel> models = run("ApacheHiveMetastore.Databricks", new BufferedLogger(), "Schema", "sales");
			assertEquals("dbfs:/mnt/sales/orders_v2", property(table(models.get("sales"), "orders"), "Location"));
		} finally {
			// Reloading here undoes the SerDe rows for the tests that follow, even when the
			// assertion fails.
			HiveMetastoreDatabase.load();
		}
	}

	@Test
	void anUnchangedDatabaseComesFromTheCache() throws Exception {
		run("ApacheHiveMetastore", new BufferedLogger(), "Schema", "hr");
		BufferedLogger logger = new BufferedLogger();
		Map<String, MIRStoreModel> models = run("ApacheHiveMetastore", logger, "Schema", "hr");
		// The first run fills the cache. The second must log MBI_JDBC4_S0001 and still yield hr's
		// columns.
		assertTrue(logger.getEvents().stream().map(LogEvent::getCode).anyMatch("MBI_JDBC4_S0001"::equals), "not taken from the cache");
		assertNotNull(table(models.get("hr"), "employees").getFeature("salary"));
	}

	@Test
	void testsTheConnectionAndBrowsesTheDatabases() throws Exception {
		BridgeInterface bridge = new HiveMetastoreImportBridgeInterface();
		assertTrue(bridge.test("ApacheHiveMetastore", options(bridge), environment, new BufferedLogger()));
		File dir = home.resolve("browse").toFile();
		dir.mkdirs();
		// Browse gets a Schema filter yet is expected to list all three databases. The names are
		// sorted because the folder order is not relied on.
		assertTrue(bridge.browse("ApacheHiveMetastore", dir, null, options(bridge, "Schema", "sales"), environment, new BufferedLogger()));
		MIRDirectoryStructureModel structure = new MIRMixManager(dir).loadDirectoryStructure();
		assertEquals(List.of("default", "hr", "sales"), structure.getFolderContents().stream().map(f -> f.getName()).sorted().collect(Collectors.toList()));
	}

	@Test
	void theMetastoreDatabaseIsAddedUnlessTheUrlNamesIt() {
		// The database name is appended after a slash when the URL has none, and the URL comes
		// back unchanged when it already ends with that name.
		assertEquals("jdbc:postgresql://metastore-db:5432/metastore", HiveMetastoreImportBridge.fixJdbcConnectionStringDbName("jdbc:postgresql://metastore-db:5432", "metastore"));
		assertEquals("jdbc:postgresql://db:5432/metastore", HiveMetastoreImportBridge.fixJdbcConnectionStringDbName("jdbc:postgresql://db:5432/metastore", "metastore"));
	}
}
