package MITI.bridges.Tableau.Import.file;

import MITI.MIRException;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Imports a Tableau workbook (.twb) or data source (.tds) file, or the packaged forms (.twbx,
 * .tdsx: zip files holding one), into a model:
 * <ul>
 * <li>each connection of a data source (its own, or the named connections of a federated one)
 * becomes a store connection named after the store it reaches (see
 * TableauDataSourceConnection.getStoreName), its schemas connection packages holding the tables
 * the relations read, with the columns the data source's metadata records give them;</li>
 * <li>each data source becomes a data set of the "Data Sources" design package, whose features
 * are its fields (its metadata records and its columns, calculated ones included), of native type
 * Dimension or Measure;</li>
 * <li>the lineage from the tables to the fields is built by DimensionalParser from a query the
 * data source stands for: SELECT [relation].[remote name] AS [field], ... FROM its relations
 * (tables, custom SQL, joins), where tables are named [connection].[schema].[table].</li>
 * </ul>
 */
public class MIRTableauImport extends JavaBridge implements ModelImport, ModelTest {

	private static final Pattern BRACKETED = Pattern.compile("\\[((?:[^\\]]|\\]\\])*)\\]"); //$NON-NLS-1$

	/** The system types of the connection classes. */
	private static final Map<String, String> SYSTEM_TYPES = new HashMap<>();
	/** The logical names of the base types of the field data types. */
	private static final Map<String, String> LOGICAL_TYPES = new HashMap<>();

