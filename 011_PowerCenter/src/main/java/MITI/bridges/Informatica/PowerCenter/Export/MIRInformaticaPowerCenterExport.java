package MITI.bridges.Informatica.PowerCenter.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRInformaticaPowerCenter.MBE_IPC;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.MiscParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a multi-model as a PowerCenter repository XML export (POWERMART / REPOSITORY / FOLDER):
 * <ul>
 * <li>the tables and files of the store models as SOURCE or TARGET definitions (as the Export
 * objects option says), with their fields, their schema as owner, the model's name (or the
 * Database name option) as DBDNAME;</li>
 * <li>with "Mappings and source definitions", each data integration model of a design content
 * as a MAPPING: its store tables are source instances, or target instances when they are
 * computed; each transformation a TRANSFORMATION (of its native type when PowerCenter knows it,
 * else an Expression) whose input ports are its input columns and whose output ports are its
 * output columns, an output port computed by its feature map's operation (or from the port it
 * passes, an input/output port when it passes the input port of its name), an input port made
 * for each source of it outside the transformation; the SQL statement of a Source Qualifier,
 * Filter or Lookup its table attribute; a CONNECTOR for each source of a table column or input
 * port; the parameters as mapping variables.</li>
 * </ul>
 * The definitions are written once per folder. The file is written in UTF-8, its document type
 * naming powrmart.dtd.
 */
public class MIRInformaticaPowerCenterExport extends JavaBridge implements MultiModelExport, ModelTest {

