/*
 * Runs the Impala import bridge end to end and reads the written multi-model back, one store model
 * per database. Its JDBC URL carries a MetastoreUrl property pointing at the test metastore.
 * Unlike the metastore test, the database is reloaded before every test, because
 * importsTheChangedTablesOnly edits its rows. The tests cover the DESCRIBE FORMATTED import, the
 * connection test, and the cache: an unchanged empty database, and a changed one where only new,
 * dropped and listener-reported tables are handled again.
 */
package MITI.bridges.hive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.impala.Import.service.ImpalaImportBridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Cloudera Impala import run through its interface, with the stand-in of the Impala driver
 * (stubs: com.cloudera.impala.jdbc41.Driver) answering from the Hive metastore database of the
 * tests (see HiveMetastoreDatabase), as Impala answers from its catalog.
 */
class ImpalaImportTest {

	@TempDir
	Path home;

	private BridgeEnvironment environment;
	private BufferedLogger logger;

	@BeforeEach
	void setHome() throws Exception {
		HiveMetastoreDatabase.load();
		System.setProperty("miti.mimb.dir", home.toString());
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterEach
	void clearHome() {
		System.clearProperty("miti.mimb.dir");
		// Both system properties and the static logger state are cleared, so nothing set during
		// one test stays for the next.
		System.clearProperty("java.security.krb5.conf");
		MIRLogger.clear();
	}

	private MimbOptions options(BridgeInterface bridge, String... values) throws Exception {
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		// An empty drivers folder is made under the temporary home and given as the driver
		// location.
		File drivers = home.resolve("drivers").toFile();
		drivers.mkdirs();
		options.addOption("Driver location", drivers.getPath(), null);
		// Extra semicolon-separated properties follow the default database, among them
		// MetastoreUrl, built from the test database's server URL and name.
		options.addOption("URL", "jdbc:impala://127.0.0.1:21050/default;AuthMech=3;MetastoreUrl=" + HiveMetastoreDatabase.SERVER_URL + "/"
				+ HiveMetastoreDatabase.DATABASE, null);
		options.addOption("User", HiveMetastoreDatabase.USER, null);
		options.addOption("Password", HiveMetastoreDatabase.PASSWORD, null);
		for (int i = 0; i < values.length; i += 2)
			options.addOption(values[i], values[i + 1], null);
		return options;
	}

	private Map<String, MIRStoreModel> run(String... values) throws Exception {
		BridgeInterface bridge = new ImpalaImportBridgeInterface();
		File dir = home.resolve("run" + System.nanoTime()).toFile();
		dir.mkdirs();
		// A new logger for each run; tests read this field after run, so they see the messages of
		// the last run only.
		logger = new BufferedLogger();
		assertTrue(bridge.run("ClouderaImpala", dir, options(bridge, values), environment, logger));
		MIRMixManager manager = new MIRMixManager(dir);
		Map<String, MIRStoreModel> models = new TreeMap<>();
		for (MIRFolderContent folder : manager.loadDirectoryStructure().getFolderContents()) {
			MIRStoreContent content = (MIRStoreContent) ((MIRFolder) folder).getFolderContent(folder.getName());
			models.put(folder.getName(), (MIRStoreModel) manager.loadModel(content));
		}
		return models;
	}

	private static List<String> tables(MIRStoreModel model) {
		MIRDataPackage schema = model.getDataPackage(model.getName());
		return schema.getNamespaceElements().stream().map(e -> e.getName()).sorted().collect(Collectors.toList());
	}

	private static MIRClass table(MIRStoreModel model, String name) {
		return (MIRClass) model.getDataPackage(model.getName()).getNamespaceElement(name);
	}

	private static String property(MIRElement element, String name) {
		return element.getPropertyValue(name) != null ? element.getPropertyValue(name).getValue() : null;
	}

	@Test
	void importsTheDatabasesThroughDescribeFormatted() throws Exception {
		// Two worker threads are requested. The expected tables and columns match the metastore
		// import, with Impala as each database's description and the table kind kept as the Table
		// Type property.
		Map<String, MIRStoreModel> models = run("Number of worker threads", "2");
		assertEquals(List.of("default", "hr", "sales"), List.copyOf(models.keySet()));
		MIRStoreModel sales = models.get("sales");
		assertEquals("Impala", sales.getDescription());
		assertEquals(List.of("big_orders", "customers", "orders"), tables(sales));
		MIRClass orders = table(sales, "orders");
		assertEquals("One row per order", orders.getDescription());
		assertEquals("hdfs://nn:8020/warehouse/sales.db/orders", property(orders, "Location"));
		assertEquals("MANAGED_TABLE", property(orders, "Table Type"));
		assertEquals(List.of("id", "customer_id", "amount", "dt"), orders.getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()));
		assertEquals("decimal(10,2)", orders.getFeature("amount").getType().getName());
		assertEquals("1", property(orders.getFeature("dt"), "Partition Key"));
		assertEquals("EXTERNAL TABLE", table(sales, "customers").getNativeType());
		assertEquals("VIEW", table(sales, "big_orders").getNativeType());
		assertEquals("SELECT id, amount FROM sales.orders WHERE amount > 100", property(table(sales, "big_orders"), "View Statement"));
	}

