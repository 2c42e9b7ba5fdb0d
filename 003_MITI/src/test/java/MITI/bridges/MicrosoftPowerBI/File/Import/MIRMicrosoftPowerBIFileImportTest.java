/*
 * Builds Power BI files in the test's temporary folder and imports them through the
 * MicrosoftPowerBIFile bridge, then checks the model read back from the bridge's output folder.
 * writePowerBIFile zips the JSON constants below into a template-style package, and it is public
 * so the report server test can reuse it. writeDesktopFile instead wraps a Power Query document in
 * a length-prefixed DataMashup part and writes no data model schema; both writers share the small
 * string helpers. importModel drives the bridge in a fixed order (load, list parameters, test,
 * run, unload), and child, field and source then walk the loaded model.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.File.Archive.Metadata;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.javabridgeinterface.JavaBridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A Power BI template file of two tables loaded by Power Query expressions from a SQL Server
 * database, a live connection, a diagram and a report of two pages (a text box, a chart, a custom
 * visual, a table and a report measure), imported through the bridge loader and the generic
 * interface of the bridge class.
 */
public class MIRMicrosoftPowerBIFileImportTest
{
	/**
	 * The content types part, written as the first ZIP entry of both files; every ContentType
	 * attribute is left empty.
	 */
	private static final String CONTENT_TYPES = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" //
		+ "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">" //
		+ "<Default Extension=\"json\" ContentType=\"\"/><Override PartName=\"/Version\" ContentType=\"\"/>" //
		+ "<Override PartName=\"/DataModelSchema\" ContentType=\"\"/><Override PartName=\"/Report/Layout\" ContentType=\"\"/>" //
		+ "</Types>";

	/**
	 * The tabular model has two tables, each loaded by a Power Query let expression from one table
	 * of the same server and database, plus a Geography hierarchy, a Total measure and a
	 * relationship. The Sales table reads FactSales, not Sales, so the tests can tell the lineage
	 * target apart from the table's own name. The PBIDesktopVersion annotation is what powerBIFile
	 * expects as the model's tool version.
	 */
	private static final String DATA_MODEL_SCHEMA = "{\"name\": \"f3a1\", \"compatibilityLevel\": 1550, \"model\": {\n" //
		+ " \"culture\": \"en-US\",\n" //
		+ " \"tables\": [\n" //
		+ "  {\"name\": \"Customer\", \"columns\": [\n" //
		+ "    {\"name\": \"CustomerKey\", \"dataType\": \"int64\", \"sourceColumn\": \"CustomerKey\"},\n" //
		+ "    {\"name\": \"Region\", \"dataType\": \"string\", \"sourceColumn\": \"Region\"}],\n" //
		+ "   \"hierarchies\": [ {\"name\": \"Geography\", \"levels\": [ {\"name\": \"Region\", \"ordinal\": 0, \"column\": \"Region\"} ]} ],\n" //
		+ "   \"partitions\": [ {\"name\": \"Customer-1\", \"mode\": \"import\", \"source\": {\"type\": \"m\", \"expression\": [\n" //
		+ "     \"let\",\n" //
		+ "     \"    Source = Sql.Database(\\\"srv\\\", \\\"db\\\"),\",\n" //
		+ "     \"    dbo_Customer = Source{[Schema=\\\"dbo\\\",Item=\\\"Customer\\\"]}[Data]\",\n" //
		+ "     \"in\",\n" //
		+ "     \"    dbo_Customer\"]}} ]},\n" //
		+ "  {\"name\": \"Sales\", \"columns\": [\n" //
		+ "    {\"name\": \"CustomerKey\", \"dataType\": \"int64\", \"sourceColumn\": \"CustomerKey\"},\n" //
		+ "    {\"name\": \"Amount\", \"dataType\": \"decimal\", \"sourceColumn\": \"Amount\"}],\n" //
		+ "   \"measures\": [ {\"name\": \"Total\", \"expression\": \"SUM(Sales[Amount])\"} ],\n" //
		+ "   \"partitions\": [ {\"name\": \"Sales-1\", \"mode\": \"import\", \"source\": {\"type\": \"m\", \"expression\": [\n" //
		+ "     \"let\",\n" //
		+ "     \"    Source = Sql.Database(\\\"srv\\\", \\\"db\\\"),\",\n" //
		+ "     \"    dbo_FactSales = Source{[Schema=\\\"dbo\\\",Item=\\\"FactSales\\\"]}[Data]\",\n" //
		+ "     \"in\",\n" //
		+ "     \"    dbo_FactSales\"]}} ]}\n" //
		+ " ],\n" //
		+ " \"relationships\": [ {\"name\": \"SalesCustomer\", \"fromTable\": \"Sales\", \"fromColumn\": \"CustomerKey\", \"toTable\": \"Customer\", \"toColumn\": \"CustomerKey\"} ],\n" //
		+ " \"annotations\": [ {\"name\": \"PBIDesktopVersion\", \"value\": \"2.120.963.0 (23.08)\"} ]\n" //
		+ "}}";