	/** The transformation types written as they are. */
	private static final Set<String> TRANSFORMATION_TYPES = new HashSet<String>(Arrays.asList("Expression", "Source Qualifier", "Filter", "Aggregator", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"Joiner", "Lookup Procedure", "Router", "Sorter", "Update Strategy", "Sequence", "Normalizer", "Rank", "Union Transformation", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			"Stored Procedure", "Custom Transformation", "Java")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/** The table attribute holding the SQL statement, by transformation type. */
	private static final Map<String, String> SQL_ATTRIBUTES = new HashMap<String, String>();
	static {
		SQL_ATTRIBUTES.put("Source Qualifier", "Sql Query"); //$NON-NLS-1$ //$NON-NLS-2$
		SQL_ATTRIBUTES.put("Filter", "Filter Condition"); //$NON-NLS-1$ //$NON-NLS-2$
		SQL_ATTRIBUTES.put("Lookup Procedure", "Lookup Sql Override"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/** The database types of the system types, by a part of the system type in upper case. */
	private static final String[][] DATABASE_TYPES = { { "ORACLE", "Oracle" }, { "SQL SERVER", "Microsoft SQL Server" }, { "DB2", "DB2" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "TERADATA", "Teradata" }, { "SYBASE", "Sybase" }, { "INFORMIX", "Informix" }, { "NETEZZA", "Netezza" }, { "FLAT FILE", "Flat File" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			{ "XML", "XML" } }; //$NON-NLS-1$ //$NON-NLS-2$

	private Document document;
	private String databaseType;
	private String databaseName;
	private boolean metadataExtensions;
	/** The folders written, by name. */
	private final Map<String, Folder> folders = new LinkedHashMap<String, Folder>();

	/**
	 * A repository folder being written: its definitions and mappings, in the order PowerCenter
	 * reads them.
	 */
	private class Folder {
		final Element element;
		final Map<String, Element> sources = new LinkedHashMap<String, Element>();
		final Map<String, Element> targets = new LinkedHashMap<String, Element>();
		final List<Element> mappings = new ArrayList<Element>();

		Folder(String name) {
			element = document.createElement("FOLDER"); //$NON-NLS-1$
			attributes(element, "NAME", name, "GROUP", "", "OWNER", "", "SHARED", "NOTSHARED", "DESCRIPTION", "", "PERMISSIONS", "rwx---r--"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
		}

		/**
		 * @return the instance name of the definition of the classifier, written when new.
		 */
		String define(MIRClassifier classifier, boolean target, String dbdName, String dbType) {
			String key = target ? classifier.getName() : dbdName + "." + classifier.getName(); //$NON-NLS-1$
			Map<String, Element> definitions = target ? targets : sources;
			if (!definitions.containsKey(key))
				definitions.put(key, definition(classifier, target, dbdName, dbType));
			return classifier.getName();
		}
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		String path = options.getValue(MBE_IPC.BP_FILE, true);
		if (path == null || path.isEmpty())
			return false;
		File folder = new File(path).getAbsoluteFile().getParentFile();
		return folder.isDirectory() ? folder.canWrite() : folder.mkdirs();
	}

	@Override
	public void run(MIRDirectoryStructureModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		File file = new File(options.getValue(MBE_IPC.BP_FILE, true));
		String objects = options.getValue(MBE_IPC.BP_EXPORT_OBJECTS);
		boolean sources = !objects.equals(MBE_IPC.BP_EXPORT_OBJECTS_ENUM_TARGETS.getId());
		boolean targets = objects.equals(MBE_IPC.BP_EXPORT_OBJECTS_ENUM_TARGETS.getId()) || objects.equals(MBE_IPC.BP_EXPORT_OBJECTS_ENUM_SOURCES_AND_TARGETS.getId());
		boolean mappings = objects.equals(MBE_IPC.BP_EXPORT_OBJECTS_ENUM_MAPPINGS.getId());
		boolean byFolder = options.getBooleanValue(MBE_IPC.BP_EXPORT_FOLDERS);
		databaseType = options.getValue(MBE_IPC.BP_DATABASE_TYPE, true);
		if (databaseType.equals(MBE_IPC.BP_DATABASE_TYPE_ENUM_AUTO_DETECT.getId()))
			databaseType = null;
		databaseName = options.getValue(MBE_IPC.BP_DATABASE_NAME, true);
		metadataExtensions = options.getBooleanValue(MBE_IPC.BP_EXPORT_METADATA_EXTENSIONS);
		String topName = model.getName().isEmpty() ? "Export" : model.getName(); //$NON-NLS-1$
		String repositoryName = MiscParams.parse(options.getValue(MBE_IPC.BP_MISCELLANEOUS)).getValue("-repository"); //$NON-NLS-1$

		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new MIRException(e);
		}
		Element powerMart = document.createElement("POWERMART"); //$NON-NLS-1$
		attributes(powerMart, "CREATION_DATE", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()), "REPOSITORY_VERSION", "186.95"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		document.appendChild(powerMart);
		Element repository = document.createElement("REPOSITORY"); //$NON-NLS-1$
		attributes(repository, "NAME", repositoryName != null && !repositoryName.isEmpty() ? repositoryName : topName, "VERSION", "186", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"CODEPAGE", options.getValue(MBE_IPC.BP_CODEPAGE, true), "DATABASETYPE", databaseType != null ? databaseType : "Oracle"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		powerMart.appendChild(repository);

		for (Object o : new ObjectCollector(new short[] { 159 }).collect(model)) {
			MIRContent content = (MIRContent) o;
			MIRModel contentModel = mixManager.loadModel(content);
			if (contentModel == null || (!(contentModel instanceof MIRStoreModel) && !(content instanceof MIRDiDesignContent && mappings)))
				continue;
			MIRFolder parent = content.getFolder();
			String folderName = byFolder && parent != null ? parent.getPath(false).replace('/', '_') : topName;
			Folder folder = folders.computeIfAbsent(folderName, Folder::new);
			MBE_IPC.STS_EXPORTING_MODEL.log(contentModel.getName(), folderName);
			if (contentModel instanceof MIRStoreModel) {
				String dbdName = !databaseName.isEmpty() ? databaseName : contentModel.getName();
				String dbType = getDatabaseType(contentModel.getSystemType(), ((MIRStoreModel) contentModel).getStoreType());
				for (Object c : new ObjectCollector(new short[] { 75 }).collect(contentModel)) {
					if (sources)
						folder.define((MIRClassifier) c, false, dbdName, dbType);
					if (targets)
						folder.define((MIRClassifier) c, true, dbdName, dbType);
				}
			} else
				folder.mappings.add(mapping(folder, (MIRDiModel) contentModel));
		}
		for (Folder folder : folders.values()) {
			for (Element element : folder.sources.values())
				folder.element.appendChild(element);
			for (Element element : folder.targets.values())
				folder.element.appendChild(element);
			for (Element element : folder.mappings)
				folder.element.appendChild(element);
			repository.appendChild(folder.element);
		}
		write(file, options.getBooleanValue(MBE_IPC.BP_XML_INDENTATION__PRETTY_PRINTING_), options.getValue(MBE_IPC.BP_PATH_TO_THE_INFORMATICA_INSTALLATION, true));
	}

	private void write(File file, boolean indent, String installation) throws MIRException {
		String dtd = "powrmart.dtd"; //$NON-NLS-1$
		if (installation != null && !installation.isEmpty()) {
			File installed = new File(installation, dtd);
			if (installed.isFile())
				dtd = installed.getAbsolutePath();
			else
				MBE_IPC.WRN_DTD_NOT_FOUND.log(installed.getPath());
		}
		MBE_IPC.STS_WRITING_FILE.log(file.getPath());
		try {
			if (file.getAbsoluteFile().getParentFile() != null)
				file.getAbsoluteFile().getParentFile().mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, dtd);
			transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no"); //$NON-NLS-1$ //$NON-NLS-2$
			if (indent)
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
			transformer.transform(new DOMSource(document), new StreamResult(file));
		} catch (TransformerException e) {
			MBE_IPC.FTL_CANNOT_WRITE_FILE.log(file.getPath(), e.getMessage());
			throw new MIRException(MBE_IPC.FTL_CANNOT_WRITE_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
	}

	/**
	 * @return the database type of a system type: the Database type option, else the one the
	 *         system type names, else Flat File for a file store and ODBC for any other.
	 */
	private String getDatabaseType(String systemType, byte storeType) {
		if (databaseType != null)
			return databaseType;
		String upper = systemType.toUpperCase(Locale.ROOT);
		for (String[] type : DATABASE_TYPES)
			if (upper.contains(type[0]))
				return type[1];
		return storeType == 2 ? "Flat File" : "ODBC"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return a SOURCE or TARGET definition of the classifier with its fields.
	 */
	private Element definition(MIRClassifier classifier, boolean target, String dbdName, String dbType) {
		String tag = target ? "TARGET" : "SOURCE"; //$NON-NLS-1$ //$NON-NLS-2$
		Element definition = document.createElement(tag);
		MIRDataPackage owner = classifier.getDataPackage();
		attributes(definition, "BUSINESSNAME", "", "DATABASETYPE", dbType, "DESCRIPTION", classifier.getDescription(), "NAME", classifier.getName(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"OBJECTVERSION", "1", "VERSIONNUMBER", "1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!target)
			attributes(definition, "DBDNAME", dbdName, "OWNERNAME", owner != null ? owner.getName() : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		int number = 1;
		MIRCandidateKey primaryKey = classifier.getPrimaryCandidateKey();
		for (MIRFeature feature : classifier.getFeatureByPosition()) {
			Element field = document.createElement(tag + "FIELD"); //$NON-NLS-1$
			boolean key = primaryKey != null && primaryKey.getFeatures().contains(feature);
			boolean notNull = feature instanceof MIRStructuralFeature && !((MIRStructuralFeature) feature).isOptional();
			attributes(field, "BUSINESSNAME", "", "DATATYPE", getDataType(feature.getType(), false), "DESCRIPTION", feature.getDescription(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"FIELDNUMBER", String.valueOf(number++), "KEYTYPE", key ? "PRIMARY KEY" : "NOT A KEY", "NAME", feature.getName(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					"NULLABLE", notNull ? "NOTNULL" : "NULL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"PRECISION", String.valueOf(feature.getType() != null ? feature.getType().getLength() : 0), //$NON-NLS-1$
					"SCALE", String.valueOf(feature.getType() != null ? feature.getType().getScale() : 0)); //$NON-NLS-1$
			definition.appendChild(field);
		}
		addMetadataExtensions(definition, classifier);
		return definition;
	}

	/**
	 * @return the data type of a column: the native type of its type, else (and always for a port)
	 *         the type of its generic code, e.g. "varchar" or, for a port, "string".
	 */
	private static String getDataType(MIRType type, boolean port) {
		if (!(type instanceof MIRDerivedType))
			return "string"; //$NON-NLS-1$
		String nativeType = type.getNativeType();
		if (!port && !nativeType.isEmpty())
			return nativeType.replaceAll("\\(.*", "").trim().toLowerCase(Locale.ROOT); //$NON-NLS-1$ //$NON-NLS-2$
		String code = ((MIRDerivedType) type).getDataType().toUpperCase(Locale.ROOT).replace("SQL_", "").replace("TYPE_", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!port)
			return code.isEmpty() || code.equals("UNDEFINED") ? "varchar" : code.toLowerCase(Locale.ROOT); //$NON-NLS-1$ //$NON-NLS-2$
		if (code.contains("CHAR")) //$NON-NLS-1$
			return code.startsWith("W") ? "nstring" : "string"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (code.equals("DECIMAL") || code.equals("NUMERIC")) //$NON-NLS-1$ //$NON-NLS-2$
			return "decimal"; //$NON-NLS-1$
		if (code.equals("INTEGER") || code.equals("SMALLINT") || code.equals("TINYINT") || code.equals("BIT")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return "integer"; //$NON-NLS-1$
		if (code.equals("BIGINT")) //$NON-NLS-1$
			return "bigint"; //$NON-NLS-1$
		if (code.equals("REAL") || code.equals("FLOAT") || code.equals("DOUBLE")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "double"; //$NON-NLS-1$
		if (code.equals("DATE") || code.equals("TIME") || code.equals("TIMESTAMP")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "date/time"; //$NON-NLS-1$
		return code.contains("BINARY") ? "binary" : "string"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * A port of a mapping: the instance and field a connector names.
	 */
	private static class Port {
		final String instance;
		final String instanceType;
		final String field;
		/** The TRANSFORMFIELD of a transformation's port, null for a definition's field. */
		final Element element;

		Port(String instance, String instanceType, String field, Element element) {
			this.instance = instance;
			this.instanceType = instanceType;
			this.field = field;
			this.element = element;
		}
	}

	/**
	 * The MAPPING of a data integration model (see the class comment).
	 */
	private Element mapping(Folder folder, MIRDiModel model) {
		Element mapping = document.createElement("MAPPING"); //$NON-NLS-1$
		attributes(mapping, "DESCRIPTION", model.getDescription(), "ISVALID", "YES", "NAME", model.getName(), "OBJECTVERSION", "1", "VERSIONNUMBER", "1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		List<Element> transformations = new ArrayList<Element>();
		List<Element> instances = new ArrayList<Element>();
		List<Element> connectors = new ArrayList<Element>();
		Set<String> instanceNames = new HashSet<String>();
		Map<MIRFeature, Port> inPorts = new HashMap<MIRFeature, Port>();
		Map<MIRFeature, Port> outPorts = new HashMap<MIRFeature, Port>();

		// the tables: targets when computed, else sources
		for (MIRStoreConnection connection : model.getStoreConnections()) {
			List<MIRConnectionDataPackage> packages = new ArrayList<MIRConnectionDataPackage>(connection.getConnectionPackages());
			packages.addAll(connection.getConnectionNamespaces());
			String dbType = getDatabaseType(connection.getSystemType(), connection.getStoreType());
			for (MIRConnectionDataPackage connectionPackage : packages)
				for (Object o : new ObjectCollector(new short[] { 75 }).collect(connectionPackage)) {
					MIRClassifier classifier = (MIRClassifier) o;
					boolean target = false;
					for (MIRFeature feature : classifier.getFeatures())
						target |= !feature.getDestinationOfFeatureMaps().isEmpty();
					String definitionName = folder.define(classifier, target, !databaseName.isEmpty() ? databaseName : connection.getName(), dbType);
					String name = unique(instanceNames, definitionName);
					String type = target ? "Target Definition" : "Source Definition"; //$NON-NLS-1$ //$NON-NLS-2$
					Element instance = document.createElement("INSTANCE"); //$NON-NLS-1$
					attributes(instance, "DESCRIPTION", "", "NAME", name, "TRANSFORMATION_NAME", definitionName, "TRANSFORMATION_TYPE", type, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
							"TYPE", target ? "TARGET" : "SOURCE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					if (!target)
						instance.setAttribute("DBDNAME", !databaseName.isEmpty() ? databaseName : connection.getName()); //$NON-NLS-1$
					instances.add(instance);
					for (MIRFeature feature : classifier.getFeatures())
						(target ? inPorts : outPorts).put(feature, new Port(name, type, feature.getName(), null));
				}
		}
		// the transformations and their input ports
		Map<MIRTransformation, Element> elements = new LinkedHashMap<MIRTransformation, Element>();
		Map<MIRTransformation, Set<String>> portNames = new HashMap<MIRTransformation, Set<String>>();
		for (MIRTransformation transformation : model.getTransformations()) {
			String type = TRANSFORMATION_TYPES.contains(transformation.getNativeType()) ? transformation.getNativeType() : "Expression"; //$NON-NLS-1$
			String name = unique(instanceNames, transformation.getName());
			Element element = document.createElement("TRANSFORMATION"); //$NON-NLS-1$
			attributes(element, "DESCRIPTION", transformation.getDescription(), "NAME", name, "OBJECTVERSION", "1", "REUSABLE", "NO", "TYPE", type, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
					"VERSIONNUMBER", "1"); //$NON-NLS-1$ //$NON-NLS-2$
			elements.put(transformation, element);
			portNames.put(transformation, new HashSet<String>());
			for (MIRTransformationDataSet dataSet : transformation.getInputTransformationDataSets())
				for (MIRFeature feature : dataSet.getFeatureByPosition())
					inPorts.put(feature, port(element, portNames.get(transformation), feature, "INPUT", "")); //$NON-NLS-1$ //$NON-NLS-2$
			Element instance = document.createElement("INSTANCE"); //$NON-NLS-1$
			attributes(instance, "DESCRIPTION", "", "NAME", name, "REUSABLE", "NO", "TRANSFORMATION_NAME", name, "TRANSFORMATION_TYPE", type, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
					"TYPE", "TRANSFORMATION"); //$NON-NLS-1$ //$NON-NLS-2$
			instances.add(instance);
		}
		// the output ports, computed from the input ports
		for (Map.Entry<MIRTransformation, Element> entry : elements.entrySet()) {
			MIRTransformation transformation = entry.getKey();
			Element element = entry.getValue();
			Map<MIRFeature, Port> made = new HashMap<MIRFeature, Port>();
			for (MIRTransformationDataSet dataSet : transformation.getOutputTransformationDataSets())
				for (MIRFeature feature : dataSet.getFeatureByPosition()) {
					MIRFeatureMap map = feature.getDestinationOfFeatureMap();
					List<MIRFeature> sources = map != null ? new ArrayList<MIRFeature>(map.getSourceFeatures()) : new ArrayList<MIRFeature>();
					Port passed = sources.size() == 1 ? inPorts.get(sources.get(0)) : null;
					if (map != null && map.getOperation().isEmpty() && passed != null && passed.element != null && passed.instance.equals(element.getAttribute("NAME")) //$NON-NLS-1$
							&& passed.field.equals(feature.getName()) && passed.element.getAttribute("PORTTYPE").equals("INPUT")) { //$NON-NLS-1$ //$NON-NLS-2$
						passed.element.setAttribute("PORTTYPE", "INPUT/OUTPUT"); //$NON-NLS-1$ //$NON-NLS-2$
						outPorts.put(feature, passed);
						continue;
					}
					List<String> names = new ArrayList<String>();
					for (MIRFeature source : sources) {
						Port in = inPorts.get(source);
						if (in == null || !in.instance.equals(element.getAttribute("NAME"))) { //$NON-NLS-1$
							// a source outside the transformation comes through an input port of its own
							in = made.get(source);
							if (in == null) {
								Port from = outPort(source, outPorts, inPorts);
								in = port(element, portNames.get(transformation), source, "INPUT", ""); //$NON-NLS-1$ //$NON-NLS-2$
								made.put(source, in);
								if (from != null)
									connectors.add(connector(from, in));
							}
						}
						names.add(in.field);
					}
					String expression = map != null && !map.getOperation().isEmpty() ? map.getOperation() : names.size() == 1 ? names.get(0) : ""; //$NON-NLS-1$
					outPorts.put(feature, port(element, portNames.get(transformation), feature, "OUTPUT", expression)); //$NON-NLS-1$
				}
			String attribute = SQL_ATTRIBUTES.get(element.getAttribute("TYPE")); //$NON-NLS-1$
			for (Object o : new ObjectCollector(new short[] { 1012 }).collect(transformation)) {
				String sql = ((MITI.sdk.MIRClassifierMap) o).getOperation();
				if (attribute != null && !sql.isEmpty()) {
					Element tableAttribute = document.createElement("TABLEATTRIBUTE"); //$NON-NLS-1$
					attributes(tableAttribute, "NAME", attribute, "VALUE", sql); //$NON-NLS-1$ //$NON-NLS-2$
					element.appendChild(tableAttribute);
					attribute = null;
				}
			}
			transformations.add(element);
		}
		// the connectors reaching the table columns and the input ports
		for (Object o : new ObjectCollector(new short[] { 78 }).collect(model)) {
			MIRFeatureMap map = (MIRFeatureMap) o;
			Port to = inPorts.get(map.getDestinationFeature());
			if (to == null)
				continue;
			for (MIRFeature source : map.getSourceFeatures()) {
				Port from = outPort(source, outPorts, inPorts);
				if (from != null && from != to)
					connectors.add(connector(from, to));
			}
		}
		for (Element element : transformations)
			mapping.appendChild(element);
		for (Element element : instances)
			mapping.appendChild(element);
		for (Element element : connectors)
			mapping.appendChild(element);
		for (MIRObject child : MIRFields.children(model))
			if (child instanceof MIRParameterDefinition) {
				MIRParameterDefinition parameter = (MIRParameterDefinition) child;
				Element variable = document.createElement("MAPPINGVARIABLE"); //$NON-NLS-1$
				attributes(variable, "DATATYPE", "string", "DEFAULTVALUE", parameter.getValue(), "DESCRIPTION", parameter.getDescription(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
						"ISEXPRESSIONVARIABLE", "NO", "ISPARAM", parameter.getNativeType().equals("Variable") ? "NO" : "YES", "NAME", parameter.getName(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
						"PRECISION", "100", "SCALE", "0", "USERDEFINED", "YES"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				mapping.appendChild(variable);
			}
		addMetadataExtensions(mapping, model);
		return mapping;
	}

	/**
	 * @return the port a column is read from: a source column, an output port, or an input port
	 *         of a transformation, made an input/output port.
	 */
	private static Port outPort(MIRFeature feature, Map<MIRFeature, Port> outPorts, Map<MIRFeature, Port> inPorts) {
		Port port = outPorts.get(feature);
		if (port == null && inPorts.get(feature) != null && inPorts.get(feature).element != null) {
			port = inPorts.get(feature);
			port.element.setAttribute("PORTTYPE", "INPUT/OUTPUT"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return port;
	}

	/**
	 * @return a new port of the transformation for the column, named uniquely within it.
	 */
	private Port port(Element transformation, Set<String> names, MIRFeature feature, String portType, String expression) {
		Element field = document.createElement("TRANSFORMFIELD"); //$NON-NLS-1$
		String name = unique(names, feature.getName());
		MIRType type = feature.getType();
		attributes(field, "DATATYPE", getDataType(type, true), "DEFAULTVALUE", "", "DESCRIPTION", feature.getDescription(), "NAME", name, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"PICTURETEXT", "", "PORTTYPE", portType, "PRECISION", String.valueOf(type != null ? type.getLength() : 0), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"SCALE", String.valueOf(type != null ? type.getScale() : 0)); //$NON-NLS-1$
		if (!expression.isEmpty())
			attributes(field, "EXPRESSION", expression, "EXPRESSIONTYPE", "GENERAL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		transformation.appendChild(field);
		return new Port(transformation.getAttribute("NAME"), transformation.getAttribute("TYPE"), name, field); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private Element connector(Port from, Port to) {
		Element connector = document.createElement("CONNECTOR"); //$NON-NLS-1$
		attributes(connector, "FROMFIELD", from.field, "FROMINSTANCE", from.instance, "FROMINSTANCETYPE", from.instanceType, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"TOFIELD", to.field, "TOINSTANCE", to.instance, "TOINSTANCETYPE", to.instanceType); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return connector;
	}

	/**
	 * With the Export metadata extensions option, adds the user-defined property values of the
	 * object as metadata extensions of the element.
	 */
	private void addMetadataExtensions(Element element, MIRElement object) {
		if (!metadataExtensions)
			return;
		for (MIRObject child : MIRFields.children(object))
			if (child instanceof MIRPropertyValue && ((MIRPropertyValue) child).getPropertyType() != null) {
				MIRPropertyValue value = (MIRPropertyValue) child;
				Element extension = document.createElement("METADATAEXTENSION"); //$NON-NLS-1$
				attributes(extension, "COMPONENTVERSION", "1000000", "DATATYPE", "STRING", "DESCRIPTION", "", "DOMAINNAME", "User Defined Metadata Domain", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
						"ISCLIENTEDITABLE", "YES", "ISCLIENTVISIBLE", "YES", "ISREUSABLE", "YES", "ISSHAREABLE", "NO", "MAXLENGTH", "256", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
						"NAME", value.getPropertyType().getName(), "VALUE", value.getValue(), "VENDORNAME", "INFORMATICA"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				element.appendChild(extension);
			}
	}

	/**
	 * @return the name, or the name followed by _1, _2... when taken; the name returned is taken.
	 */
	private static String unique(Set<String> names, String name) {
		String candidate = name;
		for (int i = 1; !names.add(candidate.toUpperCase(Locale.ROOT)); i++)
			candidate = name + "_" + i; //$NON-NLS-1$
		return candidate;
	}

	/**
	 * Sets the attributes given as name, value, name, value...
	 */
	private static void attributes(Element element, String... namesAndValues) {
		for (int i = 0; i + 1 < namesAndValues.length; i += 2)
			element.setAttribute(namesAndValues[i], namesAndValues[i + 1] != null ? namesAndValues[i + 1] : ""); //$NON-NLS-1$
	}
}