	@Test
	void testsTheConnection() throws Exception {
		BridgeInterface bridge = new ImpalaImportBridgeInterface();
		assertTrue(bridge.test("ClouderaImpala", options(bridge), environment, new BufferedLogger()));
	}

	/**
	 * A database without tables is taken from the cache too.
	 */
	@Test
	void importsADatabaseWithoutTablesFromTheCache() throws Exception {
		assertEquals(List.of(), tables(run("Schema", "default").get("default")));
		// Both runs import only default. The second must log MBI_JDBC4_S0001 naming 'default',
		// which shows that an empty database is cached as well.
		assertEquals(List.of(), tables(run("Schema", "default").get("default")));
		assertTrue(logger.getEvents().stream().anyMatch(e -> e.getCode().equals("MBI_JDBC4_S0001") && e.getText().contains("'default'")), "default not from the cache");
	}

	/**
	 * The second run takes the model from the cache and changes only what changed: a new table is
	 * imported, a dropped one removed, and a table the listener reports (a file named after it in
	 * the cache's listener folder, newer than the last import) imported again.
	 */
	@Test
	void importsTheChangedTablesOnly() throws Exception {
		assertEquals(List.of("big_orders", "customers", "orders"), tables(run("Schema", "sales").get("sales")));
		// Between the runs, a returns table is added, customers is dropped, a discount column is
		// added and hr's salary is retyped. What the second run shows of each tells what it took
		// from the cache and what it imported again.
		HiveMetastoreDatabase.execute("INSERT INTO \"TBLS\" VALUES (104, 1800000000, 2, 0, 'hive', 'USER', 0, 13, 'returns', 'MANAGED_TABLE', NULL, NULL, false)");
		HiveMetastoreDatabase.execute("DELETE FROM \"TBLS\" WHERE \"TBL_NAME\" = 'customers'");
		HiveMetastoreDatabase.execute("INSERT INTO \"COLUMNS_V2\" VALUES (11, NULL, 'discount', 'double', 3)");
		HiveMetastoreDatabase.execute("UPDATE \"COLUMNS_V2\" SET \"TYPE_NAME\" = 'string' WHERE \"CD_ID\" = 21 AND \"COLUMN_NAME\" = 'salary'");
		Path cache;
		// The cache folder is the first path under home/cache whose name starts with xmi_v; get()
		// throws if the first run left none.
		try (Stream<Path> paths = Files.walk(home.resolve("cache"))) {
			cache = paths.filter(p -> p.getFileName().toString().startsWith("xmi_v")).findFirst().get();
		}
		// Waits over a second so the listener file written next is newer than the first import.
		Thread.sleep(1100);
		Path listener = cache.resolve("listener/sales/orders");
		Files.createDirectories(listener.getParent());
		// The file's path below the listener folder, sales/orders, is what names the reported
		// table.
		Files.writeString(listener, "");

		Map<String, MIRStoreModel> models = run("Schema", "sales, hr");
		assertTrue(logger.getEvents().stream().anyMatch(e -> e.getCode().equals("MBI_JDBC4_S0001") && e.getText().contains("'sales'")), "sales not from the cache");
		MIRStoreModel sales = models.get("sales");
		assertEquals(List.of("big_orders", "orders", "returns"), tables(sales));
		// The added discount column is expected on orders, the table the listener file reports,
		// and returns must come with columns of its own.
		assertEquals(List.of("id", "customer_id", "amount", "discount", "dt"),
				table(sales, "orders").getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()));
		assertFalse(table(sales, "returns").getFeatureByPosition().isEmpty());
		// hr is new to the cache: imported whole, with its current columns
		assertEquals("string", table(models.get("hr"), "employees").getFeature("salary").getType().getName());
		// customers was deleted from TBLS, so its cached copy is expected to be gone.
		assertNull(table(sales, "customers"));
	}
}
