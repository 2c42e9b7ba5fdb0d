/*
 * Serves a small report catalog from disk through PowerBIReportServerStandIn and imports it with
 * the MicrosoftPowerBIReportServer bridge. The resulting directory structure and each item's model
 * are then read back through MIRMixManager. startServer writes the catalog files, including a
 * Power BI file made by MIRMicrosoftPowerBIFileImportTest.writePowerBIFile, then builds the shared
 * server, environment and loader; stopServer closes the server and clears the system-wide state.
 * Both tests build their bridge options through options, which checks the declared parameters
 * first.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImportTest;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.javabridgeinterface.JavaBridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.stubs.pbirs.PowerBIReportServerStandIn;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Power BI Report Server import, through the bridge loader and the generic interface of the
 * bridge class, of a catalog served by the report server stand-in: a Power BI report (its file
 * imported by the Power BI file import), a paginated report, a shared data set and a shared data
 * source. The import keeps process-wide state (the cache, the authenticator), so the tests share
 * one home and one server.
 */
class MIRMicrosoftPowerBIReportServerImportTest
{
	private static final String RDL_NS = "http://schemas.microsoft.com/sqlserver/reporting/2016/01/reportdefinition";

	/**
	 * Static, so one temporary folder serves every test of the class, holding the catalog, the
	 * mimb home, the import folder and the backup.
	 */
	@TempDir
	static Path home;

	private static PowerBIReportServerStandIn server;
	private static BridgeEnvironment environment;
	private static BridgeLoader loader;