	/**
	 * A single live connection; powerBIFile expects it as a store connection named by the Data
	 * Source and the Initial Catalog joined with a dot. This part is UTF-8 while most other parts
	 * are UTF-16LE.
	 */
	private static final String CONNECTIONS = "{\"Version\": 1, \"Connections\": [ {\"Name\": \"EntityDataSource\", " //
		+ "\"ConnectionString\": \"Data Source=asazure://westus.asazure.windows.net/cubes;Initial Catalog=Finance;Cube=Model\", " //
		+ "\"ConnectionType\": \"analysisServicesDatabaseLive\"} ]}";

	/**
	 * One diagram naming both tables, with one node per table; the Sales node has a fractional x,
	 * so node coordinates are not all whole numbers.
	 */
	private static final String DIAGRAM_LAYOUT = "{\"version\": \"1.1.0\", \"diagrams\": [ {\"ordinal\": 0, \"name\": \"All tables\", \"isDefault\": true, " //
		+ "\"tables\": [\"Customer\", \"Sales\"], \"layout\": {\"nodes\": [" //
		+ "{\"location\": {\"x\": 10, \"y\": 20}, \"nodeIndex\": \"Customer\", \"size\": {\"height\": 100, \"width\": 200}}, " //
		+ "{\"location\": {\"x\": 300.5, \"y\": 20}, \"nodeIndex\": \"Sales\", \"size\": {\"height\": 120, \"width\": 180}}]}} ]}";

	/**
	 * A column chart whose name comes from its title literal and whose Category item is renamed
	 * through columnProperties. powerBIFile therefore finds it as Sales by Region with a Sales
	 * Region item, and finds the Y aggregate as an item named by its queryRef.
	 */
	private static final String CHART = "{\"name\": \"chart1\", \"singleVisual\": {\"visualType\": \"clusteredColumnChart\", " //
		+ "\"projections\": {\"Category\": [{\"queryRef\": \"Customer.Region\"}], \"Y\": [{\"queryRef\": \"Sum(Sales.Amount)\"}]}, " //
		+ "\"prototypeQuery\": {\"Version\": 2, \"From\": [{\"Name\": \"c\", \"Entity\": \"Customer\", \"Type\": 0}, {\"Name\": \"s\", \"Entity\": \"Sales\", \"Type\": 0}], " //
		+ "\"Select\": [{\"Column\": {\"Expression\": {\"SourceRef\": {\"Source\": \"c\"}}, \"Property\": \"Region\"}, \"Name\": \"Customer.Region\"}, " //
		+ "{\"Aggregation\": {\"Expression\": {\"Column\": {\"Expression\": {\"SourceRef\": {\"Source\": \"s\"}}, \"Property\": \"Amount\"}}, \"Function\": 0}, \"Name\": \"Sum(Sales.Amount)\"}], " //
		+ "\"OrderBy\": [{\"Direction\": 2, \"Expression\": {\"Aggregation\": {\"Expression\": {\"Column\": {\"Expression\": {\"SourceRef\": {\"Source\": \"s\"}}, \"Property\": \"Amount\"}}, \"Function\": 0}}}]}, " //
		+ "\"columnProperties\": {\"Customer.Region\": {\"displayName\": \"Sales Region\"}}, " //
		+ "\"vcObjects\": {\"title\": [{\"properties\": {\"text\": {\"expr\": {\"Literal\": {\"Value\": \"'Sales by Region'\"}}}}}]}}}";

	/**
	 * A text box of two paragraphs; powerBIFile expects the runs of a paragraph concatenated and
	 * the paragraphs joined by a newline, giving Sales Overview, a line break, then 2023.
	 */
	private static final String TEXT_BOX = "{\"name\": \"text1\", \"singleVisual\": {\"visualType\": \"textbox\", \"objects\": {\"general\": [{\"properties\": {\"paragraphs\": [" //
		+ "{\"textRuns\": [{\"value\": \"Sales \"}, {\"value\": \"Overview\"}]}, {\"textRuns\": [{\"value\": \"2023\"}]}]}}]}}}";

	/**
	 * Its visualType matches the folder under Report/CustomVisuals whose package.json
	 * writePowerBIFile writes, and the test expects the native type taken from that package's
	 * visual name.
	 */
	private static final String CUSTOM_VISUAL = "{\"name\": \"custom1\", \"singleVisual\": {\"visualType\": \"chordChart0123456789\"}}";

