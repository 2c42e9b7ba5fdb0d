/*
 * Checks two pieces of the database import end to end. The first writes a backup folder of CSV
 * files and reads it back through BackupStreamReader: the top-level properties, schema names,
 * options and checksum, then one schema's classifiers and features through a sub-loader. The
 * second builds a small store model in memory, runs DiOperationHelper over its stored procedures,
 * and checks the operation models, runtime ids and summary maps it produces.
 */
package MITI.bridges.jdbc4.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.jdbc4.Import.DataIntegration.DiOperationHelper;
import MITI.bridges.jdbc4.Import.backup.BackupStreamReader;
import MITI.bridges.jdbc4.Import.database.metadata.StreamingLoader;
import MITI.bridges.jdbc4.Import.database.mimb.ImportOptions;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The pieces of the database (JDBC) import: a backup folder read back as the metadata stream, and
 * the operation models built from the stored procedures of a store model.
 */
class JdbcImportPiecesTest {

	@TempDir
	Path dir;

	/**
	 * Joins the lines with CRLF and ends the file with one, and creates parent folders so that
	 * names such as "dbo/features.csv" work.
	 */
	private void write(String name, String... lines) throws Exception {
		Path file = dir.resolve(name);
		Files.createDirectories(file.getParent());
		Files.writeString(file, String.join("\r\n", lines) + "\r\n");
	}

	/**
	 * Drains the loader of one kind of object, relying on null to mark the end, and keeps each
	 * object's toString so the asserts compare logged paths.
	 */
	private static List<String> all(StreamingLoader loader, boolean features) throws Exception {
		List<String> objects = new ArrayList<>();
		for (DbObject o = features ? loader.getNextFeature() : loader.getNextClassifier(); o != null; o = features ? loader.getNextFeature()
				: loader.getNextClassifier())
			objects.add(o.toString());
		return objects;
	}

	@Test
	void backupIsReadBackAsTheDatabase() throws Exception {
		// The asserts below show that the reader turns the escapes in the quoted description into
		// a carriage return and line feed, giving "Sales\r\ndatabase".
		String props = "Microsoft SQL Server,MSSQL,15,0,2000,15.0.2000,corp,db1,SALES,\"Sales&#13;&#10;database\",0,true";
		// The reader is expected to drop -backup with its path and to append -restore with this
		// backup folder, keeping -java.memory 2G in front.
		write("options.csv", "Miscellaneous,-backup c:\\tmp -java.memory 2G");
		write("props.csv", props);
		write("schemaNames.csv", "dbo,stage");
		write("checksum_data.csv", "2024-03-01 14:05:09.120+01:00,42,true");
		write("dbo/props.csv", props);
		// The second data row has no Properties column and the third ends with an empty one; both
		// must still yield a classifier, and the commas inside the first row's properties must not
		// add rows.
		write("dbo/classifiers.csv", "CatalogName,SchemaName,Name,Comment,Type,IsCaseSensitive,Properties",
				"SALES,dbo,orders,One&#10;row per order,TABLE,false,Owner=STRING:dbo,Url=STRING:http://a:b",
				"SALES,dbo,v_orders,,VIEW,false", "SALES,dbo,v_items,,VIEW,false,");
		write("dbo/features.csv", "CatalogName,SchemaName,ClassifierName,Name,TypeName,Size,Scale,Nullable,Position,ClassifierType",
				"SALES,dbo,orders,id,int,10,0,false,1,TABLE", "SALES,dbo,orders,amount,decimal,10,2,true,2,TABLE");

		BackupStreamReader root = new BackupStreamReader(new ImportOptions(false, true), dir.toFile());
		root.loadProperties();
		assertEquals("Microsoft SQL Server", root.getDbType());
		assertEquals(15, root.getMajorVersion());
		assertEquals("Sales\r\ndatabase", root.getDescription());
		assertTrue(root.isCatalogSupported());
		assertEquals(List.of("dbo", "stage"), root.loadSchemaNames());
		assertEquals("-java.memory 2G -restore " + dir.toFile().getPath(), root.loadOptions().getValue(MBI_JDBC4.BP_MISCELLANEOUS));
		SchemaChecksumData checksum = root.loadChecksumData();
		assertEquals(42, checksum.getObjectsCount());
		assertTrue(checksum.isChecksumDataSupported());

		// The sub-loader reads the dbo subfolder, and the catalog name passed here is what
		// getDbName returns.
		StreamingLoader dbo = root.subLoader("SALES", "dbo");
		assertEquals("SALES", dbo.getDbName());
		assertEquals(List.of("Classifier SALES.dbo.orders", "Classifier SALES.dbo.v_orders", "Classifier SALES.dbo.v_items"), all(dbo, false));
		assertEquals(List.of("Feature SALES.dbo.orders.id", "Feature SALES.dbo.orders.amount"), all(dbo, true));
		// No procedures file was written, so the loader is expected to return null rather than
		// fail.
		assertNull(dbo.getNextProcedure());
	}

