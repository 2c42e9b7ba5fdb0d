package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads a PowerCenter repository XML export (POWERMART / REPOSITORY / FOLDER) into a directory
 * structure (an ETL one):
 * <ul>
 * <li>each FOLDER becomes a folder, and each of its MAPPINGs a data integration model held by a
 * design content (executable when a session runs it);</li>
 * <li>a SOURCE or TARGET instance becomes a table (or a flat file) with its fields, in the schema
 * its owner names (else the connection's default schema), under a store connection of the
 * mapping's model: the connection a session gives the instance (its CONNECTIONNAME, or the value
 * of its connection VARIABLE), else the source's DBDNAME, else the target's database type;</li>
 * <li>a TRANSFORMATION instance becomes a transformation, its input ports an input data set, its
 * output ports an output data set; an output port's lineage is its EXPRESSION, from the input
 * ports (through the variable ports) the expression names, or, for an input/output port or an
 * output port without one, the input port of its name; the SQL query, lookup override or filter
 * condition of the transformation is the operation of its classifier map;</li>
 * <li>each CONNECTOR gives the port it reaches the port it comes from as a source;</li>
 * <li>each mapping variable becomes a parameter definition, valued from the parameter files
 * (see InfaParameterFileLoader) by precedence [Global], [mapping], [Folder.mapping],
 * [Folder.WF:workflow], [Folder.WF:workflow.ST:session], else by its default; $$NAME references
 * in the SQL statements take these values;</li>
 * <li>each connection becomes a store content of the directory structure holding the tables
 * reached through it, which the contents of the mappings using it are connected to.</li>
 * </ul>
 * The parameter files are kept in a content of their own, "Parameter files".
 */
public class MIRInformaticaPowerCenterImport extends JavaBridge implements MultiModelImport {

	/** The database type of the connections that a parameter file gives no type of their own. */
	static String defaultDbType;
	/** The prefix of the relative default paths of file connections. */
	static String parameterFilePathPrefix;
	/** The import running, whose connection properties the parameter files set. */
	static MIRInformaticaPowerCenterImport bridgeInstance;

