/*
 * Writes a tabular model file to a temporary home directory, loads the MicrosoftSqlServerAs bridge
 * through the bridge loader, and checks its declared parameters and specification. It then runs
 * the bridge's test and run into an import folder and reloads the written model, so each assertion
 * reads the lineage as it was saved. Each test calls importModel once with its own Miscellaneous
 * option, and tearDown undoes the process-wide state that the setup and the runs leave behind.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.javabridgeinterface.JavaBridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.powerquery.PowerQueryOptions;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A tabular model file of three tables, loaded by Power Query expressions (a table of a SQL
 * Server database, and one with a computed column, its server a parameter of the model) and by an
 * SQL query, imported through the bridge loader and the generic interface of the bridge class.
 */
class MicrosoftSqlServerAsImportTest
{
	/**
	 * Three tables: Customer navigates Sql.Database("srv", "db") to dbo.Customer and adds a
	 * calculated column and a hierarchy. Sales takes its server from the Server parameter
	 * expression and adds a computed column with Table.AddColumn. Orders reads an SQL query
	 * through the model's data source.
	 */
	private static final String MODEL = "{\n" //
		+ " \"name\": \"SalesModel\", \"compatibilityLevel\": 1500,\n" //
		+ " \"model\": {\n" //
		+ "  \"dataSources\": [ {\"name\": \"SqlServer srv db\", \"connectionString\": \"Provider=SQLNCLI11;Data Source=srv;Initial Catalog=db;Integrated Security=SSPI\"} ],\n" //
		+ "  \"tables\": [\n" //
		+ "   {\"name\": \"Customer\", \"columns\": [\n" //
		+ "     {\"name\": \"CustomerKey\", \"dataType\": \"int64\", \"sourceColumn\": \"CustomerKey\"},\n" //
		+ "     {\"name\": \"Full Name\", \"dataType\": \"string\", \"sourceColumn\": \"FullName\"},\n" //
		+ "     {\"name\": \"Label\", \"type\": \"calculated\", \"dataType\": \"string\", \"expression\": \"[Full Name] & \\\"!\\\"\"}],\n" //
		+ "    \"hierarchies\": [ {\"name\": \"Customers\", \"levels\": [ {\"name\": \"Customer\", \"ordinal\": 0, \"column\": \"Full Name\"} ]} ],\n" //
		+ "    \"partitions\": [ {\"name\": \"Customer\", \"source\": {\"type\": \"m\", \"expression\": [\n" //
		+ "      \"let\",\n" //
		+ "      \"    Source = Sql.Database(\\\"srv\\\", \\\"db\\\"),\",\n" //
		+ "      \"    T = Source{[Schema=\\\"dbo\\\",Item=\\\"Customer\\\"]}[Data]\",\n" //
		+ "      \"in\",\n" //
		+ "      \"    T\"]}} ]},\n" //
		+ "   {\"name\": \"Sales\", \"columns\": [\n" //
		+ "     {\"name\": \"CustomerKey\", \"dataType\": \"int64\", \"sourceColumn\": \"CustomerKey\"},\n" //
		+ "     {\"name\": \"Amount\", \"dataType\": \"decimal\", \"sourceColumn\": \"Amount\"},\n" //
		+ "     {\"name\": \"Amount With Tax\", \"dataType\": \"double\", \"sourceColumn\": \"AmountWithTax\"}],\n" //
		+ "    \"measures\": [ {\"name\": \"Total\", \"expression\": \"SUM(Sales[Amount])\"} ],\n" //
		+ "    \"partitions\": [ {\"name\": \"Sales\", \"source\": {\"type\": \"m\", \"expression\": \"let\\n"
		+ "  Source = Sql.Database(Server, \\\"db\\\"),\\n" //
		+ "  S = Source{[Schema=\\\"dbo\\\",Item=\\\"FactSales\\\"]}[Data],\\n" //
		+ "  #\\\"Added Tax\\\" = Table.AddColumn(S, \\\"AmountWithTax\\\", each [Amount] * 1.2, type number)\\n" //
		+ "in\\n  #\\\"Added Tax\\\"\"}} ]},\n" //
		+ "   {\"name\": \"Orders\", \"columns\": [ {\"name\": \"Id\", \"dataType\": \"int64\", \"sourceColumn\": \"ID\"} ],\n" //
		+ "    \"partitions\": [ {\"name\": \"Orders\", \"source\": {\"type\": \"query\", \"query\": \"SELECT ID FROM dbo.Orders\", \"dataSource\": \"SqlServer srv db\"}} ]}\n" //
		+ "  ],\n" //
		+ "  \"relationships\": [ {\"name\": \"SalesCustomer\", \"fromTable\": \"Sales\", \"fromColumn\": \"CustomerKey\", \"toTable\": \"Customer\", \"toColumn\": \"CustomerKey\"} ],\n" //
		+ "  \"expressions\": [ {\"name\": \"Server\", \"kind\": \"m\", \"expression\": \"\\\"srv\\\" meta [IsParameterQuery=true, Type=\\\"Text\\\", IsParameterQueryRequired=true]\"} ]\n" //
		+ " }\n" //
		+ "}\n";