	/**
	 * Hidden through its display mode; powerBIFile expects no item for it on the page.
	 */
	private static final String HIDDEN_VISUAL = "{\"name\": \"hidden1\", \"singleVisual\": {\"visualType\": \"card\", \"display\": {\"mode\": \"hidden\"}}}";

	/**
	 * A table reading a hierarchy level, a measure and a Target column of Budget, which is a table
	 * absent from DATA_MODEL_SCHEMA; the test expects that column under a Model package of the
	 * live connection.
	 */
	private static final String TABLE = "{\"name\": \"table1\", \"singleVisual\": {\"visualType\": \"tableEx\", " //
		+ "\"projections\": {\"Values\": [{\"queryRef\": \"Customer.Geography.Region\"}, {\"queryRef\": \"Sales.Total\"}, {\"queryRef\": \"Budget.Target\"}]}, " //
		+ "\"prototypeQuery\": {\"Version\": 2, \"From\": [{\"Name\": \"c\", \"Entity\": \"Customer\", \"Type\": 0}, {\"Name\": \"s\", \"Entity\": \"Sales\", \"Type\": 0}, {\"Name\": \"b\", \"Entity\": \"Budget\", \"Type\": 0}], " //
		+ "\"Select\": [{\"HierarchyLevel\": {\"Expression\": {\"Hierarchy\": {\"Expression\": {\"SourceRef\": {\"Source\": \"c\"}}, \"Hierarchy\": \"Geography\"}}, \"Level\": \"Region\"}, \"Name\": \"Customer.Geography.Region\"}, " //
		+ "{\"Measure\": {\"Expression\": {\"SourceRef\": {\"Source\": \"s\"}}, \"Property\": \"Total\"}, \"Name\": \"Sales.Total\"}, " //
		+ "{\"Column\": {\"Expression\": {\"SourceRef\": {\"Source\": \"b\"}}, \"Property\": \"Target\"}, \"Name\": \"Budget.Target\"}]}}}";

	/** A visual's query defining a report measure of its own. */
	private static final String TABLE_QUERY = "{\"Commands\": [{\"SemanticQueryDataShapeCommand\": {\"Query\": {}, \"Extension\": {\"Entities\": [" //
		+ "{\"Name\": \"Sales\", \"Measures\": [{\"Name\": \"Double Total\", \"Expression\": \"[Total] * 2\"}]}]}}}]}";

	/**
	 * The report-level extension adding a Profit measure to Sales. Its expression ends in a //
	 * comment holding a bracketed name, and the test requires exactly two sources, Total and
	 * Amount, so nothing inside the comment may count as a reference.
	 */
	private static final String REPORT_CONFIG = "{\"version\": \"5.43\", \"modelExtensions\": [{\"name\": \"extension\", \"entities\": [" //
		+ "{\"name\": \"Sales\", \"extends\": \"Sales\", \"measures\": [{\"name\": \"Profit\", \"dataType\": 3, " //
		+ "\"expression\": \"[Total] - SUM('Sales'[Amount]) * 0.1 // \\\"[Ignored]\\\"\"}]}]}]}";

	/** The Power Query document of a Power BI Desktop file's queries (its DataMashup). */
	private static final String SECTION = "section Section1;\r\n\r\nshared Sales = let\r\n" //
		+ "    Source = Sql.Database(\"srv\", \"db\"),\r\n" //
		+ "    dbo_FactSales = Source{[Schema=\"dbo\",Item=\"FactSales\"]}[Data]\r\n" //
		+ "in\r\n    dbo_FactSales;\r\n\r\n" //
		+ "shared Server = \"srv\" meta [IsParameterQuery=true, Type=\"Text\", IsParameterQueryRequired=true];\r\n\r\n" //
		+ "shared fnClean = (t as table) => Table.RemoveColumns(t, {\"Tmp\"});";

	/**
	 * The same let expression as the Sales query of SECTION, with LF line breaks where SECTION
	 * uses CRLF; it is embedded as RootFormulaText in the Sales query's metadata.
	 */
	private static final String ROOT_FORMULA = "let\n    Source = Sql.Database(\"srv\", \"db\"),\n" //
		+ "    dbo_FactSales = Source{[Schema=\"dbo\",Item=\"FactSales\"]}[Data]\nin\n    dbo_FactSales";

	/**
	 * A new temporary folder for each test, used as the mimb home, for the written files and as
	 * the parent of the import folder.
	 */
	@TempDir
	Path home;

	private BridgeEnvironment environment;
	private BridgeLoader loader;