	/** The properties that may hold the SQL statement of a transformation, in the order tried. */
	private static final List<String> SQL_ATTRIBUTES = Arrays.asList("Sql Query", "Lookup Sql Override", "Filter Condition", "Source Filter"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final Pattern NAME = Pattern.compile("'[^']*'|[A-Za-z_$][A-Za-z0-9_$#@]*"); //$NON-NLS-1$
	private static final Pattern MAPPING_PARAMETER = Pattern.compile("\\$\\$[A-Za-z0-9_]+"); //$NON-NLS-1$

	/**
	 * What the parameter files say of a connection.
	 */
	static class ConnectionProperties {
		/** The folder of the files of a file connection. */
		String defaultPath;
		/** The name of the data source the connection stands for (its connection string). */
		String alias;
		/** The schema of the tables that name none. */
		String defaultSchema;
	}

	private final Map<String, ConnectionProperties> connectionProperties = new HashMap<String, ConnectionProperties>();
	private final Map<MIRModel, Map<String, MIRDerivedType>> types = new IdentityHashMap<MIRModel, Map<String, MIRDerivedType>>();
	/** The design contents of the mappings using each connection. */
	private final Map<String, Set<MIRContent>> connectionClients = new LinkedHashMap<String, Set<MIRContent>>();
	private MIRDirectoryStructureModel dirModel;
	private MIRDiModel parameterModel;

	/**
	 * The ports of an instance of a mapping: those it is read from and written to.
	 */
	private static class Instance {
		MIRClassifier input;
		MIRClassifier output;
	}

	/**
	 * A session of a folder: the workflow it runs in (null when none does) and its element.
	 */
	private static class Session {
		String workflow;
		Element element;
	}

	ConnectionProperties getConnectionProperties(String connectionName) {
		return connectionProperties.computeIfAbsent(connectionName, name -> new ConnectionProperties());
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		defaultDbType = null;
		parameterFilePathPrefix = ""; //$NON-NLS-1$
		bridgeInstance = this;
		Util.clear();
		Environment environment = Environment.getInstance();
		environment.init(mixManager, new File(options.getValue(MBI_IPC.BP_FILE, true)), options.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR, true),
				options.getValue(MBI_IPC.BP_MISCELLANEOUS));
		File input = environment.getInput();
		MBI_IPC.STS_READING_FILE.log(input.getPath());
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(input).getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			MBI_IPC.FTL_UNABLE_TO_OPEN_INPUT_FILE.log(input.getPath(), e.getMessage());
			throw new MIRException(MBI_IPC.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(input.getPath(), e.getMessage()), e);
		}
		dirModel = new MIRDirectoryStructureModel();
		dirModel.setType((byte) 0);
		dirModel.setName(input.getName());
		dirModel.addMetadataOrigin(newMetadataOrigin());
		loadParameterFiles(environment.getVariableFilesDir());
		for (Element repository : children(root, "REPOSITORY")) { //$NON-NLS-1$
			dirModel.setName(repository.getAttribute("NAME")); //$NON-NLS-1$
			for (Element folder : children(repository, "FOLDER")) //$NON-NLS-1$
				importFolder(folder);
		}
		for (MIRStoreModel model : Util.getConnectionModels()) {
			if (!connectionClients.containsKey(model.getName()))
				continue;
			if (model.getMetadataOrigin() == null)
				model.addMetadataOrigin(newMetadataOrigin());
			MIRStoreContent content = new MIRStoreContent();
			content.setName(model.getName());
			content.addModel(model);
			dirModel.addConnectionStoreContentUniqueName(content);
			for (MIRContent client : connectionClients.get(model.getName())) {
				MIRConnection connection = new MIRConnection();
				connection.setName(model.getName());
				connection.addClientContent(client);
				connection.addSupplierStoreContent(content);
			}
		}
		return dirModel;
	}

	private MIRMetadataOrigin newMetadataOrigin() {
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setSource(Environment.getInstance().getInput().getPath());
		origin.setToolName("Informatica PowerCenter"); //$NON-NLS-1$
		origin.setFormatName("PowerCenter XML"); //$NON-NLS-1$
		return origin;
	}

	/**
	 * Loads the parameter files of the directory (or the one file) into the parameter model, which
	 * a content "Parameter files" holds.
	 */
	private void loadParameterFiles(String directory) throws MIRException {
		parameterModel = null;
		if (directory == null || directory.isEmpty())
			return;
		File dir = new File(directory);
		File[] files = dir.isDirectory() ? dir.listFiles(File::isFile) : dir.isFile() ? new File[] { dir } : new File[0];
		Arrays.sort(files);
		parameterModel = new MIRDiModel();
		parameterModel.setName("Parameter files"); //$NON-NLS-1$
		parameterModel.addMetadataOrigin(newMetadataOrigin());
		MIRContent holder = new MIRContent();
		holder.setName("Parameter files"); //$NON-NLS-1$
		holder.setNativeId(dir.getPath());
		holder.addModel(parameterModel);
		dirModel.addFolderContentUniqueName(holder);
		InfaParameterFileLoader loader = new InfaParameterFileLoader(parameterModel, holder);
		for (File file : files) {
			MBI_IPC.STS_LOADING_PARAMETER_FILE.log(file.getPath());
			loader.load(file);
		}
	}

	private void importFolder(Element a_folder) throws MIRException {
		MIRFolder folder = new MIRFolder();
		folder.setName(a_folder.getAttribute("NAME")); //$NON-NLS-1$
		folder.setDescription(a_folder.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		folder.setAuthor(a_folder.getAttribute("OWNER")); //$NON-NLS-1$
		dirModel.addFolderContentUniqueName(folder);
		// the sessions of each mapping, with their workflow
		Map<String, Element> folderSessions = new HashMap<String, Element>();
		for (Element session : children(a_folder, "SESSION")) //$NON-NLS-1$
			folderSessions.put(session.getAttribute("NAME"), session); //$NON-NLS-1$
		Map<String, List<Session>> sessions = new HashMap<String, List<Session>>();
		Set<Element> run = new HashSet<Element>();
		for (Element workflow : children(a_folder, "WORKFLOW")) { //$NON-NLS-1$
			List<Element> elements = children(workflow, "SESSION"); //$NON-NLS-1$
			for (Element task : children(workflow, "TASKINSTANCE")) //$NON-NLS-1$
				if (task.getAttribute("TASKTYPE").equals("Session") && folderSessions.containsKey(task.getAttribute("TASKNAME"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					elements.add(folderSessions.get(task.getAttribute("TASKNAME"))); //$NON-NLS-1$
			for (Element element : elements)
				addSession(sessions, workflow.getAttribute("NAME"), element, run); //$NON-NLS-1$
		}
		for (Element element : folderSessions.values())
			if (!run.contains(element))
				addSession(sessions, null, element, run);
		for (Element mapping : children(a_folder, "MAPPING")) //$NON-NLS-1$
			importMapping(folder, a_folder, mapping, sessions.getOrDefault(mapping.getAttribute("NAME"), new ArrayList<Session>())); //$NON-NLS-1$
	}

	private static void addSession(Map<String, List<Session>> a_sessions, String a_workflow, Element a_element, Set<Element> a_run) {
		Session session = new Session();
		session.workflow = a_workflow;
		session.element = a_element;
		a_sessions.computeIfAbsent(a_element.getAttribute("MAPPINGNAME"), m -> new ArrayList<Session>()).add(session); //$NON-NLS-1$
		a_run.add(a_element);
	}

	private void importMapping(MIRFolder a_folder, Element a_folderElement, Element a_mapping, List<Session> a_sessions) throws MIRException {
		String name = a_mapping.getAttribute("NAME"); //$NON-NLS-1$
		MBI_IPC.STS_IMPORTING_MAPPING.log(name, a_folder.getName());
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(name);
		content.setDescription(a_mapping.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		content.setNativeType("Mapping"); //$NON-NLS-1$
		content.setExecutable(!a_sessions.isEmpty());
		a_folder.addFolderContentUniqueName(content);
		MIRDiModel model = new MIRDiModel();
		model.setName(name);
		model.setDescription(a_mapping.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		model.setNativeType("Mapping"); //$NON-NLS-1$
		model.addMetadataOrigin(newMetadataOrigin());
		content.addModel(model);

		List<MIRParameterContext> contexts = getParameterContexts(a_folder.getName(), name, a_sessions);
		for (Element variable : children(a_mapping, "MAPPINGVARIABLE")) { //$NON-NLS-1$
			MIRParameterDefinition definition = new MIRParameterDefinition();
			definition.setName(variable.getAttribute("NAME")); //$NON-NLS-1$
			definition.setDescription(variable.getAttribute("DESCRIPTION")); //$NON-NLS-1$
			definition.setNativeType(variable.getAttribute("ISPARAM").equals("YES") ? "Parameter" : "Variable"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			String value = getParameterValue(contexts, definition.getName());
			definition.setValue(value != null ? value : variable.getAttribute("DEFAULTVALUE")); //$NON-NLS-1$
			model.addParameterDefinition(definition);
		}
		// the connections the sessions give the instances
		Map<String, String> connections = new HashMap<String, String>();
		for (Session session : a_sessions)
			for (Element extension : children(session.element, "SESSIONEXTENSION")) //$NON-NLS-1$
				for (Element reference : children(extension, "CONNECTIONREFERENCE")) { //$NON-NLS-1$
					String connection = reference.getAttribute("CONNECTIONNAME"); //$NON-NLS-1$
					if (connection.isEmpty() && !reference.getAttribute("VARIABLE").isEmpty()) { //$NON-NLS-1$
						String value = getParameterValue(contexts, reference.getAttribute("VARIABLE")); //$NON-NLS-1$
						connection = value != null ? value : reference.getAttribute("VARIABLE"); //$NON-NLS-1$
					}
					if (!connection.isEmpty())
						connections.putIfAbsent(extension.getAttribute("SINSTANCENAME"), connection); //$NON-NLS-1$
				}
		Map<String, String> qualifiers = new HashMap<String, String>();
		for (Element instance : children(a_mapping, "INSTANCE")) //$NON-NLS-1$
			for (Element associated : children(instance, "ASSOCIATED_SOURCE_INSTANCE")) //$NON-NLS-1$
				qualifiers.put(associated.getAttribute("NAME"), instance.getAttribute("NAME")); //$NON-NLS-1$ //$NON-NLS-2$

		Map<String, Instance> instances = new HashMap<String, Instance>();
		for (Element element : children(a_mapping, "INSTANCE")) { //$NON-NLS-1$
			String instanceName = element.getAttribute("NAME"); //$NON-NLS-1$
			String type = element.getAttribute("TYPE"); //$NON-NLS-1$
			String definitionName = element.getAttribute("TRANSFORMATION_NAME"); //$NON-NLS-1$
			Element definition = null;
			if (type.equals("SOURCE")) { //$NON-NLS-1$
				for (Element source : children(a_folderElement, "SOURCE")) //$NON-NLS-1$
					if (source.getAttribute("NAME").equals(definitionName) //$NON-NLS-1$
							&& (element.getAttribute("DBDNAME").isEmpty() || source.getAttribute("DBDNAME").equals(element.getAttribute("DBDNAME")))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						definition = source;
			} else if (type.equals("TARGET")) //$NON-NLS-1$
				definition = named(children(a_folderElement, "TARGET"), definitionName); //$NON-NLS-1$
			else {
				definition = named(children(a_mapping, "TRANSFORMATION"), definitionName); //$NON-NLS-1$
				if (definition == null)
					definition = named(children(a_folderElement, "TRANSFORMATION"), definitionName); //$NON-NLS-1$
			}
			if (definition == null) {
				MBI_IPC.WRN_DEFINITION_NOT_FOUND.log(name, definitionName, instanceName);
				continue;
			}
			Instance instance = new Instance();
			if (type.equals("SOURCE") || type.equals("TARGET")) { //$NON-NLS-1$ //$NON-NLS-2$
				boolean source = type.equals("SOURCE"); //$NON-NLS-1$
				String connection = connections.get(qualifiers.getOrDefault(instanceName, instanceName));
				if (connection == null)
					connection = connections.get(instanceName);
				if (connection == null)
					connection = source ? definition.getAttribute("DBDNAME") : definition.getAttribute("DATABASETYPE"); //$NON-NLS-1$ //$NON-NLS-2$
				instance.input = instance.output = getStoreClassifier(model, content, connection, definition, source);
			} else
				mapTransformation(model, element, definition, instance);
			instances.put(instanceName, instance);
		}

		List<Element> connectors = children(a_mapping, "CONNECTOR"); //$NON-NLS-1$
		connectors.sort(Environment.getInstance().getConnectorsComparator());
		for (Element connector : connectors) {
			Instance from = instances.get(connector.getAttribute("FROMINSTANCE")); //$NON-NLS-1$
			Instance to = instances.get(connector.getAttribute("TOINSTANCE")); //$NON-NLS-1$
			MIRFeature source = from != null ? from.output.getFeature(connector.getAttribute("FROMFIELD")) : null; //$NON-NLS-1$
			MIRFeature destination = to != null ? to.input.getFeature(connector.getAttribute("TOFIELD")) : null; //$NON-NLS-1$
			if (source == null || destination == null) {
				MBI_IPC.WRN_CONNECTOR_NOT_RESOLVED.log(name, connector.getAttribute("FROMINSTANCE"), connector.getAttribute("FROMFIELD"), //$NON-NLS-1$ //$NON-NLS-2$
						connector.getAttribute("TOINSTANCE"), connector.getAttribute("TOFIELD")); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			MIRFeatureMap map = destination.getDestinationOfFeatureMap();
			if (map == null)
				map = newFeatureMap(getLinkMap(destination.getClassifier()), destination, ""); //$NON-NLS-1$
			MIRBridgeLib.addSourceFeature(map, source);
		}
	}

	/**
	 * @return the classifier map of the connectors reaching the classifier: one it owns.
	 */
	private static MIRClassifierMap getLinkMap(MIRClassifier a_classifier) {
		if (a_classifier.getClassifierMap() != null)
			return a_classifier.getClassifierMap();
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(a_classifier.getName());
		map.addClassifier(a_classifier);
		map.addDestinationClassifier(a_classifier);
		return map;
	}

	private static MIRFeatureMap newFeatureMap(MIRClassifierMap a_map, MIRFeature a_destination, String a_operation) {
		MIRFeatureMap map = new MIRFeatureMap();
		map.setName(a_destination.getName());
		map.setOperation(a_operation);
		map.addDestinationFeature(a_destination);
		map.addClassifierMap(a_map);
		return map;
	}

	/**
	 * @return the table or file of a source or target definition under the store connection of
	 *         the mapping's model, made when new, and the same in the connection's store model.
	 */
	private MIRClassifier getStoreClassifier(MIRDiModel a_model, MIRContent a_content, String a_connection, Element a_definition, boolean a_source) {
		Environment environment = Environment.getInstance();
		String dbType = a_definition.getAttribute("DATABASETYPE"); //$NON-NLS-1$
		boolean file = dbType.equalsIgnoreCase(environment.getDefaultFileType()) || dbType.equalsIgnoreCase("XML"); //$NON-NLS-1$
		MIRStoreModel connectionModel = Util.findConnectionModel(a_connection);
		if (connectionModel == null)
			connectionModel = Util.getConnectionModel(a_connection, dbType, (byte) (file ? 2 : 0), !file && defaultDbType != null ? defaultDbType : dbType);
		connectionClients.computeIfAbsent(a_connection, c -> new HashSet<MIRContent>()).add(a_content);
		ConnectionProperties properties = getConnectionProperties(a_connection);
		String schema;
		if (connectionModel.getStoreType() == 2) {
			schema = properties.defaultPath != null ? properties.defaultPath : ""; //$NON-NLS-1$
			if (!schema.isEmpty() && !new File(schema).isAbsolute())
				schema = parameterFilePathPrefix + schema;
		} else
			schema = !a_definition.getAttribute("OWNERNAME").isEmpty() ? a_definition.getAttribute("OWNERNAME") //$NON-NLS-1$ //$NON-NLS-2$
					: properties.defaultSchema != null ? properties.defaultSchema : ""; //$NON-NLS-1$

		MIRStoreConnection connection = null;
		for (MIRStoreConnection c : a_model.getStoreConnections())
			if (c.getName().equals(a_connection))
				connection = c;
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(a_connection);
			connection.setStoreType(connectionModel.getStoreType());
			connection.setSystemType(connectionModel.getSystemType());
			connection.setConnection(properties.alias != null ? properties.alias : a_connection);
			a_model.addStoreConnection(connection);
		}
		if (a_source)
			a_model.addSourceStoreConnection(connection);
		else
			a_model.addDestinationStoreConnection(connection);
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(schema);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			connection.addConnectionPackage(connectionPackage);
		}
		String table = a_definition.getAttribute("NAME"); //$NON-NLS-1$
		MIRClassifier classifier = connectionPackage.getClassifier(table);
		if (classifier == null) {
			classifier = newStoreClassifier(a_model, connectionPackage, a_definition, file);
			// the same table in the connection's store model
			MIRDataPackage storePackage = connectionModel.getDataPackage(schema);
			if (storePackage == null) {
				storePackage = connectionModel.getStoreType() == 2 ? new MIRFileDirectory() : new MIRDatabaseSchema();
				storePackage.setName(schema);
				connectionModel.addDataPackage(storePackage);
			}
			if (storePackage.getNamespaceElement(table) == null)
				newStoreClassifier(connectionModel, storePackage, a_definition, file);
		}
		return classifier;
	}

	private MIRClassifier newStoreClassifier(MIRModel a_model, MIRDataPackage a_package, Element a_definition, boolean a_file) {
		MIRClassifier classifier = a_file ? new MIRFlatTextFile() : new MIRClass();
		classifier.setName(a_definition.getAttribute("NAME")); //$NON-NLS-1$
		classifier.setDescription(a_definition.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		classifier.setNativeType(a_definition.getTagName());
		a_package.addNamespaceElement(classifier);
		for (Element field : children(a_definition, a_definition.getTagName() + "FIELD")) { //$NON-NLS-1$
			MIRAttribute attribute = newField(a_model, field);
			attribute.setOptional(!field.getAttribute("NULLABLE").equals("NOTNULL")); //$NON-NLS-1$ //$NON-NLS-2$
			int number = parseInt(field.getAttribute("FIELDNUMBER")); //$NON-NLS-1$
			attribute.setPosition((short) (number > 0 ? number : classifier.getFeatureCount() + 1));
			classifier.addFeatureUniqueName(attribute);
			if (field.getAttribute("KEYTYPE").startsWith("PRIMARY")) { //$NON-NLS-1$ //$NON-NLS-2$
				classifier.addPrimaryCandidateKey(new MIRCandidateKey());
				classifier.getPrimaryCandidateKey().addFeature(attribute);
			}
		}
		return classifier;
	}

	private MIRAttribute newField(MIRModel a_model, Element a_field) {
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(a_field.getAttribute("NAME")); //$NON-NLS-1$
		attribute.setDescription(a_field.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		String dataType = a_field.getAttribute("DATATYPE"); //$NON-NLS-1$
		int precision = parseInt(a_field.getAttribute("PRECISION")); //$NON-NLS-1$
		int scale = parseInt(a_field.getAttribute("SCALE")); //$NON-NLS-1$
		String key = dataType + (precision > 0 ? "(" + precision + (scale > 0 ? "," + scale : "") + ")" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		Map<String, MIRDerivedType> modelTypes = types.computeIfAbsent(a_model, m -> new HashMap<String, MIRDerivedType>());
		MIRDerivedType type = modelTypes.get(key);
		if (type == null) {
			String systemType = a_model.getSystemType();
			type = new MIRDataTypeConverter(Util.getDataStoreVersion(systemType, null), "MIRGENERIC").getImportType(dataType, precision, scale, key); //$NON-NLS-1$
			a_model.addType(type);
			modelTypes.put(key, type);
		}
		attribute.addType(type);
		return attribute;
	}

	/**
	 * Maps a transformation instance (see the class comment).
	 */
	private void mapTransformation(MIRDiModel a_model, Element a_instance, Element a_definition, Instance a_ports) {
		MIRTransformation transformation = new MIRTransformation();
		transformation.setName(a_instance.getAttribute("NAME")); //$NON-NLS-1$
		transformation.setNativeType(a_definition.getAttribute("TYPE")); //$NON-NLS-1$
		transformation.setDescription(a_definition.getAttribute("DESCRIPTION")); //$NON-NLS-1$
		a_model.addTransformation(transformation);
		MIRTransformationDataSet input = new MIRTransformationDataSet();
		input.setName(transformation.getName());
		transformation.addInputTransformationDataSet(input);
		MIRTransformationDataSet output = new MIRTransformationDataSet();
		output.setName(transformation.getName());
		transformation.addOutputTransformationDataSet(output);
		a_ports.input = input;
		a_ports.output = output;

		Map<String, String> variables = new HashMap<String, String>();
		List<Element> outputs = new ArrayList<Element>();
		for (Element field : children(a_definition, "TRANSFORMFIELD")) { //$NON-NLS-1$
			String portType = field.getAttribute("PORTTYPE").toUpperCase(Locale.ROOT); //$NON-NLS-1$
			if (portType.contains("INPUT")) //$NON-NLS-1$
				addPort(a_model, input, field);
			if (portType.contains("OUTPUT")) //$NON-NLS-1$
				outputs.add(field);
			if (portType.contains("VARIABLE")) //$NON-NLS-1$
				variables.put(field.getAttribute("NAME").toUpperCase(Locale.ROOT), field.getAttribute("EXPRESSION")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String sql = ""; //$NON-NLS-1$
		for (String attribute : SQL_ATTRIBUTES)
			for (Element tableAttribute : children(a_definition, "TABLEATTRIBUTE")) //$NON-NLS-1$
				if (sql.isEmpty() && tableAttribute.getAttribute("NAME").equals(attribute)) //$NON-NLS-1$
					sql = tableAttribute.getAttribute("VALUE").trim(); //$NON-NLS-1$
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(transformation.getName());
		map.setOperation(resolveMappingParameters(a_model, sql));
		map.addDestinationClassifier(output);
		map.addSourceClassifier(input);
		transformation.addClassifierMap(map);
		for (Element field : outputs) {
			MIRAttribute port = addPort(a_model, output, field);
			String expression = field.getAttribute("EXPRESSION").trim(); //$NON-NLS-1$
			boolean passThrough = field.getAttribute("PORTTYPE").toUpperCase(Locale.ROOT).contains("INPUT") || expression.isEmpty() //$NON-NLS-1$ //$NON-NLS-2$
					|| expression.equalsIgnoreCase(port.getName());
			MIRFeatureMap featureMap = newFeatureMap(map, port, passThrough ? "" : expression); //$NON-NLS-1$
			Set<String> names = new HashSet<String>();
			if (passThrough)
				names.add(port.getName().toUpperCase(Locale.ROOT));
			else
				collectNames(expression, variables, names, new HashSet<String>());
			for (MIRFeature source : input.getFeatures())
				if (names.contains(source.getName().toUpperCase(Locale.ROOT)))
					MIRBridgeLib.addSourceFeature(featureMap, source);
		}
	}

	private MIRAttribute addPort(MIRDiModel a_model, MIRClassifier a_dataSet, Element a_field) {
		MIRAttribute port = newField(a_model, a_field);
		port.setNativeType(a_field.getAttribute("PORTTYPE")); //$NON-NLS-1$
		port.setPosition((short) (a_dataSet.getFeatureCount() + 1));
		a_dataSet.addFeatureUniqueName(port);
		return port;
	}

	/**
	 * Adds the names an expression holds (in upper case), those of variable ports replaced by the
	 * names of their own expressions.
	 */
	private static void collectNames(String a_expression, Map<String, String> a_variables, Set<String> a_names, Set<String> a_seen) {
		Matcher matcher = NAME.matcher(a_expression);
		while (matcher.find()) {
			String name = matcher.group().toUpperCase(Locale.ROOT);
			if (name.startsWith("'")) //$NON-NLS-1$
				continue;
			if (a_variables.containsKey(name)) {
				if (a_seen.add(name))
					collectNames(a_variables.get(name), a_variables, a_names, a_seen);
			} else
				a_names.add(name);
		}
	}

	/**
	 * @return the text with each $$NAME reference that the model's parameters value replaced.
	 */
	private static String resolveMappingParameters(MIRDiModel a_model, String a_text) {
		Matcher matcher = MAPPING_PARAMETER.matcher(a_text);
		StringBuilder text = new StringBuilder();
		while (matcher.find()) {
			MIRParameterDefinition definition = a_model.getParameterDefinition(matcher.group());
			String value = definition != null && !definition.getValue().isEmpty() ? definition.getValue() : matcher.group();
			matcher.appendReplacement(text, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(text);
		return text.toString();
	}

	/**
	 * @return the contexts of the parameter files that apply to the mapping, the strongest last:
	 *         [mapping], [Folder.mapping], [Folder.WF:workflow] and
	 *         [Folder.WF:workflow.ST:session] of each session running it.
	 */
	private List<MIRParameterContext> getParameterContexts(String a_folder, String a_mapping, List<Session> a_sessions) {
		List<MIRParameterContext> contexts = new ArrayList<MIRParameterContext>();
		if (parameterModel == null)
			return contexts;
		MIRParameterContext folder = parameterModel.getParameterContext(a_folder);
		MIRParameterContext mappings = parameterModel.getParameterContext(""); //$NON-NLS-1$
		contexts.add(mappings != null ? mappings.getChildParameterContext(a_mapping) : null);
		if (folder != null) {
			MIRParameterContext folderMappings = folder.getChildParameterContext(""); //$NON-NLS-1$
			contexts.add(folderMappings != null ? folderMappings.getChildParameterContext(a_mapping) : null);
			MIRParameterContext workflows = folder.getChildParameterContext("Workflows"); //$NON-NLS-1$
			for (Session session : a_sessions) {
				MIRParameterContext workflow = workflows != null && session.workflow != null ? workflows.getChildParameterContext(session.workflow) : null;
				contexts.add(workflow);
				MIRParameterContext tasks = workflow != null ? workflow.getChildParameterContext("") : null; //$NON-NLS-1$
				contexts.add(tasks != null ? tasks.getChildParameterContext(session.element.getAttribute("NAME")) : null); //$NON-NLS-1$
			}
		}
		contexts.removeIf(c -> c == null);
		return contexts;
	}

	/**
	 * @return the value the parameter files give the parameter for these contexts: that of the
	 *         strongest context that names it, else that of [Global]; null when none names it.
	 */
	private String getParameterValue(List<MIRParameterContext> a_contexts, String a_name) {
		String value = null;
		if (parameterModel != null && parameterModel.getParameterDefinition(a_name) != null)
			value = parameterModel.getParameterDefinition(a_name).getValue();
		for (MIRParameterContext context : a_contexts)
			if (context.getParameterDefinition(a_name) != null)
				value = context.getParameterDefinition(a_name).getValue();
		return value;
	}

	private static Element named(List<Element> a_elements, String a_name) {
		for (Element element : a_elements)
			if (element.getAttribute("NAME").equals(a_name)) //$NON-NLS-1$
				return element;
		return null;
	}

	private static List<Element> children(Element a_parent, String a_tag) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = a_parent.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element && ((Element) child).getTagName().equals(a_tag))
				children.add((Element) child);
		return children;
	}

	private static int parseInt(String a_text) {
		try {
			return Integer.parseInt(a_text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