	@Test
	void storedProceduresBecomeOperationModels() throws Exception {
		// Builds the server folder, SALES folder, store content and store model, with schema dbo
		// holding table orders, so the helper has folders to place operation models under.
		MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
		structure.setName("server");
		MIRFolder folder = new MIRFolder();
		folder.setName("SALES");
		structure.addFolderContent(folder);
		MIRStoreContent content = new MIRStoreContent();
		content.setName("SALES");
		folder.addFolderContent(content);
		MIRStoreModel model = new MIRStoreModel();
		model.setName("SALES");
		model.setSystemType("Microsoft SQL Server");
		content.addModel(model);
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("dbo");
		model.addDataPackage(schema);
		MIRClass orders = new MIRClass();
		orders.setName("orders");
		schema.addNamespaceElement(orders);
		for (String name : new String[] {"id", "amount"}) {
			MIRAttribute column = new MIRAttribute();
			column.setName(name);
			column.setPosition((short) (orders.getFeatureCount() + 1));
			orders.addFeature(column);
		}
		MIRStoredProcedure procedure = new MIRStoredProcedure();
		procedure.setName("big_orders");
		procedure.setSemantics("SELECT o.id, o.amount * 2 AS doubled FROM dbo.orders o WHERE o.amount > 100");
		schema.addNamespaceElement(procedure);
		// a procedure whose body is only in its Script property
		MIRStoredProcedure scripted = new MIRStoredProcedure();
		scripted.setName("order_ids");
		schema.addNamespaceElement(scripted);
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 67, "Script", (byte) 0, "", "", "SQL_VARCHAR", true),
				"SELECT o.id FROM dbo.orders o", scripted);

		File runDir = dir.resolve("run").toFile();
		runDir.mkdirs();
		MIRMixManager manager = new MIRMixManager(runDir);
		new DiOperationHelper(new JavaBridge() {
		}, false).processOperations(manager, model);

		// The helper is expected to add a dbo folder under SALES, with one design content per
		// procedure named after it.
		MIRFolder dboFolder = (MIRFolder) folder.getFolderContent("dbo");
		MIRDiDesignContent design = (MIRDiDesignContent) dboFolder.getFolderContent("big_orders");
		// Loads through a second manager on the same run folder, not through the one that built
		// the model.
		MIRDiModel operation = (MIRDiModel) new MIRMixManager(runDir).loadModel(design);
		assertEquals("dbo.big_orders", operation.getName());
		// 1012 collects the classifier maps; the one source classifier is orders, the only table
		// the query reads.
		MIRClassifierMap map = (MIRClassifierMap) first(operation, 1012);
		assertEquals(1, map.getSourceClassifierCount());

		MIRDiRuntimeContent runtime = design.getDiRuntimeContents().first();
		// Only the prefix is checked, but the same full id must be stored in the procedure's
		// Operation Id property.
		assertEquals("SALES/dbo/big_orders/", runtime.getNativeId().substring(0, "SALES/dbo/big_orders/".length()));
		assertEquals(runtime.getNativeId(), procedure.getPropertyValue("Operation Id").getValue());
		MIRDiModel runtimeModel = (MIRDiModel) manager.loadModel(runtime);
		// 262 collects the summary maps; each is rendered as destination<-sorted source names, so
		// the check does not depend on source order.
		Set<?> summaries = new ObjectCollector(new short[] {262}).collect(runtimeModel);
		List<String> links = new ArrayList<>();
		for (Object o : summaries) {
			MIRSummaryMap summary = (MIRSummaryMap) o;
			List<String> sources = new ArrayList<>();
			summary.getSourceFeatureIterator().forEachRemaining(f -> sources.add(f.getName()));
			links.add(summary.getDestinationFeature().getName() + "<-" + sources.stream().sorted().collect(Collectors.joining(",")));
		}
		assertTrue(links.contains("doubled<-amount"), links.toString());
		assertTrue(links.contains("id<-id"), links.toString());
		assertFalse(procedure.getResultDataSet().getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()).isEmpty());

		MIRDiRuntimeContent scriptedRuntime = ((MIRDiDesignContent) dboFolder.getFolderContent("order_ids")).getDiRuntimeContents().first();
		// The scripted procedure selects one column, so its runtime model holds exactly one
		// summary map.
		assertEquals(1, new ObjectCollector(new short[] {262}).collect(manager.loadModel(scriptedRuntime)).size());
	}

	/**
	 * iterator().next() throws NoSuchElementException when the model has no object of that type,
	 * which fails the test.
	 */
	private static Object first(MIRDiModel model, int elementType) {
		return new ObjectCollector(new short[] {(short) elementType}).collect(model).iterator().next();
	}
}