	@BeforeEach
	void setUp()
	{
		// Set before anything else in the test runs, and cleared in tearDown, so this system-wide
		// property names only this test's folder.
		System.setProperty("miti.mimb.dir", home.toString());
		MIRSetup setup = new MIRSetup(home.toFile());
		environment = new BridgeEnvironment(setup, null, MIRValidationLevel.NONE);
		loader = new BridgeLoader(setup.getJavaDirectory());
	}

	@AfterEach
	void tearDown()
	{
		System.clearProperty("miti.mimb.dir");
		// The static logger state is reset so that log output does not carry into the next test.
		MIRLogger.clear();
	}

	/**
	 * Writes a Power BI file: the parts of a template (.pbit), with a report layout.
	 */
	public static void writePowerBIFile(File file) throws IOException
	{
		// A TreeMap writes the parts in sorted name order, so the archive has the same layout on
		// each run; [Content_Types].xml is written ahead of them, outside the map.
		Map<String, byte[]> parts = new TreeMap<>();
		// Most parts are UTF-16LE text; Connections and the custom visual's package.json are
		// UTF-8, so the import meets both encodings.
		parts.put("Version", "1.28".getBytes(StandardCharsets.UTF_16LE));
		parts.put("Metadata", "{\"Version\": 5, \"FileDescription\": \"Sales demo\", \"CreatedFrom\": \"Cloud\"}".getBytes(StandardCharsets.UTF_16LE));
		parts.put("DataModelSchema", DATA_MODEL_SCHEMA.getBytes(StandardCharsets.UTF_16LE));
		parts.put("Connections", CONNECTIONS.getBytes(StandardCharsets.UTF_8));
		parts.put("DiagramLayout", DIAGRAM_LAYOUT.getBytes(StandardCharsets.UTF_16LE));
		// The folder name equals CUSTOM_VISUAL's visualType and the resource package named in
		// layout(), which ties the visual to this package.
		parts.put("Report/CustomVisuals/chordChart0123456789/package.json",
			"{\"visual\": {\"name\": \"chordChart\", \"displayName\": \"Chord\"}}".getBytes(StandardCharsets.UTF_8));
		parts.put("Report/Layout", layout().getBytes(StandardCharsets.UTF_16LE));
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
		{
			zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
			zip.write(CONTENT_TYPES.getBytes(StandardCharsets.UTF_8));
			for (Map.Entry<String, byte[]> part : parts.entrySet())
			{
				zip.putNextEntry(new ZipEntry(part.getKey()));
				zip.write(part.getValue());
			}
		}
	}

	/**
	 * Writes a Power BI Desktop file whose model is known from its queries only (no
	 * DataModelSchema): its DataMashup (MS-QDEFF) holds the Power Query document and the metadata
	 * of each query.
	 */
	static void writeDesktopFile(File file) throws IOException
	{
		// The inner package of the mashup, built in memory: content types, a package config and
		// the Section1.m document.
		ByteArrayOutputStream packageParts = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(packageParts))
		{
			zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
			zip.write(CONTENT_TYPES.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("Config/Package.xml"));
			zip.write("<?xml version=\"1.0\" encoding=\"utf-8\"?><Package><Version>2.120.963.0</Version></Package>".getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("Formulas/Section1.m"));
			zip.write(SECTION.getBytes(StandardCharsets.UTF_8));
		}
		String json = "{\"IncludesReferencedQueries\":true,\"RootFormulaText\":" + quote(ROOT_FORMULA) + ",\"ReferencedQueriesFormulaText\":{}}";
		// Query metadata, with one item for all formulas and one for each query path. Sales
		// carries its column names in order, which powerBIDesktopFileWithQueriesOnly checks as its
		// first two features, along with its formula text. Server and fnClean carry text and
		// function result types, matching the prompt and the stored procedure that the test
		// expects. Every value passes through entry(), which escapes it for the attribute.
		String metadataXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><LocalPackageMetadataFile><Items>" //
			+ item("AllFormulas", "", "<Entry Type=\"Relationships\" Value=\"sAAAAAA==\" />") //
			+ item("Formula", "Section1/Sales", entry("IsPrivate", "l0") + entry("FillObjectType", "sTable") + entry("ResultType", "sTable") //
				+ entry("FillColumnNames", "s[\"CustomerKey\",\"Amount\"]") + entry("LastAnalysisServicesFormulaText", "s" + json) //
				+ entry("RelationshipInfoContainer", "s{\"columnCount\":2,\"columnIdentities\":[\"Section1/Sales/AutoRemovedColumns1.{CustomerKey,0}\",\"Section1/Sales/AutoRemovedColumns1.{Amount,1}\"]}")) //
			+ item("Formula", "Section1/Sales/Amount", entry("IsPrivate", "l0")) //
			+ item("Formula", "Section1/Server", entry("FillObjectType", "sConnectionOnly") + entry("ResultType", "sText")) //
			+ item("Formula", "Section1/fnClean", entry("FillObjectType", "sConnectionOnly") + entry("ResultType", "sFunction")) //
			+ "</Items></LocalPackageMetadataFile>";
		// The metadata block is a four-byte zero followed by the XML and an empty section, each
		// written as a little-endian length and then its bytes.
		ByteArrayOutputStream metadata = new ByteArrayOutputStream();
		writeInt(metadata, 0);
		writeSection(metadata, metadataXml.getBytes(StandardCharsets.UTF_8));
		writeSection(metadata, new byte[0]);
		// The DataMashup part is a four-byte zero followed by four length-prefixed sections in
		// this order: the package ZIP, a permission list, the metadata block and an empty section.
		// An empty section takes just four zero bytes.
		ByteArrayOutputStream mashup = new ByteArrayOutputStream();
		writeInt(mashup, 0);
		writeSection(mashup, packageParts.toByteArray());
		writeSection(mashup, "<?xml version=\"1.0\" encoding=\"utf-8\"?><PermissionList/>".getBytes(StandardCharsets.UTF_8));
		writeSection(mashup, metadata.toByteArray());
		writeSection(mashup, new byte[0]);