	@BeforeAll
	static void startServer() throws Exception
	{
		// Set before the setup and the server are built and cleared only in stopServer, so it
		// holds for every test.
		System.setProperty("miti.mimb.dir", home.toString());
		Path catalog = home.resolve("catalog");
		write(catalog.resolve("Data Sources/Warehouse.rds"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<DataSourceDefinition xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2006/03/reportdatasource\">"
			+ "<Extension>SQL</Extension><ConnectString>Data Source=srv;Initial Catalog=db</ConnectString>"
			+ "<CredentialRetrieval>Integrated</CredentialRetrieval><Enabled>True</Enabled></DataSourceDefinition>");
		// A data source that no item references; the catalog test expects it to be absent from the
		// imported structure.
		write(catalog.resolve("Data Sources/Unused.rds"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<DataSourceDefinition xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2006/03/reportdatasource\">"
			+ "<Extension>ORACLE</Extension><ConnectString>Data Source=ora</ConnectString></DataSourceDefinition>");
		// A shared data set whose query goes through the Warehouse data source by its catalog
		// path.
		write(catalog.resolve("Sales/Customers.rsd"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<SharedDataSet xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2010/01/shareddatasetdefinition\">"
			+ "<DataSet Name=\"\"><Query><DataSourceReference>/Data Sources/Warehouse</DataSourceReference>"
			+ "<CommandText>SELECT CustomerKey, Region FROM dbo.Customer</CommandText></Query>"
			+ "<Fields><Field Name=\"Key\"><DataField>CustomerKey</DataField></Field>"
			+ "<Field Name=\"Region\"><DataField>Region</DataField></Field></Fields></DataSet></SharedDataSet>");
		// A paginated report with one data set of its own on Warehouse and a second data set that
		// reuses Customers by its bare name rather than a path.
		write(catalog.resolve("Sales/Monthly.rdl"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<Report xmlns=\"" + RDL_NS + "\"><DataSources>"
			+ "<DataSource Name=\"Warehouse\"><DataSourceReference>/Data Sources/Warehouse</DataSourceReference></DataSource>"
			+ "</DataSources><DataSets>"
			+ "<DataSet Name=\"Orders\"><Query><DataSourceName>Warehouse</DataSourceName>"
			+ "<CommandText>SELECT OrderMonth, Amount FROM dbo.FactSales</CommandText></Query>"
			+ "<Fields><Field Name=\"Month\"><DataField>OrderMonth</DataField></Field>"
			+ "<Field Name=\"Amount\"><DataField>Amount</DataField></Field></Fields></DataSet>"
			+ "<DataSet Name=\"Customers\"><SharedDataSet><SharedDataSetReference>Customers</SharedDataSetReference></SharedDataSet>"
			+ "<Fields><Field Name=\"Region\"><DataField>Region</DataField></Field></Fields></DataSet>"
			+ "</DataSets></Report>");
		// The file written by the file import test, saved under a .pbix name; the catalog test
		// expects its model to be named Sales Analysis and linked to srv.db.
		MIRMicrosoftPowerBIFileImportTest.writePowerBIFile(catalog.resolve("Sales/Sales Analysis.pbix").toFile());
		// Serves the catalog folder and accepts only the given user and password; tests read its
		// URL through getUrl.
		server = new PowerBIReportServerStandIn(catalog.toFile(), 0, "REPORTS\\reader", "secret");
		MIRSetup setup = new MIRSetup(home.toFile());
		environment = new BridgeEnvironment(setup, null, MIRValidationLevel.NONE);
		loader = new BridgeLoader(setup.getJavaDirectory());
	}

	@AfterAll
	static void stopServer()
	{
		server.close();
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	private static void write(Path file, String text) throws Exception
	{
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	private static MimbOptions options(BridgeInterface bridge, String url, String password, String misc) throws MIRException
	{
		MimbOptions options = new MimbOptions();
		List<String> names = new ArrayList<>();
		for (Parameter parameter : bridge.getParameters())
		{
			options.addOption(parameter);
			names.add(parameter.getName() + (parameter.isMandatory() ? "!" : ""));
		}
		// The parameters must be declared in exactly this order, with only Server URL mandatory;
		// each is added with its defaults before its value is set.
		assertEquals(List.of("Server URL!", "Login User", "Login Password", "Miscellaneous"), names);
		options.addOption("Server URL", url, null);
		options.addOption("Login User", "REPORTS\\reader", null);
		options.addOption("Login Password", password, null);
		options.addOption("Miscellaneous", misc, null);
		return options;
	}

	/**
	 * The test asks the server for its version, as the login user (a server of its own, since the
	 * JVM keeps the credentials a server accepted).
	 */
	@Test
	void testConnectsWithTheUsersPassword() throws Exception
	{
		BridgeInterface bridge = loader.loadBridge("MicrosoftPowerBIReportServer", false);
		assertTrue(bridge instanceof JavaBridgeInterface);
		try (PowerBIReportServerStandIn other = new PowerBIReportServerStandIn(home.resolve("catalog").toFile(), 0, "REPORTS\\reader", "secret"))
		{
			// The wrong password is tried while this server has accepted none yet, and it must
			// fail with MIRException; the right password then succeeds.
			assertThrows(MIRException.class, () -> bridge.test("MicrosoftPowerBIReportServer", options(bridge, other.getUrl(), "wrong", ""), environment, new BufferedLogger()));
			assertTrue(bridge.test("MicrosoftPowerBIReportServer", options(bridge, other.getUrl(), "secret", ""), environment, new BufferedLogger()));
		}
		finally
		{
			loader.unloadBridge(bridge);
		}
	}

	@Test
	void catalogIsImportedAsModelsOfADirectoryStructure() throws Exception
	{
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		File backup = home.resolve("backup").toFile();
		BridgeInterface bridge = loader.loadBridge("MicrosoftPowerBIReportServer", false);
		try
		{
			assertTrue(bridge.getSpecification("MicrosoftPowerBIReportServer").getBridgeToolTip().contains("Power BI Report Server"));
			// -backup in Miscellaneous names a folder that the last assertions expect to hold the
			// server's responses.
			assertTrue(bridge.run("MicrosoftPowerBIReportServer", folder, options(bridge, server.getUrl(), "secret", "-backup \"" + backup + "\""), environment, new BufferedLogger()));
		}
		finally
		{
			loader.unloadBridge(bridge);
		}

		// The structure and each item's model are read back from the import folder.
		MIRMixManager manager = new MIRMixManager(folder);
		MIRDirectoryStructureModel structure = manager.loadDirectoryStructure();
		// The structure is named by the server URL; catalog folders become folders, and items are
		// named without their extension.
		assertEquals(server.getUrl(), structure.getName());
		MIRFolder sales = (MIRFolder) structure.getFolderContent("Sales");
		MIRStoreContent pbix = (MIRStoreContent) sales.getFolderContent("Sales Analysis");
		MIRStoreContent monthly = (MIRStoreContent) sales.getFolderContent("Monthly");
		MIRStoreContent customers = (MIRStoreContent) sales.getFolderContent("Customers");
		// The native type follows the kind of catalog item, not the file extension.
		assertEquals("PowerBIReport", pbix.getNativeType());
		assertEquals("Report", monthly.getNativeType());
		assertEquals("DataSet", customers.getNativeType());

		// the Power BI report: the model of its file
		MIRStoreModel pbixModel = (MIRStoreModel) manager.loadModel(pbix);
		assertEquals("Sales Analysis", pbixModel.getName());
		MIRDesignPackage tabular = pbixModel.getDesignPackage("Model");
		assertTrue(tabular.getNamespaceElement("Customer") instanceof MIRDimension);
		assertTrue(MIRMicrosoftPowerBIFileImportTest.child(pbixModel.getDesignPackage("Report"), "Sales Analysis") instanceof MIRReport);

		// the paginated report and the data set, read from their definitions
		MIRStoreModel monthlyModel = (MIRStoreModel) manager.loadModel(monthly);
		assertEquals("Monthly", monthlyModel.getName());
		assertNotNull(manager.loadModel(customers));

		// the shared data source the report reads, stitched to it; the unused one removed
		MIRStoreContent warehouse = structure.getConnectionStoreContent("Warehouse");
		assertNotNull(warehouse);
		assertEquals(warehouse, monthly.getClientOfConnection("Warehouse").getSupplierStoreContent());
		assertEquals(warehouse, customers.getClientOfConnection("Warehouse").getSupplierStoreContent());
		assertEquals(null, structure.getConnectionStoreContent("Unused"));
		// the databases the Power BI report reads, summarized
		MIRStoreContent database = pbix.getClientOfConnection("srv.db").getSupplierStoreContent();
		assertNotNull(database);
		assertNotNull(((MIRStoreModel) manager.loadModel(database)).getDataPackage("dbo"));

		// the responses kept in the backup folder
		assertTrue(new File(backup, "CatalogItems.json").isFile());
		assertTrue(new File(backup, "index.csv").isFile());
	}
}