	/**
	 * JUnit creates a fresh directory for each test and deletes it afterwards; it is both the
	 * bridge setup's home and the place of model.bim and the import folder.
	 */
	@TempDir
	Path home;

	private BridgeEnvironment environment;
	private BridgeLoader loader;

	@BeforeEach
	void setUp()
	{
		// The system property points the bridge setup at the temporary home; tearDown clears it so
		// it cannot leak into other tests.
		System.setProperty("miti.mimb.dir", home.toString());
		MIRSetup setup = new MIRSetup(home.toFile());
		environment = new BridgeEnvironment(setup, null, MIRValidationLevel.NONE);
		loader = new BridgeLoader(setup.getJavaDirectory());
	}

	@AfterEach
	void tearDown()
	{
		System.clearProperty("miti.mimb.dir");
		// PowerQueryOptions is a singleton shared by the process, so the summarize setting is
		// reset here so that it does not reach the next test.
		PowerQueryOptions.getInstance().setSummarizeAllSteps(false);
		MIRLogger.clear();
	}

	private MIRStoreModel importModel(String miscellaneous) throws Exception
	{
		File bim = home.resolve("model.bim").toFile();
		Files.writeString(bim.toPath(), MODEL);
		BridgeInterface bridge = loader.loadBridge("MicrosoftSqlServerAs", false);
		assertTrue(bridge instanceof JavaBridgeInterface);
		MimbOptions options = new MimbOptions();
		List<String> names = new ArrayList<>();
		for (Parameter parameter : bridge.getParameters())
		{
			options.addOption(parameter);
			names.add(parameter.getName() + (parameter.isMandatory() ? "!" : ""));
		}
		// The bridge must declare exactly two parameters in this order, File marked mandatory by
		// the "!" suffix and Miscellaneous optional.
		assertEquals(List.of("File!", "Miscellaneous"), names);
		options.addOption("File", bim.getPath(), null);
		options.addOption("Miscellaneous", miscellaneous, null);
		assertEquals("MicrosoftSqlServerAs", bridge.getSpecification("MicrosoftSqlServerAs").getBridgeName());
		assertTrue(bridge.getSpecification("MicrosoftSqlServerAs").getBridgeToolTip().contains("tabular model"));
		// The bridge's own test must pass with these options before it is run.
		assertTrue(bridge.test("MicrosoftSqlServerAs", options, environment, new BufferedLogger()));
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		try
		{
			assertTrue(bridge.run("MicrosoftSqlServerAs", folder, options, environment, new BufferedLogger()));
		}
		finally
		{
			// Unloading sits in finally so that a failed run still releases the bridge.
			loader.unloadBridge(bridge);
		}
		// The model is reloaded from the file the mix manager names for the import folder, so the
		// checks see what the bridge saved.
		return (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(folder));
	}

	/**
	 * Follows one lineage hop: asserts the column is the destination of a feature map with exactly
	 * one source and returns that source, so chained calls walk one hop each.
	 */
	private static MIRFeature source(MIRFeature column)
	{
		MIRFeatureMap map = column.getDestinationOfFeatureMap();
		assertNotNull(map, column.getName());
		assertEquals(1, map.getSourceFeatures().size(), column.getName());
		return map.getSourceFeatures().first();
	}

