package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.MiscParams;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads a DataStage export into the object tree (see cObject) and maps the tree to a directory
 * structure. The export is read in its XML form:
 *
 * <pre>
 * &lt;DSExport&gt;
 *   &lt;Header ServerVersion="11.7" ToolInstanceID="PROJECT" .../&gt;
 *   &lt;Job Identifier="LoadOrders"&gt;
 *     &lt;Record Identifier="ROOT" Type="JobDefn"&gt;&lt;Property Name="Name"&gt;LoadOrders&lt;/Property&gt;
 *       &lt;Property Name="Category"&gt;\Jobs\Sales&lt;/Property&gt; &lt;Property Name="JobType"&gt;3&lt;/Property&gt;
 *       &lt;Collection Name="Parameters" Type="Parameters"&gt;&lt;SubRecord&gt;&lt;Property Name="Name"&gt;SCHEMA&lt;/Property&gt;
 *         &lt;Property Name="Default"&gt;SALES&lt;/Property&gt;&lt;/SubRecord&gt;&lt;/Collection&gt;&lt;/Record&gt;
 *     &lt;Record Identifier="V0" Type="ContainerView"&gt;... StageList "V0S0|V0S1" ...&lt;/Record&gt;
 *     &lt;Record Identifier="V0S0" Type="CustomStage"&gt;... StageType, InputPins, OutputPins "V0S0P1", stage
 *       properties as direct properties or in a Properties collection of Name/Value subrecords ...&lt;/Record&gt;
 *     &lt;Record Identifier="V0S0P1" Type="CustomOutput"&gt;... Name, Partner "V0S1|V0S1P1", a Columns collection
 *       of Name, SqlType (the ODBC type code), Precision, Scale, Nullable, Derivation, Description ...&lt;/Record&gt;
 *   &lt;/Job&gt;
 *   &lt;TableDefinitions&gt;&lt;Record Identifier="ODBC\SALES\CUSTOMER" Type="MetaTable"&gt;... Category,
 *     DataSourceType, a Columns collection ...&lt;/Record&gt;&lt;/TableDefinitions&gt;
 * &lt;/DSExport&gt;
 * </pre>
 *
 * A DSX file, the text form (BEGIN DSJOB ... BEGIN DSRECORD ... END DSRECORD ... END DSJOB), is
 * turned into that XML first (processDsxFile).
 */
class cDsImporter {