	static {
		String[][] systemTypes = { { "postgres", "POSTGRESQL" }, { "sqlserver", "MICROSOFT SQL SERVER" }, { "oracle", "ORACLE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "mysql", "MYSQL" }, { "snowflake", "SNOWFLAKE" }, { "teradata", "TERADATA" }, { "redshift", "AMAZON REDSHIFT" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "bigquery", "GOOGLE BIGQUERY" }, { "db2", "IBM DB2" }, { "hive", "APACHE HIVE" }, { "textscan", "TEXT FILE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "excel-direct", "MICROSOFT EXCEL" }, { "hyper", "TABLEAU HYPER" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (String[] type : systemTypes)
			SYSTEM_TYPES.put(type[0], type[1]);
		String[][] logicalTypes = { { "string", "string" }, { "integer", "integer" }, { "real", "float" }, { "date", "date" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "datetime", "timestamp" }, { "boolean", "boolean" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (String[] type : logicalTypes)
			LOGICAL_TYPES.put(type[0], type[1]);
	}

	/** The connection classes of file stores. */
	private static final List<String> FILE_CLASSES = List.of("textscan", "excel-direct", "hyper"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * What the relations of a data source give: the tables by relation name, and the schema of
	 * the names its custom SQL leaves unqualified.
	 */
	private static class Relations {
		final Map<String, MIRClassifier> tables = new LinkedHashMap<>();
		MIRConnectionPackage defaultSchema;
	}

	private MIRLogger log;

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		log = MIRLogger.getLogger();
		File file = new File(options.getValue(MBI_TABLEAU.BP_DATA_PATH, true));
		MIRConnectionManager.init(options.getValue(MBI_TABLEAU.BP_MISCELLANEOUS));
		MBI_TABLEAU.MSG_READING_FILE.log(log, file.getPath());
		Element root = read(file);

		MIRStoreModel model = new MIRStoreModel();
		String name = file.getName();
		model.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name); //$NON-NLS-1$
		model.setNativeType(root.getTagName().equals("workbook") ? "Workbook" : "Data Source"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		model.setStoreType((byte) 1);
		model.setSystemType("TABLEAU"); //$NON-NLS-1$
		model.addMetadataOrigin(generateMetadataOrigin());
		MIRDesignPackage dataSources = new MIRDesignPackage();
		dataSources.setName("Data Sources"); //$NON-NLS-1$
		model.addDesignPackage(dataSources);

		List<Element> elements = root.getTagName().equals("datasource") ? List.of(root) //$NON-NLS-1$
				: children(child(root, "datasources"), "datasource"); //$NON-NLS-1$ //$NON-NLS-2$
		for (Element dataSource : elements)
			if (child(dataSource, "connection") != null) // the Parameters data source has none //$NON-NLS-1$
				importDataSource(model, dataSources, dataSource);
		MIRConnectionManager.getInstance().processConnections(model);
		return model;
	}

	/**
	 * @return true when the file is a Tableau workbook or data source.
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		read(new File(options.getValue(MBI_TABLEAU.BP_DATA_PATH, true)));
		return true;
	}

	/**
	 * @return the root element (workbook or datasource) of the file, or of the .twb or .tds file
	 *         a zip file holds.
	 * @throws MIRException when the file cannot be read or is no Tableau file.
	 */
	private Element read(File file) throws MIRException {
		try {
			String xml = null;
			String fileName = file.getName().toLowerCase(Locale.ROOT);
			if (fileName.endsWith(".twbx") || fileName.endsWith(".tdsx")) { //$NON-NLS-1$ //$NON-NLS-2$
				try (ZipFile zip = new ZipFile(file)) {
					for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements() && xml == null;) {
						ZipEntry entry = entries.nextElement();
						String entryName = entry.getName().toLowerCase(Locale.ROOT);
						if (entryName.endsWith(".twb") || entryName.endsWith(".tds")) //$NON-NLS-1$ //$NON-NLS-2$
							try (InputStream in = zip.getInputStream(entry)) {
								xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
							}
					}
				}
				if (xml == null)
					throw new IOException("no .twb or .tds file in the package"); //$NON-NLS-1$
			} else {
				xml = Files.readString(file.toPath(), StandardCharsets.UTF_8);
			}
			Element root = MIRBridgeLib.parseXmlString(xml, log).getDocumentElement();
			if (!root.getTagName().equals("workbook") && !root.getTagName().equals("datasource")) //$NON-NLS-1$ //$NON-NLS-2$
				throw new IOException("the root element is " + root.getTagName()); //$NON-NLS-1$
			return root;
		} catch (Exception e) {
			MBI_TABLEAU.FTL_NOT_A_TABLEAU_FILE.log(log, file.getPath(), e.getMessage());
			throw new MIRException(MBI_TABLEAU.FTL_NOT_A_TABLEAU_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
	}

	/**
	 * Imports a data source: its connections and tables, the data set of its fields, and the
	 * lineage between them.
	 */
	private void importDataSource(MIRStoreModel model, MIRDesignPackage dataSources, Element dataSource) {
		String caption = !dataSource.getAttribute("caption").isEmpty() ? dataSource.getAttribute("caption") : dataSource.getAttribute("name"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		MBI_TABLEAU.MSG_IMPORTING_DATA_SOURCE.log(log, caption);
		Element connection = child(dataSource, "connection"); //$NON-NLS-1$

		// the connections, by name ("" for the data source's own)
		Map<String, Element> connections = new LinkedHashMap<>();
		if (connection.getAttribute("class").equals("federated")) { //$NON-NLS-1$ //$NON-NLS-2$
			for (Element named : children(child(connection, "named-connections"), "named-connection")) //$NON-NLS-1$ //$NON-NLS-2$
				if (child(named, "connection") != null) //$NON-NLS-1$
					connections.put(named.getAttribute("name"), child(named, "connection")); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			connections.put("", connection); //$NON-NLS-1$
		}

		Relations relations = new Relations();
		Element relation = child(connection, "relation"); //$NON-NLS-1$
		String from = relation != null ? relation(model, relation, connections, relations, caption) : null;

		MIRDataSet dataSet = new MIRDataSet();
		dataSet.setName(caption);
		dataSet.setNativeId(dataSource.getAttribute("name")); //$NON-NLS-1$
		dataSet.setNativeType("Data Source"); //$NON-NLS-1$
		dataSources.addNamespaceElementUniqueName(dataSet);

		// the fields: the columns the relations give (metadata records), then the other columns
		Map<String, Element> columns = new LinkedHashMap<>();
		for (Element column : children(dataSource, "column")) //$NON-NLS-1$
			columns.put(column.getAttribute("name"), column); //$NON-NLS-1$
		List<String> select = new ArrayList<>();
		for (Element record : children(child(connection, "metadata-records"), "metadata-record")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (!record.getAttribute("class").equals("column")) //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			String remoteName = value(record, "remote-name"); //$NON-NLS-1$
			String localName = value(record, "local-name"); //$NON-NLS-1$
			String parentName = unbracket(value(record, "parent-name")); //$NON-NLS-1$
			String localType = value(record, "local-type"); //$NON-NLS-1$
			MIRClassifier table = relations.tables.get(parentName);
			if (table instanceof MIRClass && table.getFeature(remoteName) == null) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(remoteName);
				attribute.setPosition((short) (table.getFeatureCount() + 1));
				attribute.addType(MIRTypeLib.getBaseType(model, LOGICAL_TYPES.getOrDefault(localType, "undefined"))); //$NON-NLS-1$
				table.addFeature(attribute);
			}
			addField(model, dataSet, localName, columns.remove(localName), localType);
			select.add(bracket(parentName) + "." + bracket(remoteName) + " AS " + bracket(unbracket(localName))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Map.Entry<String, Element> column : columns.entrySet())
			addField(model, dataSet, column.getKey(), column.getValue(), column.getValue().getAttribute("datatype")); //$NON-NLS-1$

		if (from == null || select.isEmpty())
			return;
		MIRBridgeLib.getDestinationOfClassifierMap(dataSet, true).setOperation("SELECT " + String.join(", ", select) + " FROM " + from); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// the database type is not declared: the parser takes that of the default schema's connection
		DimensionalParser parser = new DimensionalParser(log, model, dataSet, relations.defaultSchema, MIRExpressionAnalyzer.DB_GENERIC, -1,
				relations.tables);
		try {
			parser.parse(dataSet.getDestinationOfClassifierMap());
		} catch (MIRException e) {
			MBI_TABLEAU.ERR_CANNOT_PARSE_DATA_SOURCE.log(log, caption, e.getMessage());
		}
	}

	/**
	 * Adds a field to the data set: named by its caption (else its name without brackets), whose
	 * physical name is its name without brackets, the name its query column gets; its native type
	 * is its role (Dimension, Measure); a calculated field keeps its formula as operation.
	 */
	private static void addField(MIRStoreModel model, MIRDataSet dataSet, String name, Element column, String dataType) {
		MIRDataAttribute field = new MIRDataAttribute();
		String physicalName = unbracket(name);
		String caption = column != null ? column.getAttribute("caption") : ""; //$NON-NLS-1$ //$NON-NLS-2$
		field.setName(!caption.isEmpty() ? caption : physicalName);
		field.setPhysicalName(physicalName);
		String role = column != null ? column.getAttribute("role") : ""; //$NON-NLS-1$ //$NON-NLS-2$
		field.setNativeType(role.equals("measure") ? "Measure" : "Dimension"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		field.setPosition((short) (dataSet.getFeatureCount() + 1));
		field.addType(MIRTypeLib.getBaseType(model, LOGICAL_TYPES.getOrDefault(dataType, "undefined"))); //$NON-NLS-1$
		dataSet.addFeatureUniqueName(field, '_');
		Element calculation = column != null ? child(column, "calculation") : null; //$NON-NLS-1$
		if (calculation != null && !calculation.getAttribute("formula").isEmpty()) //$NON-NLS-1$
			MIRBridgeLib.getDestinationOfFeatureMap(field, true).setOperation(calculation.getAttribute("formula")); //$NON-NLS-1$
	}

	/**
	 * @return the FROM clause text of a relation: a table as [connection].[schema].[table]
	 *         [alias] (the table is added to its schema), custom SQL as (query) [alias], a join
	 *         as its relations joined ON its clause; null for a relation of another type.
	 */
	private String relation(MIRStoreModel model, Element relation, Map<String, Element> connections, Relations relations, String dataSource) {
		String type = relation.getAttribute("type"); //$NON-NLS-1$
		String name = relation.getAttribute("name"); //$NON-NLS-1$
		Element connectionElement = connections.containsKey(relation.getAttribute("connection")) //$NON-NLS-1$
				? connections.get(relation.getAttribute("connection")) : connections.values().stream().findFirst().orElse(null); //$NON-NLS-1$
		if (type.equals("table") && connectionElement != null) { //$NON-NLS-1$
			List<String> parts = names(relation.getAttribute("table")); //$NON-NLS-1$
			MIRStoreConnection connection = storeConnection(model, connectionElement);
			String schemaName = parts.size() > 1 ? parts.get(parts.size() - 2) : connectionElement.getAttribute("schema"); //$NON-NLS-1$
			MIRConnectionPackage schema = schema(connection, schemaName);
			String tableName = parts.get(parts.size() - 1);
			MIRClassifier table = schema.getClassifier(tableName);
			if (table == null) {
				table = new MIRClass();
				table.setName(tableName);
				table.setNativeType("Table"); //$NON-NLS-1$
				schema.addNamespaceElement(table);
			}
			relations.tables.put(name, table);
			if (relations.defaultSchema == null)
				relations.defaultSchema = schema;
			return bracket(connection.getName()) + "." + bracket(schema.getName()) + "." + bracket(tableName) + " " + bracket(name); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (type.equals("text") && connectionElement != null) { //$NON-NLS-1$
			MIRStoreConnection connection = storeConnection(model, connectionElement);
			if (relations.defaultSchema == null)
				relations.defaultSchema = schema(connection, connectionElement.getAttribute("schema")); //$NON-NLS-1$
			return "(" + relation.getTextContent().trim() + ") " + bracket(name); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (type.equals("join")) { //$NON-NLS-1$
			List<String> joined = new ArrayList<>();
			for (Element member : children(relation, "relation")) { //$NON-NLS-1$
				String text = relation(model, member, connections, relations, dataSource);
				if (text != null)
					joined.add(text);
			}
			if (joined.isEmpty())
				return null;
			String join = " " + relation.getAttribute("join").toUpperCase(Locale.ROOT) + " JOIN "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Element clause = child(child(relation, "clause"), "expression"); //$NON-NLS-1$ //$NON-NLS-2$
			StringBuilder sb = new StringBuilder(joined.get(0));
			for (int i = 1; i < joined.size(); i++)
				sb.append(join).append(joined.get(i)).append(i == joined.size() - 1 && clause != null ? " ON " + expression(clause) : ""); //$NON-NLS-1$ //$NON-NLS-2$
			return sb.toString();
		}
		MBI_TABLEAU.WRN_RELATION_NOT_IMPORTED.log(log, name, type, dataSource);
		return null;
	}

	/**
	 * @return the SQL of a join clause expression: an operator between its operands, a function
	 *         of one, or the field or value itself.
	 */
	private static String expression(Element expression) {
		String op = expression.getAttribute("op"); //$NON-NLS-1$
		List<Element> operands = children(expression, "expression"); //$NON-NLS-1$
		if (operands.isEmpty())
			return op;
		if (operands.size() == 1)
			return op + " (" + expression(operands.get(0)) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		List<String> texts = new ArrayList<>();
		for (Element operand : operands)
			texts.add(expression(operand));
		return "(" + String.join(" " + op + " ", texts) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @return the store connection of the model for the connection element, added when missing.
	 */
	private static MIRStoreConnection storeConnection(MIRStoreModel model, Element connection) {
		String connectionClass = connection.getAttribute("class"); //$NON-NLS-1$
		String name = TableauDataSourceConnection.getStoreName(connectionClass, connection.getAttribute("server"), //$NON-NLS-1$
				connection.getAttribute("port"), connection.getAttribute("service"), connection.getAttribute("warehouse"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				connection.getAttribute("dbname"), connection.getAttribute("directory"), connection.getAttribute("filename")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (MIRStoreConnection existing : model.getStoreConnections())
			if (existing.getName().equals(name))
				return existing;
		MIRStoreConnection storeConnection = new MIRStoreConnection();
		storeConnection.setName(name);
		storeConnection.setNativeType(connectionClass);
		storeConnection.setStoreType((byte) (FILE_CLASSES.contains(connectionClass) ? 2 : 0));
		storeConnection.setSystemType(SYSTEM_TYPES.getOrDefault(connectionClass, connectionClass.toUpperCase(Locale.ROOT)));
		model.addStoreConnection(storeConnection);
		String server = connection.getAttribute("server"); //$NON-NLS-1$
		MIRConnectionManager.setConnectionName(storeConnection, !server.isEmpty() ? server : connection.getAttribute("directory")); //$NON-NLS-1$
		MIRConnectionManager.setCatalogName(storeConnection, connection.getAttribute("dbname")); //$NON-NLS-1$
		return storeConnection;
	}

	private static MIRConnectionPackage schema(MIRStoreConnection connection, String name) {
		MIRConnectionPackage schema = connection.getConnectionPackage(name);
		if (schema == null) {
			schema = new MIRConnectionPackage();
			schema.setName(name);
			connection.addConnectionPackage(schema);
		}
		return schema;
	}

	/**
	 * @return the parts of a name: those in brackets ("[public].[orders]"), else those separated
	 *         by dots.
	 */
	private static List<String> names(String name) {
		List<String> parts = new ArrayList<>();
		Matcher matcher = BRACKETED.matcher(name);
		while (matcher.find())
			parts.add(matcher.group(1).replace("]]", "]")); //$NON-NLS-1$ //$NON-NLS-2$
		if (parts.isEmpty())
			parts.addAll(List.of(name.split("\\."))); //$NON-NLS-1$
		return parts;
	}

	private static String unbracket(String name) {
		return name.startsWith("[") && name.endsWith("]") ? name.substring(1, name.length() - 1).replace("]]", "]") : name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String bracket(String name) {
		return "[" + name.replace("]", "]]") + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static Element child(Element parent, String tagName) {
		List<Element> children = children(parent, tagName);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * @return the child elements of that tag name; none for a null parent.
	 */
	private static List<Element> children(Element parent, String tagName) {
		List<Element> children = new ArrayList<>();
		if (parent != null)
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && ((Element) n).getTagName().equals(tagName))
					children.add((Element) n);
		return children;
	}

	/**
	 * @return the text of the child element, "" when there is none.
	 */
	private static String value(Element parent, String tagName) {
		Element child = child(parent, tagName);
		return child != null ? child.getTextContent().trim() : ""; //$NON-NLS-1$
	}
}
