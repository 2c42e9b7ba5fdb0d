/*
 * Runs ApacheAtlasExportInterface end to end against an in-process AtlasStandIn server and checks
 * what it created. Before each test, an empty jar is written under a temp home for every name the
 * bridge's class path lists, miti.mimb.dir is pointed at that home, and a BridgeEnvironment is
 * built over it. A test then builds a store model of MySQL origin, saves it as a MIX file in a run
 * folder, calls run with options aimed at the server, and reads back type definitions and entities
 * by type name and qualified name. After each test the property is cleared and MIRLogger is reset.
 */
package MITI.bridges.atlas.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.stubs.atlas.AtlasStandIn;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A MySQL database model exported through the bridge's interface to the Atlas stand-in: the types
 * of its profile, the entities of its objects, and the lineage of its view.
 */
class ApacheAtlasExportTest {

	/**
	 * A fresh folder for each test, so each export starts with its own installation and temp
	 * folder.
	 */
	@TempDir
	Path home;

	private BridgeEnvironment environment;

	/** An installation whose java folder holds the jars the bridge's class path names (empty). */
	@BeforeEach
	void install() throws Exception {
		// Set before MIRSetup and BridgeEnvironment are created below, so both see this home.
		System.setProperty("miti.mimb.dir", home.toString());
		File java = home.resolve("java").toFile();
		for (String jar : new String[] {"ApacheAtlasExport.jar", "ApacheAtlas.jar", "MIREtlBridgeLib.jar", "MIRSummaryUtil.jar", "MIRStitchingUtil.jar",
				"MIRStatisticsUtil.jar", "MIRProfilingBridge-common.jar", "MIRProfiler.jar", "MIRProfilerPartnerSDK.jar", "lib/httpclient-4.4.1.jar",
				"lib/httpcore-4.4.1.jar", "lib/log4j-core-2.19.0.jar", "lib/commons-logging-1.2.jar", "lib/json-simple-1.1.1.jar"}) {
			File file = new File(java, jar);
			file.getParentFile().mkdirs();
			// Each jar is a valid archive that holds only a manifest; mkdirs creates java/lib
			// first for the lib/ entries.
			new JarOutputStream(new FileOutputStream(file), new Manifest()).close();
		}
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterEach
	void clearHome() {
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	@Test
	void nameStartingWithSymbolIsCamelCased() {
		// The leading # is dropped, the first word is lower-cased and later words are capitalised
		// and joined: "#Row Count" gives "rowCount".
		assertEquals("rowCount", NameUtils.toCamelCase("#Row Count"));
	}

	@Test
	void modelIsExportedToAtlas() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		MIRDerivedType integer = new MIRDerivedType();
		MIRDatabaseSchema schema = shop(model, integer);
		// An empty native type makes orders a table, and VIEW makes big_orders a view; the test
		// expects one mysql_table entity and one mysql_view entity.
		MIRClass orders = table(schema, "orders", "", integer, "id", "amount");
		// The physical name differs from the name on purpose: the physicalName attribute must read
		// ORDERS, while the qualified name still uses orders.
		orders.setPhysicalName("ORDERS");
		MIRClass view = table(schema, "big_orders", "VIEW", integer, "id");
		// A classifier map on the view with one feature map from orders.id to big_orders.id; this
		// is the lineage expected as the mysql_view_query process.
		MIRClassifierMap query = new MIRClassifierMap();
		query.addClassifier(view);
		MIRFeatureMap map = new MIRFeatureMap();
		map.addClassifierMap(query);
		map.addSourceFeature(orders.getFeature("id"));
		map.addDestinationFeature(view.getFeature("id"));
		File run = home.resolve("run").toFile();
		// The bridge reads its model from this file in the run folder that is passed to run.
		MIRMIXExport.save(model, MIRMixManager.getModelFile(run));

		// The credentials match the Login and Password set by options.
		try (AtlasStandIn atlas = new AtlasStandIn(0, "admin", "secret")) {
			assertTrue(new ApacheAtlasExportInterface().run("ApacheAtlas", run, options(atlas), environment, new BufferedLogger()));

			assertNotNull(atlas.getTypeDef("mysql_table"));
			assertNotNull(atlas.getTypeDef("mysql_table_columns"));
			assertNotNull(atlas.getEntity("mysql_database", "mysql://sales"));
			Map<String, Object> table = atlas.getEntity("mysql_table", "mysql://sales/shop/orders");
			assertEquals("ORDERS", ((Map<?, ?>) table.get("attributes")).get("physicalName"));
			Map<String, Object> column = atlas.getEntity("mysql_column", "mysql://sales/shop/orders/amount");
			assertEquals("INTEGER", ((Map<?, ?>) column.get("attributes")).get("dataType"));
			// The column's owner appears under relationshipAttributes as table and refers to the
			// table by its unique qualifiedName.
			Map<?, ?> owner = (Map<?, ?>) ((Map<?, ?>) column.get("relationshipAttributes")).get("table");
			assertEquals("mysql://sales/shop/orders", ((Map<?, ?>) owner.get("uniqueAttributes")).get("qualifiedName"));
			assertEquals(1, atlas.getEntities("mysql_view").size());
			// The process's qualified name is the view's qualified name with /query appended, and
			// its first input is the source column orders/id.
			Map<String, Object> process = atlas.getEntity("mysql_view_query", "mysql://sales/shop/big_orders/query");
			List<?> inputs = (List<?>) ((Map<?, ?>) process.get("attributes")).get("inputs");
			assertEquals("mysql://sales/shop/orders/id", ((Map<?, ?>) ((Map<?, ?>) inputs.get(0)).get("uniqueAttributes")).get("qualifiedName"));
		}
		// Checked after the server is closed: the temp folder must exist, or list() returns null,
		// and must be empty.
		assertEquals(0, home.resolve("temp").toFile().list().length, "the CSV work folder is removed");
	}

	@Test
	void csvInputFolderIsKept() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		MIRDerivedType integer = new MIRDerivedType();
		MIRDatabaseSchema schema = shop(model, integer);
		table(schema, "orders", "", integer, "id");
		File run = home.resolve("run").toFile();
		MIRMIXExport.save(model, MIRMixManager.getModelFile(run));
		File csv = home.resolve("csv").toFile();

		try (AtlasStandIn atlas = new AtlasStandIn(0, "admin", "secret")) {
			// the CSV files of a first export, then read as the input of a second
			for (String misc : new String[] {"-profiler.csv.save", "-profiler.csv.input"}) {
				// Fresh options on each pass, so the save flag of the first run is not also
				// present in the second.
				MimbOptions options = options(atlas);
				options.addOption("Miscellaneous", misc + " \"" + csv.getPath() + "\"", null);
				assertTrue(new ApacheAtlasExportInterface().run("ApacheAtlas", run, options, environment, new BufferedLogger()));
			}
			assertNotNull(atlas.getEntity("mysql_column", "mysql://sales/shop/orders/id"));
		}
		// Unlike the work folder, a folder the user names is kept with its files after both runs.
		assertTrue(csv.isDirectory() && csv.list().length > 0, "the CSV input folder is kept");
	}

