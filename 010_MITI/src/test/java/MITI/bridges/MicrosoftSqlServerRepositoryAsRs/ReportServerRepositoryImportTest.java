/*
 * Runs two report server repository imports against a server built from a temporary catalog, then
 * checks the models they write. startServer writes a shared data source, a shared data set and a
 * report, then starts the server and builds one environment for both tests. Each test calls run
 * with its own output folder and reads the result back through the mix manager. The first test
 * imports a single report into one model. The second imports the whole catalog as a directory
 * structure whose contents are linked by connections. stopServer undoes the process-wide setup.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import.MicrosoftSqlServerRepositoryAsRsInterface;
import MITI.bridges.MicrosoftSqlServerRepositoryRs.Import.MicrosoftSqlServerRepositoryRsInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.stubs.ssrs.ReportServerStandIn;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The report server repository imports, through their interfaces, of a catalog served by the
 * report server stand-in: a report with a shared and an embedded data source, a query data set
 * and a shared data set. The imports keep process-wide state (their environment, the cache and
 * the item properties), so the tests share one home and one server.
 */
class ReportServerRepositoryImportTest {

	private static final String RDL_NS = "http://schemas.microsoft.com/sqlserver/reporting/2016/01/reportdefinition";

	/**
	 * Static, so one directory serves the whole class and already exists when the static
	 * startServer runs.
	 */
	@TempDir
	static Path home;

	private static ReportServerStandIn server;
	private static BridgeEnvironment environment;