	/** The system types of the stage types that reach a store, by a part of the stage type. */
	private static final String[][] SYSTEM_TYPES = { { "ORACLE", "ORACLE" }, { "DB2", "IBM DB2" }, { "TERADATA", "TERADATA" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "SYBASE", "SYBASE" }, { "NETEZZA", "NETEZZA" }, { "INFORMIX", "INFORMIX" }, { "MSSQL", "MICROSOFT SQL SERVER" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			{ "SQLSERVER", "MICROSOFT SQL SERVER" }, { "MYSQL", "MYSQL" }, { "POSTGRE", "POSTGRESQL" }, { "SNOWFLAKE", "SNOWFLAKE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			{ "HIVE", "HIVE" }, { "ODBC", "ODBC" }, { "JDBC", "JDBC" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	/** The parts of the stage types that read or write files. */
	private static final String[] FILE_TYPES = { "SEQUENTIAL", "SEQFILE", "DATASET", "FILESET", "COMPLEXFLATFILE", "HASHEDFILE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	/** The type names of the ODBC type codes of the columns. */
	private static final Map<String, String> SQL_TYPES = new HashMap<String, String>();
	static {
		String[] codes = { "1", "char", "12", "varchar", "-1", "longvarchar", "-8", "nchar", "-9", "nvarchar", "-10", "ntext", "4", "integer", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
				"5", "smallint", "-6", "tinyint", "-5", "bigint", "3", "decimal", "2", "numeric", "7", "real", "6", "float", "8", "double", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$
				"9", "date", "91", "date", "10", "time", "92", "time", "11", "timestamp", "93", "timestamp", "-2", "binary", "-3", "varbinary", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$
				"-4", "longvarbinary", "-7", "bit" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (int i = 0; i < codes.length; i += 2)
			SQL_TYPES.put(codes[i], codes[i + 1]);
	}
	/** The XML names of the sections of a DSX file. */
	private static final Map<String, String> DSX_SECTIONS = new HashMap<String, String>();
	static {
		String[] names = { "HEADER", "Header", "DSJOB", "Job", "DSRECORD", "Record", "DSSUBRECORD", "SubRecord", "DSTABLEDEFS", "TableDefinitions", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
				"DSSHAREDCONTAINER", "SharedContainer", "DSROUTINES", "Routines", "DSDATAELEMENTS", "DataElements", "DSSTAGETYPES", "StageTypes", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"DSEXECJOB", "ExecJob" }; //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < names.length; i += 2)
			DSX_SECTIONS.put(names[i], names[i + 1]);
	}
	/** The marker around a multi-line value of a DSX file. */
	private static final String DSX_TEXT_MARKER = "=+=+=+="; //$NON-NLS-1$
	private static final Pattern DSX_CHARSET = Pattern.compile("CharacterSet\\s+\"([^\"]+)\""); //$NON-NLS-1$

	/**
	 * An element of the export, with the lookups the object tree makes in it.
	 */
	static class cElement {

		final Element imvElement;

		cElement(Element imiElement) {
			imvElement = imiElement;
		}

		/**
		 * @return the text of the first child element of that tag whose attribute has that value,
		 *         e.g. ("Property", "Name", "Description"); "" when there is none.
		 */
		String findFirstElementValue(String imiTag, String imiAttrName, String imiAttrValue) {
			for (Element child : getChildren(imvElement, imiTag))
				if (child.getAttribute(imiAttrName).equals(imiAttrValue))
					return child.getTextContent();
			return ""; //$NON-NLS-1$
		}

		String getProperty(String imiName) {
			return findFirstElementValue("Property", "Name", imiName); //$NON-NLS-1$ //$NON-NLS-2$
		}

		/**
		 * @return the attribute's value, "" when absent.
		 */
		String getAttribute(String imiName) {
			return imvElement.getAttribute(imiName);
		}

		/**
		 * @return the subrecords of the collection of that name, none when it is absent.
		 */
		List<cElement> getSubRecords(String imiCollection) {
			List<cElement> subRecords = new ArrayList<cElement>();
			for (Element collection : getChildren(imvElement, "Collection")) //$NON-NLS-1$
				if (collection.getAttribute("Name").equals(imiCollection)) //$NON-NLS-1$
					for (Element subRecord : getChildren(collection, "SubRecord")) //$NON-NLS-1$
						subRecords.add(new cElement(subRecord));
			return subRecords;
		}
	}

	private final IbmDataStageImport imvBridge;
	private final String imvSourceName;
	private final String imvOrigFilePath;
	private final String imvXmlFilePath;
	private final String imvParamValuesFilePath;
	private final cObject.eImportScope imvScope;
	private final String imvMiscParams;
	/** The system types of connections given by the Miscellaneous option, by trimmed name. */
	TreeMap<String, String> imvConnToSysType = new TreeMap<String, String>();
	cDsProject imvRoot;
	MIRDirectoryStructureModel imvDirModel;
	private String imvServerVersion = ""; //$NON-NLS-1$
	/** The values of the variable values file by job name, "" for those of every job. */
	private final Map<String, Map<String, String>> imvParamValues = new HashMap<String, Map<String, String>>();
	private final Map<String, MIRStoreModel> imvTableDefinitionModels = new HashMap<String, MIRStoreModel>();
	private final Map<MIRModel, Map<String, MIRDerivedType>> imvTypes = new IdentityHashMap<MIRModel, Map<String, MIRDerivedType>>();
	private final MIRDataTypeConverter imvTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("ODBC", 3, 0, 0), "MIRGENERIC"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @param a_mixManager the manager of the run's model files; the models are kept in memory
	 *        until the bridge returns, so it is not used here.
	 * @param a_sourceName the name of the file the user gave.
	 * @param a_origFilePath its path.
	 * @param a_xmlFilePath the XML file to read: that file, or the XML a DSX file was turned into.
	 */
	cDsImporter(IbmDataStageImport a_bridge, MIRMixManager a_mixManager, String a_sourceName, String a_origFilePath, String a_xmlFilePath,
			String a_paramValuesFilePath, cObject.eImportScope a_scope, String a_miscParams) {
		imvBridge = a_bridge;
		imvSourceName = a_sourceName;
		imvOrigFilePath = a_origFilePath;
		imvXmlFilePath = a_xmlFilePath;
		imvParamValuesFilePath = a_paramValuesFilePath;
		imvScope = a_scope;
		imvMiscParams = a_miscParams;
	}

	/**
	 * Reads the export, the variable values file and the Miscellaneous option, and builds the
	 * object tree of what the scope imports.
	 */
	void process() throws MIRException {
		Element root = parseXml(new File(imvXmlFilePath));
		readParameterValues();
		String systemTypes = MiscParams.parse(imvMiscParams).getValue("-connection.systemtype"); //$NON-NLS-1$
		if (systemTypes != null)
			for (String pair : systemTypes.split("[;,]")) //$NON-NLS-1$
				if (pair.indexOf('=') > 0)
					imvConnToSysType.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
		String project = imvSourceName;
		for (Element header : getChildren(root, "Header")) { //$NON-NLS-1$
			if (!header.getAttribute("ToolInstanceID").isEmpty()) //$NON-NLS-1$
				project = header.getAttribute("ToolInstanceID"); //$NON-NLS-1$
			imvServerVersion = header.getAttribute("ServerVersion"); //$NON-NLS-1$
		}
		imvRoot = new cDsProject(this, project);
		for (Element section : getChildren(root, null)) {
			String tag = section.getTagName();
			if (tag.equals("Job")) { //$NON-NLS-1$
				if (imvScope != cObject.eImportScope.eisTables)
					buildJob(section);
			} else if (tag.equals("TableDefinitions")) { //$NON-NLS-1$
				if (imvScope != cObject.eImportScope.eisSequence)
					for (Element record : getChildren(section, "Record")) //$NON-NLS-1$
						imvRoot.addChild(new cDsTableDef(imvRoot, new cElement(record)));
			} else if (!tag.equals("Header")) //$NON-NLS-1$
				MBI_ASCL.CAN_NOT_PROCESS.log(tag, section.getAttribute("Identifier")); //$NON-NLS-1$
		}
	}

	/**
	 * Adds a job to the tree: its views, the stages each view lists and the pins each stage lists.
	 */
	private void buildJob(Element a_job) {
		Map<String, cElement> records = new LinkedHashMap<String, cElement>();
		cElement rootRecord = null;
		for (Element record : getChildren(a_job, "Record")) { //$NON-NLS-1$
			records.put(record.getAttribute("Identifier"), new cElement(record)); //$NON-NLS-1$
			if (record.getAttribute("Type").equals("JobDefn")) //$NON-NLS-1$ //$NON-NLS-2$
				rootRecord = new cElement(record);
		}
		if (rootRecord == null) {
			MBI_ASCL.CAN_NOT_PROCESS.log("Job", a_job.getAttribute("Identifier")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		cDsJob job = new cDsJob(imvRoot, rootRecord, a_job.getAttribute("Identifier")); //$NON-NLS-1$
		imvRoot.addChild(job);
		for (cElement record : records.values())
			if (getRecType(record.getAttribute("Type")) == cObject.eDsRecType.ertView) //$NON-NLS-1$
				job.addChild(new cDsView(job, record));
		for (Map.Entry<String, cElement> record : records.entrySet()) {
			cObject.eDsRecType type = getRecType(record.getValue().getAttribute("Type")); //$NON-NLS-1$
			if (type != cObject.eDsRecType.ertStage && type != cObject.eDsRecType.ertContainer)
				continue;
			cDsView view = (cDsView) job.searchInChild(new cMapObject.MapSearchKey[] { job.new cSearchKeyByChildStageIds(record.getKey()) });
			if (view == null) {
				BLIB.DBG_DEBUG.log("Stage " + record.getKey() + " is in no view of job " + job.getSrcName()); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			cDsStage stage = new cDsStage(view, record.getValue());
			view.addChild(stage);
			for (String pin : stage.getProperty("InputPins").split("\\|")) //$NON-NLS-1$ //$NON-NLS-2$
				if (records.containsKey(pin))
					stage.addChild(new cDsPin(stage, records.get(pin), true));
			for (String pin : stage.getProperty("OutputPins").split("\\|")) //$NON-NLS-1$ //$NON-NLS-2$
				if (records.containsKey(pin))
					stage.addChild(new cDsPin(stage, records.get(pin), false));
		}
	}

	/**
	 * @return the kind of a record by its type: ContainerView, a ContainerStage, a stage
	 *         (...Stage, a sequence's JS... activity), a pin (...Input, ...Output).
	 */
	static cObject.eDsRecType getRecType(String a_type) {
		if (a_type.equals("ContainerView")) //$NON-NLS-1$
			return cObject.eDsRecType.ertView;
		if (a_type.endsWith("ContainerStage")) //$NON-NLS-1$
			return cObject.eDsRecType.ertContainer;
		if (a_type.endsWith("Input") || a_type.endsWith("Output")) //$NON-NLS-1$ //$NON-NLS-2$
			return cObject.eDsRecType.ertPin;
		if (a_type.endsWith("Stage") || a_type.startsWith("JS")) //$NON-NLS-1$ //$NON-NLS-2$
			return cObject.eDsRecType.ertStage;
		return cObject.eDsRecType.ertUndefined;
	}

	/**
	 * Maps the object tree: passes over the tree until every object is mapped or a pass maps none
	 * (an object waiting for another maps in a later pass). What stays unmapped is reported.
	 *
	 * @param a_type the type of the directory structure (0: ETL).
	 */
	MIRDirectoryStructureModel mapToMirDirectoryStructureModel(int a_type) throws MIRException {
		imvDirModel = new MIRDirectoryStructureModel();
		imvDirModel.setType((byte) a_type);
		imvDirModel.addMetadataOrigin(newMetadataOrigin());
		cMapObject.MapSearchKey[] incomplete = new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByNodeCompleted(false) };
		int left = Integer.MAX_VALUE;
		while (true) {
			imvRoot.processTree();
			int now = imvRoot.selectInTree(new ArrayList<cMapObject>(), incomplete).size();
			if (now == 0 || now >= left)
				break;
			left = now;
		}
		for (cMapObject object : imvRoot.selectInTree(new ArrayList<cMapObject>(), incomplete))
			MBI_ASCL.CAN_NOT_PROCESS.log(object.getClass().getSimpleName().substring(3), ((cObject) object).getPath());
		return imvDirModel;
	}

	MIRMetadataOrigin newMetadataOrigin() {
		MIRMetadataOrigin origin = imvBridge.generateMetadataOrigin();
		origin.setSource(imvOrigFilePath);
		origin.setFormatName(MBI_ASCL.BRIDGE_FORMAT_NAME.getText());
		origin.setToolName("IBM InfoSphere DataStage"); //$NON-NLS-1$
		origin.setToolVersion(imvServerVersion);
		return origin;
	}

	/**
	 * @return the folder of a category path (e.g. "\Jobs\Sales"), made when new; null for the top
	 *         of the directory structure.
	 */
	MIRFolder getFolder(String a_category) {
		MIRFolder folder = null;
		for (String name : a_category.split("[\\\\/]")) { //$NON-NLS-1$
			if (name.trim().isEmpty())
				continue;
			MIRFolderContent item = folder != null ? folder.getFolderContent(name.trim()) : imvDirModel.getFolderContent(name.trim());
			if (!(item instanceof MIRFolder)) {
				item = new MIRFolder();
				item.setName(name.trim());
				if (folder != null)
					folder.addFolderContent(item);
				else
					imvDirModel.addFolderContent(item);
			}
			folder = (MIRFolder) item;
		}
		return folder;
	}

	/**
	 * @return the store model of the table definitions of a category, held by a store content
	 *         named after its last part, made when new; its system type and store type are those of
	 *         the data source type.
	 */
	MIRStoreModel getTableDefinitionModel(String a_category, String a_dataSourceType) {
		String key = a_category.replace('/', '\\').toUpperCase(Locale.ROOT);
		MIRStoreModel model = imvTableDefinitionModels.get(key);
		if (model != null)
			return model;
		String path = a_category.replace('/', '\\');
		while (path.endsWith("\\")) //$NON-NLS-1$
			path = path.substring(0, path.length() - 1);
		String name = path.substring(path.lastIndexOf('\\') + 1);
		AtomicInteger storeType = new AtomicInteger(0);
		String systemType = mapSystemType(a_dataSourceType, storeType);
		model = new MIRStoreModel();
		model.setName(name);
		model.setStoreType((byte) storeType.get());
		model.setSystemType(systemType != null ? systemType : a_dataSourceType);
		model.setNativeType(a_dataSourceType);
		model.addMetadataOrigin(newMetadataOrigin());
		MIRStoreContent content = new MIRStoreContent();
		content.setName(name);
		content.setNativeId(a_category);
		content.addModel(model);
		MIRFolder folder = getFolder(path.lastIndexOf('\\') > 0 ? path.substring(0, path.lastIndexOf('\\')) : ""); //$NON-NLS-1$
		if (folder != null)
			folder.addFolderContentUniqueName(content);
		else
			imvDirModel.addFolderContentUniqueName(content);
		imvTableDefinitionModels.put(key, model);
		return model;
	}

	/**
	 * @return the type of the model for a column of that ODBC type code, precision and scale, one
	 *         per model for each such triple.
	 */
	MIRDerivedType getType(MIRModel a_model, String a_sqlType, int a_precision, int a_scale) {
		String typeName = SQL_TYPES.containsKey(a_sqlType.trim()) ? SQL_TYPES.get(a_sqlType.trim()) : "unknown"; //$NON-NLS-1$
		String name = typeName.toUpperCase(Locale.ROOT) + (a_precision > 0 ? "(" + a_precision + (a_scale > 0 ? "," + a_scale : "") + ")" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		Map<String, MIRDerivedType> types = imvTypes.computeIfAbsent(a_model, m -> new HashMap<String, MIRDerivedType>());
		MIRDerivedType type = types.get(name);
		if (type == null) {
			type = imvTypeConverter.getImportType(typeName, Math.max(a_precision, 0), Math.max(a_scale, 0), name);
			a_model.addType(type);
			types.put(name, type);
		}
		return type;
	}

	/**
	 * @return the values the variable values file gives the job: those given every job, replaced
	 *         by those of its section.
	 */
	Map<String, String> getParameterValues(String a_job) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		if (imvParamValues.containsKey("")) //$NON-NLS-1$
			values.putAll(imvParamValues.get("")); //$NON-NLS-1$
		for (Map.Entry<String, Map<String, String>> section : imvParamValues.entrySet())
			if (section.getKey().equalsIgnoreCase(a_job))
				values.putAll(section.getValue());
		return values;
	}

	/**
	 * Reads the variable values file: NAME=value lines, those after a [JobName] line for that job
	 * only; lines starting with # or ; are comments.
	 */
	private void readParameterValues() {
		if (imvParamValuesFilePath == null || imvParamValuesFilePath.trim().isEmpty())
			return;
		File file = new File(imvParamValuesFilePath.trim());
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			BLIB.WRN_FILE_NOT_FOUND.log(file.getPath());
			return;
		}
		String section = ""; //$NON-NLS-1$
		for (String line : lines) {
			line = line.trim();
			if (line.startsWith("[") && line.endsWith("]")) //$NON-NLS-1$ //$NON-NLS-2$
				section = line.substring(1, line.length() - 1).trim();
			else if (!line.startsWith("#") && !line.startsWith(";") && line.indexOf('=') > 0) //$NON-NLS-1$ //$NON-NLS-2$
				imvParamValues.computeIfAbsent(section, s -> new LinkedHashMap<String, String>()).put(line.substring(0, line.indexOf('=')).trim(),
						line.substring(line.indexOf('=') + 1).trim());
		}
	}

	/**
	 * @return the root element of an XML file, read without loading any document type.
	 */
	private static Element parseXml(File a_file) throws MIRException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder().parse(a_file).getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.log(a_file.getPath(), e.getMessage());
			throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(a_file.getPath(), e.getMessage()), e);
		}
	}

	/**
	 * @return the child elements of that tag, of any tag for null.
	 */
	static List<Element> getChildren(Element a_parent, String a_tag) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = a_parent.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element && (a_tag == null || ((Element) child).getTagName().equals(a_tag)))
				children.add((Element) child);
		return children;
	}

	/**
	 * Turns a DSX file into the XML form of the export. Each BEGIN X ... END X section becomes an
	 * element (DSJOB a Job, DSRECORD a Record, DSSUBRECORD a SubRecord, ...); in a record each
	 * NAME "value" line becomes a Property (Identifier, OLEType and Readonly its attributes, the
	 * OLEType without its leading C as Type), in another section an attribute. A line followed by
	 * subrecords names their Collection and its type. Quoted values lose their backslash escapes;
	 * a value between =+=+=+= markers runs over several lines. The file is read in the character
	 * set its header names, else in UTF-8. An END that does not close the open section is
	 * reported and closes the sections up to its own, if open.
	 *
	 * @return the DSExport root element.
	 */
	static Element processDsxFile(File a_file) throws MIRException {
		String text;
		try {
			byte[] bytes = Files.readAllBytes(a_file.toPath());
			Charset charset = StandardCharsets.UTF_8;
			Matcher matcher = DSX_CHARSET.matcher(new String(bytes, 0, Math.min(bytes.length, 4096), StandardCharsets.ISO_8859_1));
			if (matcher.find() && Charset.isSupported(matcher.group(1)))
				charset = Charset.forName(matcher.group(1));
			text = new String(bytes, charset);
		} catch (IOException | IllegalArgumentException e) {
			MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.log(a_file.getPath(), e.getMessage());
			throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(a_file.getPath(), e.getMessage()), e);
		}
		if (text.startsWith("\uFEFF")) //$NON-NLS-1$
			text = text.substring(1);
		String[] lines = text.split("\r?\n"); //$NON-NLS-1$
		Document document;
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			document = builder.newDocument();
		} catch (ParserConfigurationException e) {
			throw new MIRException(e);
		}
		Element root = document.createElement("DSExport"); //$NON-NLS-1$
		document.appendChild(root);
		// the open sections: their tag, element, and the collection their subrecords go to
		Deque<Object[]> open = new ArrayDeque<Object[]>();
		open.push(new Object[] { "", root, null }); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.isEmpty())
				continue;
			Object[] frame = open.peek();
			Element element = (Element) frame[1];
			if (line.startsWith("BEGIN ")) { //$NON-NLS-1$
				String tag = line.substring(6).trim();
				Element child = document.createElement(DSX_SECTIONS.containsKey(tag) ? DSX_SECTIONS.get(tag) : tag);
				Element parent = element;
				if (tag.equals("DSSUBRECORD")) { //$NON-NLS-1$
					if (frame[2] == null) {
						frame[2] = document.createElement("Collection"); //$NON-NLS-1$
						((Element) frame[2]).setAttribute("Name", "SubRecords"); //$NON-NLS-1$ //$NON-NLS-2$
						element.appendChild((Element) frame[2]);
					}
					parent = (Element) frame[2];
				}
				parent.appendChild(child);
				open.push(new Object[] { tag, child, null });
			} else if (line.startsWith("END ")) { //$NON-NLS-1$
				String tag = line.substring(4).trim();
				if (!tag.equals(frame[0])) {
					MBI_ASCL.MISMATCHED_CLOSE.log(String.valueOf(i + 1), tag, frame[0]);
					boolean isOpen = false;
					for (Object[] o : open)
						isOpen |= tag.equals(o[0]);
					if (!isOpen)
						continue;
					while (!tag.equals(open.peek()[0]))
						open.pop();
				}
				if (open.size() > 1)
					open.pop();
			} else {
				int space = line.indexOf(' ');
				String name = space > 0 ? line.substring(0, space) : line;
				String value = space > 0 ? line.substring(space + 1).trim() : ""; //$NON-NLS-1$
				if (value.startsWith(DSX_TEXT_MARKER)) {
					StringBuilder lines2 = new StringBuilder();
					String rest = value.substring(DSX_TEXT_MARKER.length());
					while (!rest.contains(DSX_TEXT_MARKER) && i + 1 < lines.length) {
						if (!rest.isEmpty())
							lines2.append(lines2.length() > 0 ? "\n" : "").append(rest); //$NON-NLS-1$ //$NON-NLS-2$
						rest = lines[++i];
					}
					if (rest.contains(DSX_TEXT_MARKER) && rest.indexOf(DSX_TEXT_MARKER) > 0)
						lines2.append(lines2.length() > 0 ? "\n" : "").append(rest, 0, rest.indexOf(DSX_TEXT_MARKER)); //$NON-NLS-1$ //$NON-NLS-2$
					value = lines2.toString();
				} else if (value.startsWith("\"")) //$NON-NLS-1$
					value = unescape(value);
				addDsxProperty(document, frame, name, value, nextLine(lines, i).equals("BEGIN DSSUBRECORD")); //$NON-NLS-1$
			}
		}
		return root;
	}

	private static String nextLine(String[] a_lines, int a_index) {
		for (int i = a_index + 1; i < a_lines.length; i++)
			if (!a_lines[i].trim().isEmpty())
				return a_lines[i].trim();
		return ""; //$NON-NLS-1$
	}

	private static void addDsxProperty(Document a_document, Object[] a_frame, String a_name, String a_value, boolean a_collection) {
		Element element = (Element) a_frame[1];
		boolean record = element.getTagName().equals("Record") || element.getTagName().equals("SubRecord"); //$NON-NLS-1$ //$NON-NLS-2$
		String type = a_value.length() > 1 && a_value.charAt(0) == 'C' && Character.isUpperCase(a_value.charAt(1)) ? a_value.substring(1) : a_value;
		a_frame[2] = null;
		if (a_collection) {
			Element collection = a_document.createElement("Collection"); //$NON-NLS-1$
			collection.setAttribute("Name", a_name); //$NON-NLS-1$
			collection.setAttribute("Type", type); //$NON-NLS-1$
			element.appendChild(collection);
			a_frame[2] = collection;
		} else if (record && a_name.equals("OLEType")) //$NON-NLS-1$
			element.setAttribute("Type", type); //$NON-NLS-1$
		else if (record && !a_name.equals("Identifier") && !a_name.equals("Readonly")) { //$NON-NLS-1$ //$NON-NLS-2$
			Element property = a_document.createElement("Property"); //$NON-NLS-1$
			property.setAttribute("Name", a_name); //$NON-NLS-1$
			property.setTextContent(a_value);
			element.appendChild(property);
		} else {
			try {
				element.setAttribute(a_name, a_value);
			} catch (DOMException e) {
				BLIB.DBG_DEBUG.log("Skipped DSX property " + a_name); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return the text of a quoted DSX value, its backslash escapes (\" and \\) undone.
	 */
	private static String unescape(String a_value) {
		int end = a_value.length() > 1 && a_value.endsWith("\"") ? a_value.length() - 1 : a_value.length(); //$NON-NLS-1$
		StringBuilder text = new StringBuilder();
		for (int i = 1; i < end; i++) {
			char c = a_value.charAt(i);
			if (c == '\\' && i + 1 < end && (a_value.charAt(i + 1) == '"' || a_value.charAt(i + 1) == '\\'))
				c = a_value.charAt(++i);
			text.append(c);
		}
		return text.toString();
	}

	/**
	 * @return the integer the text holds, 0 when it holds none.
	 */
	static int parseInt(String a_text) {
		try {
			return Integer.parseInt(a_text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @param a_nativeType a stage type (e.g. OracleConnectorPX, PxSequentialFile) or a data source
	 *        type.
	 * @param a_storeType set to the store type: 0 for a database, 2 for a file.
	 * @return the system type of the store the stage reaches (e.g. ORACLE, FILE), null for a stage
	 *         that reaches none.
	 */
	static String mapSystemType(String a_nativeType, AtomicInteger a_storeType) {
		String upper = a_nativeType != null ? a_nativeType.toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		for (String[] type : SYSTEM_TYPES)
			if (upper.contains(type[0])) {
				a_storeType.set(0);
				return type[1];
			}
		for (String type : FILE_TYPES)
			if (upper.contains(type)) {
				a_storeType.set(2);
				return "FILE"; //$NON-NLS-1$
			}
		return null;
	}
}