	/** Names the model "sales" of a MySQL import and adds its INTEGER type and its schema "shop". */
	private static MIRDatabaseSchema shop(MIRStoreModel model, MIRDerivedType integer) {
		model.setName("sales");
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		// This origin is the only MySQL marker on the model, and the assertions expect the mysql_
		// prefix on the types.
		origin.setBridgeName("JdbcMySqlImport; JAR JdbcMySql");
		model.addMetadataOrigin(origin);
		integer.setName("INTEGER");
		model.addType(integer);
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("shop");
		model.addDataPackage(schema);
		return schema;
	}

	/** The bridge's options, pointed at the Atlas stand-in. */
	private static MimbOptions options(AtlasStandIn atlas) {
		MimbOptions options = new MimbOptions();
		// Every parameter is added with its default first, then URL, Login and Password are set by
		// id.
		for (Parameter parameter : new ApacheAtlasExportInterface().getParameters())
			options.addOption(parameter);
		options.addOption("URL", atlas.getUrl(), null);
		options.addOption("Login", "admin", null);
		options.addOption("Password", "secret", null);
		return options;
	}

	/**
	 * Adds a class with the given native type (empty for a table, VIEW for a view) to the schema,
	 * and one attribute per column name, each typed with the given type.
	 */
	private static MIRClass table(MIRDatabaseSchema schema, String name, String nativeType, MIRDerivedType type, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		table.setNativeType(nativeType);
		schema.addNamespaceElement(table);
		for (String columnName : columns) {
			MIRAttribute column = new MIRAttribute();
			column.setName(columnName);
			// Positions are 1-based: the feature count before the add, plus one, so id is 1 and
			// amount is 2.
			column.setPosition((short) (table.getFeatureCount() + 1));
			column.addType(type);
			table.addFeature(column);
		}
		return table;
	}
}
