package MITI.bridges.microstrategy.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.dom.MIRDOMElement;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state and the services of the MicroStrategy import that its schema object importers
 * (MITI.bridges.microstrategy.Import.SchemaObjects) share: the schema model of a project, the
 * registries of the objects imported so far and the lookups of catalogs, schemas, tables and
 * columns. The importers read one project's metadata, as exported to XML by the MicroStrategy
 * API, through MIRDOMElement.
 * <p>
 * Native ids are made unique across projects by prefixing them with the project id
 * ("projectId:objectId", see getProjectUniqueId).
 */
public class MIRMicroStrategyImport {

	/**
	 * A folder of the project: the design package that holds its tables.
	 */
	public static class Folder {
		public MIRDesignPackage designPackage;

		public Folder(MIRDesignPackage designPackage) {
			this.designPackage = designPackage;
		}
	}

	/**
	 * Converts the base form types of attribute forms (DssBaseFormNumber, DssBaseFormText ...)
	 * through the data type each stands for.
	 */
	private static class BaseFormTypeConverter extends MIRDataTypeConverter {
		private static final Map<String, String> DATA_TYPES = new HashMap<>();

		static {
			for (String[] type : new String[][] { { "DateTime", "timestamp" }, { "Date", "date" }, { "Time", "time" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					{ "Number", "double" }, { "BigDecimal", "decimal" }, { "Text", "varchar" }, { "Url", "varchar" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
					{ "Email", "varchar" }, { "HTMLTag", "varchar" }, { "Symbol", "varchar" }, { "PhoneNumber", "varchar" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
					{ "Picture", "varbinary" } }) //$NON-NLS-1$ //$NON-NLS-2$
				DATA_TYPES.put("DssBaseForm" + type[0], type[1]); //$NON-NLS-1$
		}

		BaseFormTypeConverter(MIRDataStoreVersion source) {
			super(source, "MIRGENERIC"); //$NON-NLS-1$
		}

		/**
		 * @return the type of the base form type's data type, whose native type is the base form
		 *         type; an unknown base form type gets the undefined data type.
		 */
		@Override
		public MIRDerivedType getImportType(String baseFormType, int length, int scale, String name) {
			MIRDerivedType type = super.getImportType(DATA_TYPES.getOrDefault(baseFormType, baseFormType), length, scale, name);
			type.setNativeType(baseFormType);
			return type;
		}
	}

	public MIRLogger log;

	/** The model of the project's schema: its tables, logical tables, attributes, facts and hierarchies. */
	public MIRStoreModel theSchemaModel;

	/** Imported elements, by native id. */
	public Map<String, MIRElement> objects = new HashMap<>();
	/** Objects referenced but not found, by id: their name. */
	public Map<String, String> unknownObjects = new LinkedHashMap<>();
	/** Objects found but not imported, by id. */
	public Map<String, String> unsupportedObjects = new LinkedHashMap<>();

	/** The logical tables (MIRDimension), database tables (MIRClass) and attributes (MIRDimension), by project unique id. */
	public Map<String, MIRElement> logicalTables = new HashMap<>();
	public Map<String, MIRElement> dbTables = new HashMap<>();
	public Map<String, MIRElement> attributes = new HashMap<>();
	/** The logical tables that source an attribute, by the attribute's project unique name. */
	public Map<String, List<MIRElement>> attributeAllSources = new HashMap<>();
	/** The id of the logical table of the base form of a logical table's attribute form. */
	public Map<MIRFeature, String> lookupLogicalTableID = new HashMap<>();
	/** The folders of the project, by project unique id. */
	public Map<String, Folder> folders = new HashMap<>();

	/** The project's warehouse database role, the default of the tables that name none, and its id. */
	public MIRDOMElement dssWHDBRole;
	public String dssWHDBRoleID = ""; //$NON-NLS-1$

	/** Converters of the column data types (DssDataType...) and of the attribute form base form types. */
	public MIRDataTypeConverter columnDataTypeConverter;
	public MIRDataTypeConverter baseAttributeFormDataTypeConverter;

	private final String projectId;
	private final Set<String> complainedObjects = new HashSet<>();

	/**
	 * @param projectId the id of the project imported, which prefixes the native ids.
	 * @param schemaModel the model the schema objects are imported into.
	 */
	public MIRMicroStrategyImport(MIRLogger log, String projectId, MIRStoreModel schemaModel) {
		this.log = log;
		this.projectId = projectId != null ? projectId : ""; //$NON-NLS-1$
		this.theSchemaModel = schemaModel;
		MIRDataStoreVersion microStrategy = new MIRDataStoreVersion("MICROSTRATEGY", 0, 0, 0); //$NON-NLS-1$
		columnDataTypeConverter = new MIRDataTypeConverter(microStrategy, "MIRGENERIC"); //$NON-NLS-1$
		baseAttributeFormDataTypeConverter = new BaseFormTypeConverter(microStrategy);
	}

	/**
	 * @return the id of the object of the element (its "id" attribute), "" when it has none.
	 */
	public String getMSTRElementId(MIRDOMElement element) {
		return element.getAttribute("id").trim(); //$NON-NLS-1$
	}

	public String getProjectUniqueId(MIRDOMElement element) {
		return getProjectUniqueId(getMSTRElementId(element));
	}

	/**
	 * @return the id prefixed with the project id, "" for an empty id.
	 */
	public String getProjectUniqueId(String id) {
		if (id == null || id.isEmpty())
			return ""; //$NON-NLS-1$
		return projectId.isEmpty() ? id : projectId + ":" + id; //$NON-NLS-1$
	}

	/**
	 * Sets the description and the comment of the element, and its owner, times and hidden flag
	 * as properties (of the element's type, in the model) when they are given.
	 */
	public void setCommonProperties(MIRModel model, MIRElement element, String description, String comments, MIRDate created,
			MIRDate modified, String owner, boolean hidden) {
		if (!description.isEmpty())
			element.setDescription(description);
		if (!comments.isEmpty())
			element.setComment(comments);
		MIRDate unknown = new MIRDate(0);
		if (!created.equals(unknown))
			setProperty(model, element, "Creation Time", "SQL_TYPE_TIMESTAMP", created.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		if (!modified.equals(unknown))
			setProperty(model, element, "Modification Time", "SQL_TYPE_TIMESTAMP", modified.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		if (!owner.isEmpty())
			setProperty(model, element, "Owner", "SQL_VARCHAR", owner); //$NON-NLS-1$ //$NON-NLS-2$
		if (hidden)
			setProperty(model, element, "Hidden", "SQL_VARCHAR", "Yes"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static void setProperty(MIRModel model, MIRElement element, String name, String dataType, String value) {
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, "ALL", "", dataType, true), //$NON-NLS-1$ //$NON-NLS-2$
				value, element);
	}

	/**
	 * @return the store connection of that name of the model, added when missing with the system
	 *         type of the database role (DatabaseVersion, else DatabaseType, codes of
	 *         TargetDatabaseInfo).
	 */
	public MIRStoreConnection getOrCreateCatalog(MIRStoreModel model, String catalog, MIRDOMElement dbRole) {
		for (MIRStoreConnection connection : model.getStoreConnections())
			if (connection.getName().equals(catalog))
				return connection;
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName(catalog);
		connection.setStoreType((byte) 0);
		if (dbRole != null) {
			connection.setNativeId(getProjectUniqueId(dbRole));
			connection.setNativeType("DBRole"); //$NON-NLS-1$
			TargetDatabaseInfo database = findDatabase(TargetDatabaseInfo.targetDatabaseVersionMappingArray, dbRole.getAttribute("DatabaseVersion")); //$NON-NLS-1$
			if (database == null)
				database = findDatabase(TargetDatabaseInfo.targetDatabaseMappingArray, dbRole.getAttribute("DatabaseType")); //$NON-NLS-1$
			if (database != null)
				connection.setSystemType(database.getDataStoreName());
		}
		model.addStoreConnection(connection);
		return connection;
	}

	private static TargetDatabaseInfo findDatabase(TargetDatabaseInfo[] databases, String code) {
		if (!code.matches("\\d+")) //$NON-NLS-1$
			return null;
		int dssCode = Integer.parseInt(code);
		for (TargetDatabaseInfo database : databases)
			if (database.dssCode == dssCode)
				return database;
		return null;
	}

	/**
	 * @return the connection package of that name of the connection, added when missing.
	 */
	public MIRConnectionPackage getOrCreateSchema(MIRStoreConnection connection, String schemaName) {
		MIRConnectionPackage schema = connection.getConnectionPackage(schemaName);
		if (schema == null) {
			schema = new MIRConnectionPackage();
			schema.setName(schemaName);
			connection.addConnectionPackage(schema);
		}
		return schema;
	}

	/**
	 * @return the table of that physical name (case ignored) that the schema holds or imports;
	 *         else a new table, named in the design package and imported by the schema (owned by
	 *         the schema without design package), whose description is the SQL text that named
	 *         it.
	 */
	public MIRClassifier getOrCreateTable(MIRConnectionPackage schema, String name, MIRDesignPackage designPackage, String sql) {
		MIRClassifier table = schema.getClassifier(name);
		if (table != null)
			return table;
		for (MIRNamespaceElement element : schema.getImportedNamespaceElements())
			if (element instanceof MIRClassifier && MIRBridgeLib.getPhysicalName(element).equalsIgnoreCase(name))
				return (MIRClassifier) element;
		MIRClass newTable = new MIRClass();
		newTable.setName(name);
		newTable.setNativeType("Table"); //$NON-NLS-1$
		newTable.setDescription(sql);
		if (designPackage != null) {
			designPackage.addNamespaceElementUniqueName(newTable);
			schema.addImportedNamespaceElementUniqueName(newTable);
		} else {
			schema.addNamespaceElementUniqueName(newTable);
		}
		return newTable;
	}

	/**
	 * @return the column of that name (case ignored) of the table, else a new optional column of
	 *         that type at the end of the table.
	 */
	public MIRFeature getOrCreateFeature(MIRClass table, String name, MIRBaseType type) {
		for (MIRFeature feature : table.getFeatures())
			if (feature.getName().equalsIgnoreCase(name))
				return feature;
		MIRAttribute column = new MIRAttribute();
		column.setName(name);
		column.setOptional(true);
		column.setPosition((short) (table.getFeatureCount() + 1));
		column.addType(type);
		table.addFeature(column);
		return column;
	}

	/**
	 * @return the name as the warehouse folds an unquoted name (upper case), null for an empty
	 *         name.
	 */
	public String getNameCanonicalForm(String name) {
		return name == null || name.isEmpty() ? null : name.toUpperCase();
	}

	/**
	 * Records the profile of the objects the model holds (see ProfileIds) in its metadata origin.
	 */
	public void setMetadataOrigin(MIRModel model, int profileId) {
		MIRMetadataOrigin origin = model.getMetadataOrigin();
		if (origin == null) {
			origin = new MIRMetadataOrigin();
			origin.setBridgeName(getClass().getSimpleName());
			origin.setToolName("MicroStrategy"); //$NON-NLS-1$
			model.addMetadataOrigin(origin);
		}
		origin.setProfileId(profileId);
	}

	/**
	 * @return true the first time an object (by its text) is complained about, so each is
	 *         reported once.
	 */
	public boolean canComplainAboutObject(String object) {
		return complainedObjects.add(object);
	}

	/**
	 * Sets the SQL dialect of the analyzer to that of the schema's store connection.
	 */
	public void setDatabaseType(MIRExpressionAnalyzer analyzer, MIRConnectionPackage schema) {
		MIRStoreConnection connection = schema != null ? schema.getStoreConnection() : null;
		if (connection != null)
			analyzer.setDatabaseType(MIRExpressionAnalyzer.getExpressionDatabaseType(connection.getSystemType()));
	}
}