	@BeforeAll
	static void startServer() throws Exception {
		// Set before the server and environment are created. stopServer clears it so later test
		// classes don't see it.
		System.setProperty("miti.mimb.dir", home.toString());
		Path catalog = home.resolve("catalog");
		// The catalog path of this file, without its extension, is "/Data Sources/AdventureWorks",
		// which the report and the shared data set reference. Its connect string is asserted in
		// both tests.
		write(catalog.resolve("Data Sources/AdventureWorks.rds"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<DataSourceDefinition xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2006/03/reportdatasource\">"
				+ "<Extension>SQL</Extension><ConnectString>Data Source=dbhost;Initial Catalog=AdventureWorks</ConnectString>"
				+ "<CredentialRetrieval>Integrated</CredentialRetrieval><Enabled>True</Enabled></DataSourceDefinition>");
		// The query reads the Production schema, which is why the second test expects a
		// "Production" package in the data source model.
		write(catalog.resolve("Datasets/Products.rsd"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<SharedDataSet xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2010/01/shareddatasetdefinition\">"
				+ "<DataSet Name=\"\"><Query><DataSourceReference>/Data Sources/AdventureWorks</DataSourceReference>"
				+ "<CommandText>SELECT Name, ListPrice FROM Production.Product</CommandText></Query>"
				+ "<Fields><Field Name=\"ProductName\"><DataField>Name</DataField></Field>"
				+ "<Field Name=\"ListPrice\"><DataField>ListPrice</DataField></Field></Fields></DataSet></SharedDataSet>");
		// The report has three data sets, one for each case. SalesByMonth uses the shared source
		// AW and a bracketed, schema-qualified table. Budget uses the embedded source Local with a
		// TableDirect command. Products reads the shared data set. Field Double has a Value
		// expression instead of a DataField.
		write(catalog.resolve("Sales/Monthly Sales.rdl"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<Report xmlns=\"" + RDL_NS + "\"><Description>Sales per month</Description><DataSources>"
				+ "<DataSource Name=\"AW\"><DataSourceReference>/Data Sources/AdventureWorks</DataSourceReference></DataSource>"
				+ "<DataSource Name=\"Local\"><ConnectionProperties><DataProvider>SQL</DataProvider>"
				+ "<ConnectString>Data Source=localhost;Initial Catalog=Budget</ConnectString></ConnectionProperties></DataSource>"
				+ "</DataSources><DataSets>"
				+ "<DataSet Name=\"SalesByMonth\"><Query><DataSourceName>AW</DataSourceName>"
				+ "<CommandText>SELECT OrderMonth, TotalDue FROM [Sales].[SalesOrderHeader] WHERE Status = 5</CommandText></Query>"
				+ "<Fields><Field Name=\"Month\"><DataField>OrderMonth</DataField></Field>"
				+ "<Field Name=\"Amount\"><DataField>TotalDue</DataField></Field>"
				+ "<Field Name=\"Double\"><Value>=Fields!Amount.Value * 2</Value></Field></Fields></DataSet>"
				+ "<DataSet Name=\"Budget\"><Query><DataSourceName>Local</DataSourceName><CommandType>TableDirect</CommandType>"
				+ "<CommandText>dbo.Budget</CommandText></Query><Fields><Field Name=\"Plan\"><DataField>PlanAmount</DataField></Field></Fields></DataSet>"
				+ "<DataSet Name=\"Products\"><SharedDataSet><SharedDataSetReference>/Datasets/Products</SharedDataSetReference></SharedDataSet>"
				+ "<Fields><Field Name=\"ProductName\"><DataField>ProductName</DataField></Field></Fields></DataSet>"
				+ "</DataSets></Report>");
		// With port 0 the tests never fix an address and read it from getUrl instead. The user and
		// secret must match those run passes.
		server = new ReportServerStandIn(catalog.toFile(), 0, "rsuser", "rssecret");
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterAll
	static void stopServer() {
		// The server, the home property and the logger are process-wide state, so all three are
		// reset once after the last test.
		server.close();
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/**
	 * Adds every parameter the bridge declares, then the five values these tests need. content is
	 * a catalog path, "/" for the whole catalog, and misc carries extra options such as
	 * -model.name. Each run gets a fresh logger.
	 */
	private static void run(BridgeInterface bridge, String bridgeId, File folder, String content, String misc) throws MIRException {
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		options.addOption("Report Server URL", server.getUrl(), null);
		options.addOption("Report Server User", "rsuser", null);
		options.addOption("Report Server Secret", "rssecret", null);
		options.addOption("Report Server content", content, null);
		options.addOption("Miscellaneous", misc, null);
		bridge.run(bridgeId, folder, options, environment, new BufferedLogger());
	}

	/**
	 * Follows the feature map of a data set field to its first source feature, the column it
	 * reads. Returns null when the map lists no sources.
	 */
	private static MIRFeature source(MIRFeature feature) {
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		return map.getSourceFeatures().isEmpty() ? null : map.getSourceFeatures().first();
	}

	@Test
	void reportIsImportedAsOneModel() throws Exception {
		// Each test writes to its own folder because home is shared.
		File folder = home.resolve("rs").toFile();
		folder.mkdirs();
		run(new MicrosoftSqlServerRepositoryRsInterface(), "MicrosoftSqlServerRepositoryRs", folder, "/Sales/Monthly Sales", "");

		// The model is named after the last segment of the content path: "/Sales/Monthly Sales"
		// gives "Monthly Sales".
		MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(folder));
		assertEquals("Monthly Sales", model.getName());
		assertEquals("Report", model.getNativeType());
		// the run gives the bridge's origin to a model that has none, as the Atlas export reads it
		assertEquals("MicrosoftSqlServerRepositoryAsRsImport; JAR MicrosoftSqlServerRepositoryRs", model.getMetadataOrigin().getBridgeName());
		MIRReport report = (MIRReport) ((MIRDesignPackage) model.getDataPackage("Report")).getNamespaceElement("Monthly Sales");
		assertEquals("Sales per month", model.getDescription());

		MIRReportDataSet sales = (MIRReportDataSet) report.getNamespaceElement("SalesByMonth");
		// Fields keep their definition order, the expression field included.
		assertEquals(List.of("Month", "Amount", "Double"), sales.getFeatureByPosition().stream().map(MIRFeature::getName).toList());
		MIRFeature month = source(sales.getFeature("Month"));
		assertEquals("OrderMonth", month.getName());
		// The brackets and schema are removed from "[Sales].[SalesOrderHeader]", which leaves the
		// table name as the class name.
		assertEquals("SalesOrderHeader", month.getClassifier().getName());
		// A field defined by a Value expression has no source column, so its expression is kept as
		// the map's operation.
		assertEquals("=Fields!Amount.Value * 2", sales.getFeature("Double").getDestinationOfFeatureMap().getOperation());
		// Climbs from the column's class to its package, then to the store connection that owns
		// it.
		MIRStoreConnection aw = (MIRStoreConnection) ((MIRClass) month.getClassifier()).getDataPackage().getParent();
		assertEquals("AdventureWorks", aw.getName());
		// The shared source is named after its last path segment and keeps its full catalog path
		// as the comment. The connect string comes from the .rds file, which shows the reference
		// was resolved.
		assertEquals("Catalog", aw.getNativeType());
		assertEquals("/Data Sources/AdventureWorks", aw.getComment());
		assertEquals("Data Source=dbhost;Initial Catalog=AdventureWorks", aw.getConnection());

		// the embedded data source and its table query
		MIRFeature plan = source(((MIRReportDataSet) report.getNamespaceElement("Budget")).getFeature("Plan"));
		// With TableDirect the command text "dbo.Budget" is the table itself, so the class is
		// named Budget.
		assertEquals("Budget", plan.getClassifier().getName());
		MIRStoreConnection local = (MIRStoreConnection) ((MIRClass) plan.getClassifier()).getDataPackage().getParent();
		// The embedded source has no catalog path and gets this description instead.
		assertEquals("Custom DataSource", local.getDescription());
		assertEquals("Data Source=localhost;Initial Catalog=Budget", local.getConnection());

		// one model: the shared data set's query is taken in
		MIRFeature product = source(((MIRReportDataSet) report.getNamespaceElement("Products")).getFeature("ProductName"));
		assertEquals("ProductName", product.getName());
		// In the single-model import the shared data set's query is merged in, so the field traces
		// to a class named after table Product.
		assertEquals("Product", product.getClassifier().getName());
	}

	@Test
	void repositoryIsImportedAsModelsOfADirectoryStructure() throws Exception {
		File folder = home.resolve("asrs").toFile();
		folder.mkdirs();
		// "/" imports every catalog item, and -model.name names the directory structure.
		run(new MicrosoftSqlServerRepositoryAsRsInterface(), "MicrosoftSqlServerRepositoryAsRs", folder, "/", "-model.name Reports");

		MIRMixManager manager = new MIRMixManager(folder);
		MIRDirectoryStructureModel structure = manager.loadDirectoryStructure();
		assertEquals("Reports", structure.getName());
		// The root folder name includes the server URL, so it depends on the port chosen at
		// startup. Catalog folders sit below it.
		MIRFolder root = (MIRFolder) structure.getFolderContent("Reporting Services:" + server.getUrl());
		MIRStoreContent report = (MIRStoreContent) ((MIRFolder) root.getFolderContent("Sales")).getFolderContent("Monthly Sales");
		MIRStoreContent products = (MIRStoreContent) ((MIRFolder) root.getFolderContent("Datasets")).getFolderContent("Products");
		assertEquals("Report", report.getNativeType());
		assertEquals("Shared DataSet", products.getNativeType());
		// the report reads the shared data set's model
		MIRConnection toProducts = report.getClientOfConnection("Products");
		assertNotNull(toProducts);
		assertEquals(products, toProducts.getSupplierStoreContent());
		// the shared data source became a connection content, stitched to both
		MIRStoreContent aw = structure.getConnectionStoreContent("AdventureWorks");
		assertEquals("Connection", aw.getNativeType());
		assertEquals(aw, report.getClientOfConnection("AdventureWorks").getSupplierStoreContent());
		assertEquals(aw, products.getClientOfConnection("AdventureWorks").getSupplierStoreContent());

		MIRStoreModel reportModel = (MIRStoreModel) manager.loadModel(report);
		MIRReport mirReport = (MIRReport) ((MIRDesignPackage) reportModel.getDataPackage("Report")).getNamespaceElement("Monthly Sales");
		MIRFeature product = source(((MIRReportDataSet) mirReport.getNamespaceElement("Products")).getFeature("ProductName"));
		// Unlike the single-model import, the field now traces to a class named after the shared
		// data set, not after its table.
		assertEquals("Products", product.getClassifier().getName());
		MIRStoreModel awModel = (MIRStoreModel) manager.loadModel(aw);
		// The data source model gathers the schemas queried through it: Sales from the report and
		// Production from the shared data set.
		assertTrue(awModel.getDataPackage("Sales") != null && awModel.getDataPackage("Production") != null);
	}
}