		// A single page with one card reading Sales.Amount; the test expects the card's item to
		// point at the Sales column built from the queries alone.
		String layout = "{\"id\": 0, \"sections\": [{\"name\": \"ReportSection\", \"displayName\": \"Page 1\", \"ordinal\": 0, \"visualContainers\": [" //
			+ container(0, 0, "{\"name\": \"card1\", \"singleVisual\": {\"visualType\": \"card\", \"projections\": {\"Values\": [{\"queryRef\": \"Sales.Amount\"}]}, " //
				+ "\"prototypeQuery\": {\"Version\": 2, \"From\": [{\"Name\": \"s\", \"Entity\": \"Sales\", \"Type\": 0}], " //
				+ "\"Select\": [{\"Column\": {\"Expression\": {\"SourceRef\": {\"Source\": \"s\"}}, \"Property\": \"Amount\"}, \"Name\": \"Sales.Amount\"}]}}}", null) //
			+ "]}]}";
		// Unlike writePowerBIFile, this writes no DataModelSchema part, so the model can only come
		// from DataMashup.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
		{
			zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
			zip.write(CONTENT_TYPES.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("Version"));
			zip.write("1.28".getBytes(StandardCharsets.UTF_16LE));
			zip.putNextEntry(new ZipEntry("DataMashup"));
			zip.write(mashup.toByteArray());
			zip.putNextEntry(new ZipEntry("Report/Layout"));
			zip.write(layout.getBytes(StandardCharsets.UTF_16LE));
		}
	}

	private static String item(String type, String path, String entries)
	{
		// Builds one metadata Item from its type, its path and entries that are already formatted;
		// the path is inserted without escaping.
		return "<Item><ItemLocation><ItemType>" + type + "</ItemType><ItemPath>" + path + "</ItemPath></ItemLocation><StableEntries>" + entries
			+ "</StableEntries></Item>";
	}

	private static String entry(String type, String value)
	{
		// Ampersands are replaced first so that the entities added afterwards are not escaped a
		// second time; for example, s["A"] becomes s[&quot;A&quot;]. Only &, " and < are replaced.
		return "<Entry Type=\"" + type + "\" Value=\"" + value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "\" />";
	}

	private static void writeInt(ByteArrayOutputStream out, int value)
	{
		// Writes four bytes, little-endian: for example, 200 is written as C8 00 00 00.
		out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
	}

	private static void writeSection(ByteArrayOutputStream out, byte[] section)
	{
		// A length-prefixed block; an empty array writes only the four zero bytes of its length.
		writeInt(out, section.length);
		out.writeBytes(section);
	}

	private static String layout()
	{
		// The report layout holds two resource packages, an Overview page of four containers and a
		// Details page with the table and its query, plus the report config as a quoted JSON
		// string. The text box is listed second but placed highest (y 10). So the order
		// powerBIFile expects (text box, chart, custom visual) differs from list order and follows
		// top-to-bottom, then left-to-right position.
		return "{\"id\": 0, \"resourcePackages\": [" //
			+ "{\"resourcePackage\": {\"name\": \"SharedResources\", \"type\": 2, \"items\": [{\"type\": 202, \"path\": \"BaseThemes/CY23SU08.json\", \"name\": \"CY23SU08\"}]}}, " //
			+ "{\"resourcePackage\": {\"name\": \"chordChart0123456789\", \"type\": 0, \"items\": [{\"type\": 5, \"path\": \"chordChart0123456789.pbiviz.json\", \"name\": \"chordChart0123456789\"}]}}], " //
			+ "\"sections\": [" //
			+ "{\"name\": \"ReportSection1\", \"displayName\": \"Overview\", \"ordinal\": 0, \"visualContainers\": [" //
			+ container(10, 200, CHART, null) + ", " + container(10, 10, TEXT_BOX, null) + ", " + container(500, 200, CUSTOM_VISUAL, null) + ", " //
			+ container(500, 500, HIDDEN_VISUAL, null) + "]}, " //
			+ "{\"name\": \"ReportSection2\", \"displayName\": \"Details\", \"ordinal\": 1, \"visualContainers\": [" + container(0, 0, TABLE, TABLE_QUERY) + "]}], " //
			+ "\"config\": " + quote(REPORT_CONFIG) + "}";
	}

	private static String container(int x, int y, String config, String query)
	{
		// Every container has the same size. The visual's config is nested as a JSON string,
		// filters as the string [], and a query is added only when one is given.
		return "{\"x\": " + x + ", \"y\": " + y + ", \"z\": 0, \"width\": 300, \"height\": 200, \"config\": " + quote(config) //
			+ ", \"filters\": \"[]\"" + (query != null ? ", \"query\": " + quote(query) : "") + "}";
	}

	private static String quote(String json)
	{
		// Backslashes are doubled before quotes are escaped; in the other order, the backslashes
		// added for the quotes would be doubled as well. For example, a"b becomes "a\"b".
		return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private MIRStoreModel importModel(File file) throws Exception
	{
		// The bridge is loaded by its name and must come back as the Java bridge interface.
		BridgeInterface bridge = loader.loadBridge("MicrosoftPowerBIFile", false);
		assertTrue(bridge instanceof JavaBridgeInterface);
		MimbOptions options = new MimbOptions();
		List<String> names = new ArrayList<>();
		// Each declared parameter is added with its defaults before File gets its value. The names
		// must be exactly File, marked mandatory with !, then Miscellaneous, in that order.
		for (Parameter parameter : bridge.getParameters())
		{
			options.addOption(parameter);
			names.add(parameter.getName() + (parameter.isMandatory() ? "!" : ""));
		}
		assertEquals(List.of("File!", "Miscellaneous"), names);
		options.addOption("File", file.getPath(), null);
		assertTrue(bridge.getSpecification("MicrosoftPowerBIFile").getBridgeToolTip().contains("PBIT"));
		// The bridge's test() must accept the options before run() is called.
		assertTrue(bridge.test("MicrosoftPowerBIFile", options, environment, new BufferedLogger()));
		// Output goes to home/import; mkdirs leaves an existing folder as it is.
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		try
		{
			assertTrue(bridge.run("MicrosoftPowerBIFile", folder, options, environment, new BufferedLogger()));
		}
		finally
		{
			// Unloaded even when run fails or throws, so a failing test does not leave the bridge
			// loaded.
			loader.unloadBridge(bridge);
		}
		// The model is read back from the model file the bridge wrote to the folder, after the
		// bridge has been unloaded.
		return (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(folder));
	}

	/**
	 * @return the child of that name of a model object (report item, data set, package...).
	 */
	public static MIRObject child(MIRObject parent, String name)
	{
		// A linear search of the direct children, so with duplicate names the first one wins. A
		// miss throws AssertionError listing the children's names, so a failing test shows what it
		// found.
		for (MIRObject child : MIRFields.children(parent))
		{
			if (name.equals(child.getName()))
			{
				return child;
			}
		}
		throw new AssertionError("no " + name + " in " + parent.getName() + ": " + names(parent));
	}

	static List<String> names(MIRObject parent)
	{
		List<String> names = new ArrayList<>();
		for (MIRObject child : MIRFields.children(parent))
		{
			names.add(child.getName());
		}
		return names;
	}

	/**
	 * @return the value of a field of a model object that its class gives no getter for.
	 */
	static Object field(MIRObject object, String name)
	{
		// Reads a field by reflection through MIRFields, taking the first field with that name; a
		// miss fails the test.
		for (Field field : MIRFields.of(object.getClass()))
		{
			if (field.getName().equals(name))
			{
				return MIRFields.get(field, object);
			}
		}
		throw new AssertionError("no field " + name + " in " + object.getClass().getSimpleName());
	}

	private static MIRFeature source(MIRFeature feature)
	{
		// Follows one lineage step: the feature must be the destination of a map with exactly one
		// source, and that source is returned. The tests call it twice to go two steps, from a
		// table column back to a database column.
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		assertNotNull(map, feature.getName());
		assertEquals(1, map.getSourceFeatures().size(), feature.getName());
		return map.getSourceFeatures().first();
	}

	@Test
	void powerBIFile() throws Exception
	{
		// The model takes the file name without its extension, Sales, and its description from the
		// FileDescription of the Metadata part.
		File file = home.resolve("Sales.pbit").toFile();
		writePowerBIFile(file);
		MIRStoreModel model = importModel(file);
		assertEquals("Sales", model.getName());
		assertEquals("Sales demo", model.getDescription());
		assertEquals("2.120.963.0 (23.08)", field(model.getMetadataOrigin(), "toolVersion"));

		// the tabular model, its tables read by the Power Query expressions from dbo.Customer and dbo.FactSales
		MIRDesignPackage tabular = model.getDesignPackage("Model");
		MIRDimension customer = (MIRDimension) tabular.getNamespaceElement("Customer");
		MIRDimension sales = (MIRDimension) tabular.getNamespaceElement("Sales");
		// The loop has no break, so if two connections shared the name the last would be kept; if
		// none matches, assertNotNull fails.
		MIRStoreConnection database = null;
		for (MIRStoreConnection connection : model.getStoreConnections())
		{
			if (connection.getName().equals("srv.db"))
			{
				database = connection;
			}
		}
		assertNotNull(database);
		MIRClassifier dboCustomer = database.getConnectionPackage("dbo").getClassifier("Customer");
		MIRClassifier factSales = database.getConnectionPackage("dbo").getClassifier("FactSales");
		// Two lineage steps lead from the model column to the column of the database table named
		// in the partition's expression.
		assertEquals(dboCustomer.getFeature("Region"), source(source(customer.getFeature("Region"))));
		assertEquals(factSales.getFeature("Amount"), source(source(sales.getFeature("Amount"))));

		// the live connection
		MIRStoreConnection live = null;
		for (MIRStoreConnection connection : model.getStoreConnections())
		{
			if (connection.getName().equals("asazure://westus.asazure.windows.net/cubes.Finance"))
			{
				live = connection;
			}
		}
		assertNotNull(live);
		assertEquals("MICROSOFT SSAS API", live.getSystemType());

		// the diagram
		MIRClassDiagram diagram = (MIRClassDiagram) child(model.getDesignPackage("Diagrams"), "All tables");
		assertTrue(diagram.containsModelElement(customer));
		assertTrue(diagram.containsModelElement(sales));

		// the report: its measures
		MIRReport report = (MIRReport) child(model.getDesignPackage("Report"), "Sales");
		MIRReportDataSet salesMeasures = (MIRReportDataSet) child(report, "Sales");
		// Profit's map must have exactly two sources, Total and Amount, even though its expression
		// also holds a bracketed name inside a // comment.
		MIRFeatureMap profit = salesMeasures.getFeature("Profit").getDestinationOfFeatureMap();
		assertTrue(profit.getSourceFeatures().contains(sales.getFeature("Total")));
		assertTrue(profit.getSourceFeatures().contains(sales.getFeature("Amount")));
		assertEquals(2, profit.getSourceFeatures().size());
		// a measure of a visual's query joins them, its expression read too
		assertEquals("[Total] * 2", salesMeasures.getFeature("Double Total").getDestinationOfFeatureMap().getOperation());
		assertEquals(sales.getFeature("Total"), source(salesMeasures.getFeature("Double Total")));

		// the first page, its visuals in reading order (the hidden one left out)
		MIRObject overview = child(report, "Overview");
		// Reading order puts the text box (y 10) ahead of the chart and the custom visual (y 200,
		// at x 10 then x 500); HIDDEN_VISUAL does not appear.
		assertEquals(List.of("Sales Overview\n2023", "Sales by Region", "custom1"), names(overview));
		assertTrue(child(overview, "Sales Overview\n2023") instanceof MIRReportText);
		assertEquals("chordChart", ((MIRElement) child(overview, "custom1")).getNativeType());
		MIRObject chart = child(overview, "Sales by Region");
		MIRObject region = child(child(chart, "Category"), "Sales Region");
		// The item's features field, which has no getter, must hold the model column.
		assertTrue(((java.util.Collection<?>) field(region, "features")).contains(customer.getFeature("Region")));
		MIRObject sum = child(child(chart, "Y"), "Sum(Sales.Amount)");
		// The aggregate is a feature of its own whose operation is the queryRef text, with Amount
		// as its single source.
		MIRFeature expression = (MIRFeature) ((java.util.Collection<?>) field(sum, "features")).iterator().next();
		assertEquals("Sum(Sales.Amount)", expression.getDestinationOfFeatureMap().getOperation());
		assertEquals(sales.getFeature("Amount"), source(expression));

		// the second page: a hierarchy level, a measure, and a column of a table of the live connection
		MIRObject values = child(child(child(report, "Details"), "table1"), "Values");
		assertEquals(List.of("Customer.Geography.Region", "Sales.Total", "Budget.Target"), names(values));
		MIRObject target = child(values, "Budget.Target");
		MIRFeature budgetTarget = (MIRFeature) ((java.util.Collection<?>) field(target, "features")).iterator().next();
		assertEquals("Budget", budgetTarget.getClassifier().getName());
		assertEquals(live.getConnectionPackage("Model"), budgetTarget.getClassifier().getParent());
	}
	@Test
	void powerBIDesktopFileWithQueriesOnly() throws Exception
	{
		// A .pbix named Orders, so the model and the report are both expected to be named Orders.
		File file = home.resolve("Orders.pbix").toFile();
		writeDesktopFile(file);
		MIRStoreModel model = importModel(file);
		assertEquals("Orders", model.getName());
		// The model's stereotype field, which has no getter, holds the Section1 document text.
		assertTrue(((String) field(model, "stereotype")).startsWith("section Section1;"));

		// the queries: a table with its columns, a parameter and a function
		MIRDesignPackage tabular = model.getDesignPackage("Model");
		MIRDimension sales = (MIRDimension) tabular.getNamespaceElement("Sales");
		// Column order follows FillColumnNames in the query metadata.
		assertEquals(List.of("CustomerKey", "Amount"), List.of(sales.getFeatureByPosition().get(0).getName(), sales.getFeatureByPosition().get(1).getName()));
		assertTrue(tabular.getNamespaceElement("Server") instanceof MIRPrompt);
		assertTrue(tabular.getNamespaceElement("fnClean") instanceof MIRStoredProcedure);

		// the table's lineage, from its query
		MIRStoreConnection database = model.getStoreConnections().first();
		assertEquals("srv.db", database.getName());
		MIRClassifier factSales = database.getConnectionPackage("dbo").getClassifier("FactSales");
		assertEquals(factSales.getFeature("Amount"), source(source(sales.getFeature("Amount"))));

		// the report reads the table's column
		MIRReport report = (MIRReport) child(model.getDesignPackage("Report"), "Orders");
		// Page 1 is the page's displayName, not its name ReportSection.
		MIRObject amount = child(child(child(child(report, "Page 1"), "card1"), "Values"), "Sales.Amount");
		assertTrue(((java.util.Collection<?>) field(amount, "features")).contains(sales.getFeature("Amount")));
	}

	/**
	 * A file cut short fails the import, instead of giving the model of the parts before the cut.
	 */
	@Test
	void truncatedFileFails() throws Exception
	{
		File file = home.resolve("Sales.pbit").toFile();
		writePowerBIFile(file);
		byte[] content = Files.readAllBytes(file.toPath());
		// Keeps the first two thirds of the bytes; for example, a 3000-byte file is cut to 2000. A
		// ZIP stores its central directory at the end, so that directory is lost.
		Files.write(file.toPath(), Arrays.copyOf(content, content.length * 2 / 3));
		BridgeInterface bridge = loader.loadBridge("MicrosoftPowerBIFile", false);
		MimbOptions options = new MimbOptions();
		options.addOption("File", file.getPath(), null);
		File folder = home.resolve("import").toFile();
		folder.mkdirs();
		// Only the File option is set here, and the failure must come out of run() as
		// MIRException.
		assertThrows(MIRException.class, () -> bridge.run("MicrosoftPowerBIFile", folder, options, environment, new BufferedLogger()));
	}

	@Test
	void binaryMetadataWithLongFragment()
	{
		// the version, 11 bytes, a fragment of 200 bytes (its length byte 0xC8), the end mark
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		// The content is 214 bytes in all: 1 + 11 + 1 + 200 + 1. The length 200 is above 127, so
		// as a signed Java byte it would read as -56; the test only checks that parsing reaches
		// the version 3.
		content.write(3);
		content.writeBytes(new byte[11]);
		content.write(200);
		content.writeBytes("x".repeat(200).getBytes(StandardCharsets.UTF_8));
		content.write(1);
		Metadata metadata = Metadata.parse(new ByteArrayInputStream(content.toByteArray()), new BufferedLogger());
		assertEquals(3L, metadata.getVersion());
	}
}
