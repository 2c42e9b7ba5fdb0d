package MITI.bridges.qliksense.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.qliksense.Import.QlikSenseObject.BaseDocument;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.stubs.qlik.EngineStandIn;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Apps imported by tasks of a thread pool from the engine stand-in: an app with two data
 * connections and a reload log becomes a store model in the cache; an app the engine does not know
 * fails and leaves nothing behind.
 */
class QlikSenseServerTaskTest {

	@TempDir
	Path dir;

	private final MIRDirectoryStructureModel repository = new MIRDirectoryStructureModel();
	private final List<BaseDocument> documents = new ArrayList<>();

	private boolean run(ExecutorService pool, String engine, String id, String name, MIRStoreContent content) throws Exception {
		BaseDocument doc = new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"modifiedDate\":\"2024-01-05T10:15:00.000Z\"}", BaseDocument.class);
		MIMBCacheResourceFile resource = new MIMBCacheResourceFile(dir.resolve("cache/" + id + ".xml").toFile());
		resource.getFile().getParentFile().mkdirs();
		return pool.submit(new QlikSenseServerTask(doc, null, "Everyone", null, engine, null, null, "CORP", "alice", dir.resolve("logs").toString(),
				null, null, false, 10, content, repository, 0, new MIRMixManager(dir.resolve("run").toFile()), resource, documents)).get();
	}

	@Test
	void appBecomesStoreModel() throws Exception {
		Files.createDirectories(dir.resolve("run"));
		Files.createDirectories(dir.resolve("logs"));
		Files.writeString(dir.resolve("logs/app-1.log"), String.join("\r\n", "20240105T101500.100+0100 Execution started.",
				"20240105T101500.200+0100 0002 Orders:", "20240105T101500.201+0100 0003 LOAD OrderID, Amount",
				"20240105T101500.202+0100 0004 FROM [lib://Files/orders.csv] (txt);",
				"20240105T101500.300+0100       2 fields found: OrderID, Amount, 10 lines fetched",
				"20240105T101500.400+0100 0006 SQL SELECT CustID, Name FROM dbo.Customers;",
				"20240105T101500.500+0100       2 fields found: CustID, Name, 5 lines fetched"));
		Map<String, List<Map<String, String>>> apps = Map.of("app-1", List.of(
				Map.of("qId", "c1", "qName", "SalesDb", "qConnectionString", "ODBC CONNECT TO SalesDsn", "qType", "ODBC"),
				Map.of("qId", "c2", "qName", "Files", "qConnectionString", "C:\\data", "qType", "folder")));
		ExecutorService pool = Executors.newSingleThreadExecutor();
		try (EngineStandIn engine = new EngineStandIn(apps)) {
			MIRStoreContent content = new MIRStoreContent();
			content.setName("Sales");
			assertTrue(run(pool, engine.getUrl(), "app-1", "Sales", content));
			assertEquals(List.of("UserDirectory=CORP; UserId=alice"), engine.getUsers());
			assertEquals(1, documents.size());
			assertSame(content, documents.get(0).content);
			assertTrue(documents.get(0).resource.isWritten());

			MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(documents.get(0).resource.getFile());
			assertEquals("Sales", model.getName());
			MIRDesignPackage pkg = model.getDesignPackage("Sales");
			MIRClass orders = (MIRClass) pkg.getNamespaceElement("Orders");
			assertEquals("OrderID", orders.getFeatureByPosition().get(0).getName());
			assertEquals(1, orders.getFeature("OrderID").getPosition());
			assertEquals(2, ((MIRClass) pkg.getNamespaceElement("dbo.Customers")).getFeatureCount());
			assertEquals(2, model.getStoreConnections().size());
			MIRStoreConnection sales = model.getStoreConnections().stream().filter(c -> c.getName().equals("SalesDb")).findFirst().get();
			assertEquals("ODBC", sales.getSystemType());
			assertEquals("ODBC CONNECT TO SalesDsn", sales.getConnection());
			MIRStoreContent supplier = repository.getConnectionStoreContent("SalesDb");
			assertSame(content, supplier.getSupplierOfConnections().first().getParent());

			// the engine knows no app-2: the task fails and its content is deleted
			MIRStoreContent other = new MIRStoreContent();
			other.setName("Other");
			assertFalse(run(pool, engine.getUrl(), "app-2", "Other", other));
			assertEquals(1, documents.size());
			assertNull(other.getModel());
		} finally {
			pool.shutdown();
		}
	}
}