	@Test
	void tabularModelWithPowerQueryLineage() throws Exception
	{
		// An empty Miscellaneous keeps the Power Query steps as data sets of their own between the
		// tabular columns and the database.
		MIRStoreModel model = importModel("");
		assertEquals("SalesModel", model.getName());
		MIRDesignPackage tabular = model.getDesignPackage("Model");
		MIRDimension customer = (MIRDimension) tabular.getNamespaceElement("Customer");
		MIRDimension sales = (MIRDimension) tabular.getNamespaceElement("Sales");
		MIRDimension orders = (MIRDimension) tabular.getNamespaceElement("Orders");
		assertEquals("int64", customer.getFeature("CustomerKey").getType().getName());
		assertNotNull(customer.getHierarchy("Customers"));
		assertEquals("SUM(Sales[Amount])", sales.getFeature("Total").getDestinationOfFeatureMap().getOperation());
		assertEquals("SalesCustomer", ((MIRJoin) tabular.getNamespaceElement("SalesCustomer")).getName());
		assertTrue(tabular.getNamespaceElement("Server") instanceof MIRPrompt);

		// one connection: the database of the partitions' expressions and of the query's data source
		assertEquals(1, model.getStoreConnections().size());
		MIRStoreConnection connection = model.getStoreConnections().first();
		// The Sales partition's server is the Server parameter, whose value is "srv", so it
		// reaches the same srv.db connection as the literal in Customer.
		assertEquals("srv.db", connection.getName());
		assertEquals("MICROSOFT SQL SERVER", connection.getSystemType());
		MIRConnectionPackage dbo = connection.getConnectionPackage("dbo");
		MIRClassifier customerTable = dbo.getClassifier("Customer");
		MIRClassifier factSales = dbo.getClassifier("FactSales");

		// Customer: read from the step navigating to dbo.Customer, by source column
		MIRFeature fullName = source(customer.getFeature("Full Name"));
		assertTrue(fullName.getClassifier() instanceof MIRDataSet);
		// The first hop from Full Name lands in the data set named "Source", and the second in
		// dbo.Customer's FullName column, the partition's sourceColumn.
		assertEquals("Source", fullName.getClassifier().getName());
		assertEquals(customerTable.getFeature("FullName"), source(fullName));
		assertEquals(customerTable.getFeature("CustomerKey"), source(source(customer.getFeature("CustomerKey"))));
		MIRFeatureMap label = customer.getFeature("Label").getDestinationOfFeatureMap();
		assertEquals("[Full Name] & \"!\"", label.getOperation());
		// A calculated column keeps its DAX text as the map's operation but gets no source
		// features.
		assertTrue(label.getSourceFeatures().isEmpty());

		// Sales: the column added by the step is computed from the amount of dbo.FactSales
		MIRFeature withTax = source(sales.getFeature("Amount With Tax"));
		// The step data set is named without the #"..." quoting of the M identifier.
		assertEquals("Added Tax", withTax.getClassifier().getName());
		MIRFeatureMap added = withTax.getDestinationOfFeatureMap();
		// The body of each [Amount] * 1.2 is stored in the feature map as "([Amount]*1.2)".
		assertEquals("([Amount]*1.2)", added.getOperation());
		MIRFeature amount = added.getSourceFeatures().first();
		assertEquals(factSales.getFeature("Amount"), source(amount));
		// Sales' Amount passes through three feature maps before reaching dbo.FactSales.Amount,
		// one hop per step it goes through.
		assertEquals(factSales.getFeature("Amount"), source(source(source(sales.getFeature("Amount")))));

		// Orders: the query partition, read from its data source
		assertEquals("SELECT ID FROM dbo.Orders", orders.getDestinationOfClassifierMap().getOperation());
		// Id's source column is named after the partition's sourceColumn "ID", taken from the
		// query's result.
		assertEquals("ID", source(orders.getFeature("Id")).getName());

		// the steps, per table
		MIRDesignPackage steps = (MIRDesignPackage) tabular.getNamespaceElement(TabularModelUtil.STEP_FOLDER);
		MIRNamespaceElement customerSteps = steps.getNamespaceElement("Customer");
		assertNotNull(customerSteps);
	}

	@Test
	void summarizedSteps() throws Exception
	{
		// With -summarizePowerQuerySteps each column maps in a single hop to the database column,
		// even the one the Table.AddColumn step computes, and no step folder is created.
		MIRStoreModel model = importModel("-summarizePowerQuerySteps");
		MIRDesignPackage tabular = model.getDesignPackage("Model");
		MIRDimension customer = (MIRDimension) tabular.getNamespaceElement("Customer");
		MIRDimension sales = (MIRDimension) tabular.getNamespaceElement("Sales");
		MIRConnectionPackage dbo = model.getStoreConnections().first().getConnectionPackage("dbo");
		assertEquals(dbo.getClassifier("Customer").getFeature("FullName"), source(customer.getFeature("Full Name")));
		assertEquals(dbo.getClassifier("FactSales").getFeature("Amount"), source(sales.getFeature("Amount With Tax")));
		// The table's classifier map names dbo.Customer directly as its source classifier.
		assertTrue(customer.getDestinationOfClassifierMap().containsSourceClassifier(dbo.getClassifier("Customer")));
		assertNull(tabular.getNamespaceElement(TabularModelUtil.STEP_FOLDER));
	}
}
