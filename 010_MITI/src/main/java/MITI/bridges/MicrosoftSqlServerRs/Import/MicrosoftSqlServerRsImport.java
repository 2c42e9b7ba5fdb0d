package MITI.bridges.MicrosoftSqlServerRs.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerRs.Common.DataSourceDefinition;
import MITI.bridges.MicrosoftSqlServerRs.Common.DataSourceType;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSet;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSource;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSources;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerObject;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReference;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Imports one report server definition into a store model: a report (RDL) or a shared data set
 * (RSD), as Environment names it. The model holds, in a design package "Report" (or "Shared
 * DataSet"), the report with one report data set per data set of the definition and one report
 * attribute per field; and one store connection per data source:
 * <ul>
 * <li>a shared data source: named after the catalog item (its path when that name is used by
 * several data sources), description "DataSource", comment its path, native id its id;</li>
 * <li>a data source embedded in the report: description "Custom DataSource", no path;</li>
 * <li>a shared data set, when shared data sets are imported as models of their own: native type
 * "Shared DataSet", comment its path, native id its id.</li>
 * </ul>
 * A data source connection has the native type "OLAP Catalog" for Analysis Services and
 * "Catalog" otherwise, and holds the tables the data set queries read (the FROM and JOIN tables of
 * a query text, the table of a table query); a field then comes from the column its data field
 * names when its query reads one table. The data sources and data sets that a definition
 * references are found in the index of the loaded catalog items (Environment.getConnection).
 */
public class MicrosoftSqlServerRsImport {

	private static final String NATIVE_TYPE_REPORT = "Report"; //$NON-NLS-1$
	private static final String NATIVE_TYPE_SHARED_DATASET = "Shared DataSet"; //$NON-NLS-1$
	private static final String REFERENCE_DATA_SOURCE = "DataSource"; //$NON-NLS-1$
	private static final String REFERENCE_CUSTOM_DATA_SOURCE = "Custom DataSource"; //$NON-NLS-1$
	private static final String REFERENCE_DATA_SET = "DataSet"; //$NON-NLS-1$

	/** A table name after FROM or JOIN: parts in brackets, quotes or plain, joined by dots. */
	private static final Pattern TABLE = Pattern.compile(
			"\\b(?:FROM|JOIN)\\s+((?:\\[[^\\]]+\\]|\"[^\"]+\"|[\\w$#@]+)(?:\\s*\\.\\s*(?:\\[[^\\]]+\\]|\"[^\"]+\"|[\\w$#@]+))*)", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);
	private static final Pattern NAME_PART = Pattern.compile("\\[([^\\]]+)\\]|\"([^\"]+)\"|([\\w$#@]+)"); //$NON-NLS-1$
	/** Characters XML 1.0 does not allow. */
	private static final Pattern INVALID_CHARS = Pattern.compile("[^\\u0009\\u000A\\u000D\\u0020-\\uD7FF\\uE000-\\uFFFD\\x{10000}-\\x{10FFFF}]"); //$NON-NLS-1$
	private static final Pattern CHAR_REFERENCE = Pattern.compile("&#(x[0-9a-fA-F]+|[0-9]+);"); //$NON-NLS-1$

	private final ReportServerDataSources index = new ReportServerDataSources();
	private Set<String> duplicateDataSourceNames = new HashSet<>();
	/** Shared data set definitions read for the current model, by file. */
	private final Map<String, Element> sharedDataSetDefinitions = new HashMap<>();
	/** Data source definitions read for the current model, by file. */
	private final Map<String, DataSourceDefinition> dataSourceDefinitions = new HashMap<>();
	/** The store connections of the current model, by name. */
	private final Map<String, MIRStoreConnection> connections = new HashMap<>();

	public MicrosoftSqlServerRsImport() {
	}

	/**
	 * Reads the index of the loaded catalog items (the connections definition file of
	 * Environment), which resolves the data sources and shared data sets of the definitions.
	 *
	 * @param duplicateDataSourceNames the data source names used by more than one data source;
	 *        their connections are named after their paths.
	 */
	public void initSharedObjectsManagers(Set<String> duplicateDataSourceNames) throws MIRException {
		this.duplicateDataSourceNames = (duplicateDataSourceNames != null) ? duplicateDataSourceNames : new HashSet<>();
		File file = Environment.getInstance().getConnection();
		if (file != null && file.isFile())
			index.loadFromFile(file);
	}

	/**
	 * Forgets the definitions read for the last model.
	 */
	public void clearChashedModelResources() {
		sharedDataSetDefinitions.clear();
		dataSourceDefinitions.clear();
	}

	/**
	 * @param file the report (RDL) or shared data set (RSD) definition.
	 * @return its model, named Environment.getModelName() (else after the file).
	 */
	public MIRStoreModel processModel(File file) throws MIRException {
		Environment environment = Environment.getInstance();
		connections.clear();
		Element root = read(file);
		boolean isDataSet = environment.isSharedDataSetProcessing() || "SharedDataSet".equals(root.getLocalName()); //$NON-NLS-1$
		String name = environment.getModelName();
		if (name == null || name.isEmpty()) {
			name = Util.getFileName(file.getPath());
			name = name.substring(0, name.length() - Util.getExtension(name).length());
		}
		MBC_SSRSRDL.MSG_IMPORTING.log(name, file);
		ReportServerObject item = findItem(file, name, isDataSet);

		MIRStoreModel model = new MIRStoreModel();
		model.setName(name);
		model.setNativeType(isDataSet ? NATIVE_TYPE_SHARED_DATASET : NATIVE_TYPE_REPORT);
		model.setStoreType((byte) 4);
		model.setSystemType("Microsoft SQL Server Reporting Services"); //$NON-NLS-1$
		model.setDescription(text(root, "Description")); //$NON-NLS-1$
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(isDataSet ? NATIVE_TYPE_SHARED_DATASET : NATIVE_TYPE_REPORT);
		designPackage.setUserDefined(false);
		model.addDesignPackage(designPackage);

		if (isDataSet) {
			Element dataSet = first(root, "DataSet"); //$NON-NLS-1$
			MIRReportDataSet reportDataSet = new MIRReportDataSet();
			reportDataSet.setName(name);
			designPackage.addNamespaceElement(reportDataSet);
			if (dataSet != null) {
				Element query = first(dataSet, "Query"); //$NON-NLS-1$
				MIRStoreConnection connection = query != null ? getSharedDataSourceConnection(model, item, name, text(query, "DataSourceReference"), file) : null; //$NON-NLS-1$
				readDataSet(reportDataSet, dataSet, query, connection);
			}
			return model;
		}

		MIRReport report = new MIRReport();
		report.setName(name);
		designPackage.addNamespaceElement(report);
		String itemPath = item != null ? item.getPath() : "/" + name; //$NON-NLS-1$
		Map<String, MIRStoreConnection> dataSources = new HashMap<>();
		for (Element dataSource : children(first(root, "DataSources"), "DataSource")) { //$NON-NLS-1$ //$NON-NLS-2$
			String sourceName = dataSource.getAttribute("Name"); //$NON-NLS-1$
			String reference = text(dataSource, "DataSourceReference"); //$NON-NLS-1$
			if (reference != null) {
				dataSources.put(sourceName, getSharedDataSourceConnection(model, item, sourceName, reference, file));
			} else {
				Element properties = first(dataSource, "ConnectionProperties"); //$NON-NLS-1$
				String path = itemPath + "/" + sourceName; //$NON-NLS-1$
				dataSources.put(sourceName, getConnection(model, connectionName(sourceName, path), REFERENCE_CUSTOM_DATA_SOURCE, "", "", //$NON-NLS-1$ //$NON-NLS-2$
						text(properties, "DataProvider"), text(properties, "ConnectString"))); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (Element dataSet : children(first(root, "DataSets"), "DataSet")) { //$NON-NLS-1$ //$NON-NLS-2$
			MIRReportDataSet reportDataSet = new MIRReportDataSet();
			reportDataSet.setName(dataSet.getAttribute("Name")); //$NON-NLS-1$
			report.addNamespaceElementUniqueName(reportDataSet);
			Element shared = first(dataSet, "SharedDataSet"); //$NON-NLS-1$
			if (shared == null) {
				Element query = first(dataSet, "Query"); //$NON-NLS-1$
				readDataSet(reportDataSet, dataSet, query, dataSources.get(text(query, "DataSourceName"))); //$NON-NLS-1$
			} else {
				readSharedDataSet(model, item, reportDataSet, dataSet, text(shared, "SharedDataSetReference"), file); //$NON-NLS-1$
			}
		}
		return model;
	}

	/**
	 * A data set of the report that uses a shared data set: with shared data sets imported as
	 * models of their own, it reads the data set through a "Shared DataSet" connection; otherwise
	 * the query of the shared data set is taken in.
	 */
	private void readSharedDataSet(MIRStoreModel model, ReportServerObject item, MIRReportDataSet reportDataSet, Element dataSet, String reference,
			File file) {
		ReportServerDataSet shared = findDataSet(item, reportDataSet.getName(), reference);
		if (shared == null) {
			MBC_SSRSRDL.WARNING_UNRESOLVED_SHARED_DATASET.log(reference, file);
		}
		if (Environment.getInstance().isExternalProcessOfSharedDataSetModel() || shared == null) {
			String name = shared != null ? shared.getName() : Util.getFileName(reference != null ? reference : reportDataSet.getName());
			MIRStoreConnection connection = connections.get(name);
			if (connection == null) {
				connection = new MIRStoreConnection();
				connection.setName(name);
				connection.setNativeType(NATIVE_TYPE_SHARED_DATASET);
				connection.setDescription(REFERENCE_DATA_SET);
				connection.setComment(shared != null ? shared.getPath() : reference);
				connection.setNativeId(shared != null ? shared.getId() : ""); //$NON-NLS-1$
				connection.setConnection(shared != null ? shared.getPath() : reference);
				connection.setStoreType((byte) 4);
				model.addStoreConnectionUniqueName(connection);
				connections.put(name, connection);
			}
			MIRClass source = getTable(connection, NATIVE_TYPE_SHARED_DATASET, name);
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(reportDataSet, true), source);
			readFields(reportDataSet, dataSet, source);
			return;
		}
		Element definition = sharedDataSetDefinitions.get(shared.getFile());
		if (definition == null && shared.getFile() != null && !shared.getFile().isEmpty()) {
			try {
				definition = first(read(new File(shared.getFile())), "DataSet"); //$NON-NLS-1$
				sharedDataSetDefinitions.put(shared.getFile(), definition);
			} catch (MIRException e) {
				MBC_SSRSRDL.DEBUG_MSG.log(e.getMessage());
			}
		}
		Element query = definition != null ? first(definition, "Query") : null; //$NON-NLS-1$
		MIRStoreConnection connection = query != null ? getSharedDataSourceConnection(model, shared, shared.getName(), text(query, "DataSourceReference"), file) : null; //$NON-NLS-1$
		readDataSet(reportDataSet, dataSet, query, connection);
	}

	/**
	 * Fills a data set: its query becomes the operation of its classifier map, with the tables it
	 * reads as sources; each field becomes a report attribute whose feature map holds its data
	 * field (or its expression) and the column it comes from.
	 */
	private void readDataSet(MIRReportDataSet reportDataSet, Element dataSet, Element query, MIRStoreConnection connection) {
		String commandText = text(query, "CommandText"); //$NON-NLS-1$
		String commandType = text(query, "CommandType"); //$NON-NLS-1$
		MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(reportDataSet, true);
		map.setOperation(commandText);
		MIRClass source = null;
		if (connection != null && commandText != null && connection.getStoreType() != 1) {
			List<String[]> tables = new ArrayList<>();
			if ("TableDirect".equalsIgnoreCase(commandType) || "StoredProcedure".equalsIgnoreCase(commandType)) //$NON-NLS-1$ //$NON-NLS-2$
				tables.add(splitName(commandText));
			else
				for (Matcher m = TABLE.matcher(commandText); m.find();)
					tables.add(splitName(m.group(1)));
			for (String[] table : tables) {
				source = getTable(connection, table[0], table[1]);
				MIRBridgeLib.addSourceClassifier(map, source);
			}
			if (tables.size() != 1)
				source = null;
		}
		readFields(reportDataSet, dataSet, source);
	}

	private void readFields(MIRReportDataSet reportDataSet, Element dataSet, MIRClass source) {
		short position = 1;
		for (Element field : children(first(dataSet, "Fields"), "Field")) { //$NON-NLS-1$ //$NON-NLS-2$
			MIRReportAttribute attribute = new MIRReportAttribute();
			attribute.setName(field.getAttribute("Name")); //$NON-NLS-1$
			attribute.setPosition(position++);
			reportDataSet.addFeatureUniqueName(attribute);
			String dataField = text(field, "DataField"); //$NON-NLS-1$
			String value = text(field, "Value"); //$NON-NLS-1$
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(attribute, true);
			if (dataField != null) {
				featureMap.setOperation(dataField);
				if (source != null)
					MIRBridgeLib.addSourceFeature(featureMap, getColumn(source, dataField));
			} else if (value != null) {
				featureMap.setOperation(value);
			}
		}
	}

	/**
	 * @return the connection of a shared data source, found through the references of the item
	 *         in the index or else by its reference text (a catalog path, absolute or relative to
	 *         the item's folder); a connection without connect string when it is not found.
	 */
	private MIRStoreConnection getSharedDataSourceConnection(MIRStoreModel model, ReportServerObject item, String sourceName, String reference,
			File file) {
		ReportServerDataSource source = findDataSource(item, sourceName, reference);
		if (source == null) {
			MBC_SSRSRDL.WARNING_UNRESOLVED_DATA_SOURCE.log(reference, file);
			String path = resolvePath(item, reference != null ? reference : sourceName);
			return getConnection(model, sourceName, REFERENCE_DATA_SOURCE, path, "", null, null); //$NON-NLS-1$
		}
		DataSourceDefinition definition = null;
		if (source.getFile() != null && !source.getFile().isEmpty()) {
			definition = dataSourceDefinitions.get(source.getFile());
			if (definition == null) {
				definition = DataSourceDefinition.loadFile(new File(source.getFile()));
				if (definition != null)
					dataSourceDefinitions.put(source.getFile(), definition);
			}
		}
		return getConnection(model, connectionName(source.getName(), source.getPath()), REFERENCE_DATA_SOURCE, source.getPath(), source.getId(),
				definition != null ? definition.getExtension() : null, definition != null ? definition.getConnectString() : null);
	}

	/**
	 * @return the model's connection of that name, added when missing.
	 */
	private MIRStoreConnection getConnection(MIRStoreModel model, String name, String description, String path, String id, String extension,
			String connectString) {
		MIRStoreConnection connection = connections.get(name);
		if (connection != null)
			return connection;
		connection = new MIRStoreConnection();
		connection.setName(name);
		connection.setDescription(description);
		connection.setComment(path);
		connection.setNativeId(id);
		connection.setConnection(connectString);
		if (extension != null || connectString != null) {
			DataSourceType type = DataSourceType.get(extension, connectString);
			connection.setStoreType(type.getStoreType());
			connection.setSystemType(type.getDataStoreName());
			connection.setNativeType(type.getStoreType() == 1 ? "OLAP Catalog" : "Catalog"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			connection.setNativeType("Catalog"); //$NON-NLS-1$
		}
		model.addStoreConnectionUniqueName(connection);
		connections.put(name, connection);
		return connection;
	}

	/**
	 * @return the name, or the path when the name is used by several data sources.
	 */
	private String connectionName(String name, String path) {
		return duplicateDataSourceNames.contains(name) && path != null && !path.isEmpty() ? path : name;
	}

	private static MIRClass getTable(MIRStoreConnection connection, String schema, String name) {
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(schema);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			connection.addConnectionPackage(connectionPackage);
		}
		MIRNamespaceElement element = connectionPackage.getNamespaceElement(name);
		if (element instanceof MIRClass)
			return (MIRClass) element;
		MIRClass table = new MIRClass();
		table.setName(name);
		connectionPackage.addNamespaceElementUniqueName(table);
		return table;
	}

	private static MIRFeature getColumn(MIRClassifier table, String name) {
		MIRFeature column = table.getFeature(name);
		if (column == null) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(name);
			attribute.setPosition((short) (table.getFeatureCount() + 1));
			attribute.setOptional(true);
			table.addFeature(attribute);
			column = attribute;
		}
		return column;
	}

	/**
	 * @return {schema, table} of a name such as "[dbo].[Sales]" or "db.dbo.Sales"; the schema is
	 *         "" when the name has none.
	 */
	private static String[] splitName(String name) {
		List<String> parts = new ArrayList<>();
		for (Matcher m = NAME_PART.matcher(name.trim()); m.find();)
			parts.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
		if (parts.isEmpty())
			return new String[] { "", name.trim() }; //$NON-NLS-1$
		return new String[] { parts.size() > 1 ? parts.get(parts.size() - 2) : "", parts.get(parts.size() - 1) }; //$NON-NLS-1$
	}

	/**
	 * @return the index entry of the definition file, else the first of that name, else null.
	 */
	private ReportServerObject findItem(File file, String name, boolean isDataSet) {
		List<? extends ReportServerObject> items = isDataSet ? index.getDataSets() : index.getReports();
		for (ReportServerObject item : items)
			if (item.getFile() != null && !item.getFile().isEmpty() && new File(item.getFile()).getAbsoluteFile().equals(file.getAbsoluteFile()))
				return item;
		for (ReportServerObject item : items)
			if (name.equals(item.getName()))
				return item;
		return null;
	}

	private ReportServerDataSource findDataSource(ReportServerObject item, String sourceName, String reference) {
		String path = findReferencePath(item, REFERENCE_DATA_SOURCE, sourceName);
		if (path == null && reference != null)
			path = resolvePath(item, reference);
		for (ReportServerDataSource source : index.getDataSources())
			if (source.getPath() != null && source.getPath().equalsIgnoreCase(path))
				return source;
		if (reference != null)
			for (ReportServerDataSource source : index.getDataSources())
				if (Util.getFileName(reference).equalsIgnoreCase(source.getName()))
					return source;
		return null;
	}

	private ReportServerDataSet findDataSet(ReportServerObject item, String dataSetName, String reference) {
		String path = findReferencePath(item, REFERENCE_DATA_SET, dataSetName);
		if (path == null && reference != null)
			path = resolvePath(item, reference);
		for (ReportServerDataSet dataSet : index.getDataSets())
			if (dataSet.getPath() != null && dataSet.getPath().equalsIgnoreCase(path))
				return dataSet;
		return null;
	}

	/**
	 * @return the path of the item's reference of that type and name; for a shared data set,
	 *         which has one data source, of its data source reference whatever its name.
	 */
	private static String findReferencePath(ReportServerObject item, String type, String name) {
		List<ReportServerReference> references = (item instanceof ReportServerReport) ? ((ReportServerReport) item).getReferences()
				: (item instanceof ReportServerDataSet) ? ((ReportServerDataSet) item).getReferences() : new ArrayList<>();
		ReportServerReference single = null;
		int count = 0;
		for (ReportServerReference reference : references) {
			if (!type.equals(reference.getType()))
				continue;
			if (name != null && name.equals(reference.getName()))
				return reference.getPath();
			single = reference;
			count++;
		}
		return (item instanceof ReportServerDataSet && count == 1) ? single.getPath() : null;
	}

	/**
	 * @return the catalog path of a reference: itself when absolute, else in the item's folder.
	 */
	private static String resolvePath(ReportServerObject item, String reference) {
		if (reference.startsWith("/") || item == null || item.getPath() == null) //$NON-NLS-1$
			return reference.startsWith("/") ? reference : "/" + reference; //$NON-NLS-1$ //$NON-NLS-2$
		String folder = item.getPath().substring(0, Math.max(0, item.getPath().lastIndexOf('/')));
		return folder + "/" + reference; //$NON-NLS-1$
	}

	/**
	 * Parses a definition file. With XML_SKIP_INVALID_CHARS, the characters (and character
	 * references) that XML does not allow are dropped first.
	 */
	private static Element read(File file) throws MIRException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			InputSource source;
			if (Environment.getInstance().isXmlSkipInvalidChars()) {
				String text = decode(Files.readAllBytes(file.toPath()));
				text = INVALID_CHARS.matcher(text).replaceAll(""); //$NON-NLS-1$
				Matcher m = CHAR_REFERENCE.matcher(text);
				StringBuilder sb = new StringBuilder();
				while (m.find()) {
					String code = m.group(1);
					int c = code.startsWith("x") ? Integer.parseInt(code.substring(1), 16) : Integer.parseInt(code); //$NON-NLS-1$
					boolean valid = c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF);
					m.appendReplacement(sb, valid ? Matcher.quoteReplacement(m.group()) : ""); //$NON-NLS-1$
				}
				m.appendTail(sb);
				source = new InputSource(new StringReader(sb.toString().replaceFirst("^\\s*<\\?xml[^>]*\\?>", ""))); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				source = new InputSource(file.toURI().toString());
			}
			return factory.newDocumentBuilder().parse(source).getDocumentElement();
		} catch (Exception e) {
			MBC_SSRSRDL.ERR_READ_DEFINITION.log(file, e.getMessage());
			throw new MIRException(MBC_SSRSRDL.ERR_READ_DEFINITION.getMessage(file, e.getMessage()), e);
		}
	}

	/**
	 * @return the text of XML bytes, in the encoding of their byte order mark, UTF-16 when the
	 *         first characters alternate with zero bytes, else UTF-8.
	 */
	private static String decode(byte[] bytes) {
		Charset charset = StandardCharsets.UTF_8;
		int start = 0;
		if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
			start = 3;
		} else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
			charset = StandardCharsets.UTF_16LE;
			start = 2;
		} else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
			charset = StandardCharsets.UTF_16BE;
			start = 2;
		} else if (bytes.length >= 2 && bytes[1] == 0) {
			charset = StandardCharsets.UTF_16LE;
		} else if (bytes.length >= 2 && bytes[0] == 0) {
			charset = StandardCharsets.UTF_16BE;
		}
		return new String(bytes, start, bytes.length - start, charset);
	}

	/**
	 * @return the child elements of that name (any namespace); none for a null parent.
	 */
	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		if (parent != null)
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && name.equals(n.getLocalName()))
					list.add((Element) n);
		return list;
	}

	private static Element first(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @return the trimmed text of the first child element of that name, or null.
	 */
	private static String text(Element parent, String name) {
		Element element = first(parent, name);
		return element != null ? element.getTextContent().trim() : null;
	}
}
