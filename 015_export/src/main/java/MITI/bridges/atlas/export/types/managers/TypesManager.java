package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.bridges.atlas.export.types.TypeDefsStore;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;

/**
 * Makes the Atlas types of a profile and sends them: one entity type per profile entity, named by
 * the prefix of the model type and the entity name ("Stored Procedure" of MySQL gives
 * "mysql_stored_procedure"), with an attribute per profile property ("Physical Name" gives
 * "physicalName"); one relationship type per aggregation (a composition) and reference (an
 * association) of the profile, found by its identity "type1>type2:LINK_TYPE"; then the connector's
 * own types and the lineage types. Connector managers override the hooks.
 * <p>
 * The type names connectors compare with (TABLE, VIEW, ...) are set for the prefix of the current
 * model type when the types are made.
 */
public class TypesManager {

	/** Atlas relationship end cardinalities. */
	public enum Cardinality {
		SINGLE, LIST, SET
	}

	/** Atlas relationship categories. */
	public enum RelationshipCategory {
		ASSOCIATION, AGGREGATION, COMPOSITION
	}

	/** The Atlas types the export's types extend. */
	public enum AtlasSuperTypes {
		DataSet, Process, Asset
	}

	public static String TABLE;
	public static String VIEW;
	public static String UNIQUE_CONSTRAINT;
	public static String SCHEMA;
	public static String DBSCHEMA;
	public static String SYNONYM;
	public static String SYNONYM_SOURCE;
	public static String PROPERTY;
	public static String ROOT_SCHEMA;
	public static String DATABASE;
	public static String DB;
	public static String DATA_ELEMENT;
	public static String DATA_STORE_OBJECT;
	public static String ADVANCED_DATA_STORE_OBJECT;
	public static String AGGREGATE_CUBE;
	public static String HYBRID_PROVIDER;
	public static String INFO_CUBE;
	public static String INFO_OBJECT;
	public static String MULTI_PROVIDER;
	public static String PACKAGE;
	public static String PARAMETER_DATASET;
	public static String PROCESS;
	public static String STORAGEDESC;
	public static String STORED_PROCEDURE;
	public static String STORED_PROCEDURE_QUERY;
	public static String STORED_PROCEDURE_RESULT_SET;
	public static String STREAM;
	public static String STREAM_QUERY;
	public static String SUMMARY_STORE_CONNECTION;
	public static String TABLE_PROCESS;
	public static String VIEW_FIELD;
	public static String VIEW_QUERY;

	private static final String DIRECT_LINEAGE = "direct_lineage_dataset_dataset"; //$NON-NLS-1$

	protected final MIRProfile profile;
	protected final AtlasExportApi api;
	protected final MIRMetadataOrigin origin;
	protected AtlasModelType currentAtlasModelType = AtlasModelType.GENERIC;
	protected String currentServiceType;
	protected String currentTypesPrefix;
	protected TypeDefsStore typeDefsStore = new TypeDefsStore();
	/** The types a synonym may stand for. */
	protected Collection<String> synonymSourceChildren = new HashSet<>();
	private final Map<MIRProfileEntity, String> typeNames = new HashMap<>();

	public TypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		this.profile = profile;
		this.api = api;
		this.origin = origin;
	}

	/**
	 * Makes the types of the profile and sends those the server does not have.
	 */
	@SuppressWarnings("unchecked")
	public void createTypeDefs() throws MIRException {
		if (currentServiceType == null)
			currentServiceType = currentAtlasModelType.getServiceType();
		bootstrapPrefixes();
		for (MIRProfileEntity entity : profile.getProfileEntities()) {
			overrideCurrentTypesPrefix(entity);
			String typeName = currentTypesPrefix + NameUtils.toSnakeCase(entity.getName());
			typeNames.put(entity, typeName);
			JSONArray attributes = new JSONArray();
			JSONArray superTypes = new JSONArray();
			superTypes.add(AtlasSuperTypes.DataSet.toString());
			AtlasTypeDef typeDef = new AtlasTypeDef(typeName, currentServiceType, superTypes, attributes, entity.getName());
			for (MIRProfileProperty property : entity.getProperties()) {
				AtlasTypeDefAttribute attribute = processProfileProperty(entity, property);
				if (!typeDef.hasAttribute(attribute.getName()))
					attributes.add(attribute);
			}
			overrideSuperTypes(superTypes, typeDef);
			typeDefsStore.addTypeDef(typeDef);
		}
		bootstrapPrefixes();
		for (MIRProfileGroup group : profile.getProfileGroups()) {
			BLIB.DBG_DEBUG.log("Relationship types of " + profile.getName() + " / " + group.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			for (MIRProfileLink link : group.getProfileLinks())
				if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION || link.getLinkType() == ProfileLink.LINK_TYPE.REFERENCE)
					createRelationship(group, link);
		}
		addCustomTypes();
		if (!api.isSkipLineage())
			addLineageTypes();
		api.createTypeDefs(typeDefsStore);
	}

	private void createRelationship(MIRProfileGroup group, MIRProfileLink link) {
		MIRProfileEntity start = link.getStartEntity();
		MIRProfileEntity finish = link.getFinishEntity();
		String type1 = typeNames.get(start);
		String type2 = typeNames.get(finish);
		String identity = getRelDefIdentity(type1, type2, link.getLinkType());
		if (typeDefsStore.getRelationshipTypeDef(identity) != null)
			return;
		AtlasTypeDef def1 = typeDefsStore.getTypeDef(type1);
		AtlasTypeDef def2 = typeDefsStore.getTypeDef(type2);
		boolean aggregation = link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION;
		String linkStart = start.getName();
		String linkFinish = finish.getName();
		String end1 = getRelationshipEnd1Name(def1, def2, identity, link, linkStart, linkFinish, type1, type2, group, start, finish);
		String end2 = getRelationshipEnd2Name(def1, def2, identity, link, linkStart, linkFinish, type1, type2, group, start, finish);
		if (end1.equals(end2) && type1.equals(type2))
			end2 = "parent" + Character.toUpperCase(end2.charAt(0)) + end2.substring(1); //$NON-NLS-1$
		Cardinality cardinality2 = getRelationshipEnd2Cardinality(def1, def2, identity, link, linkStart, linkFinish);
		addRelationship(new AtlasRelationshipDef(identity, prepareRelationshipType(linkStart, linkFinish, identity), currentServiceType,
				aggregation ? RelationshipCategory.COMPOSITION : RelationshipCategory.ASSOCIATION,
				AtlasRelationshipDef.buildEndTypeDef(end1, type1, aggregation, Cardinality.SET), AtlasRelationshipDef.buildEndTypeDef(end2, type2, false, cardinality2)));
	}

	/**
	 * Sets the type names connectors compare with, and the prefix, for the current model type.
	 */
	protected void bootstrapPrefixes() {
		currentTypesPrefix = currentAtlasModelType.getPrefix();
		String p = currentTypesPrefix;
		TABLE = p + "table"; //$NON-NLS-1$
		VIEW = p + "view"; //$NON-NLS-1$
		UNIQUE_CONSTRAINT = p + "unique_constraint"; //$NON-NLS-1$
		SCHEMA = p + "schema"; //$NON-NLS-1$
		DBSCHEMA = p + "dbSchema"; //$NON-NLS-1$
		SYNONYM = p + "synonym"; //$NON-NLS-1$
		SYNONYM_SOURCE = p + "synonym_source"; //$NON-NLS-1$
		PROPERTY = p + "property"; //$NON-NLS-1$
		ROOT_SCHEMA = p + "root_schema"; //$NON-NLS-1$
		DATABASE = p + "database"; //$NON-NLS-1$
		DB = p + "db"; //$NON-NLS-1$
		DATA_ELEMENT = p + "data_element"; //$NON-NLS-1$
		DATA_STORE_OBJECT = p + "data_store_object"; //$NON-NLS-1$
		ADVANCED_DATA_STORE_OBJECT = p + "advanced_data_store_object"; //$NON-NLS-1$
		AGGREGATE_CUBE = p + "aggregate_cube"; //$NON-NLS-1$
		HYBRID_PROVIDER = p + "hybrid_provider"; //$NON-NLS-1$
		INFO_CUBE = p + "info_cube"; //$NON-NLS-1$
		INFO_OBJECT = p + "info_object"; //$NON-NLS-1$
		MULTI_PROVIDER = p + "multi_provider"; //$NON-NLS-1$
		PACKAGE = p + "package"; //$NON-NLS-1$
		PARAMETER_DATASET = p + "parameter_dataset"; //$NON-NLS-1$
		PROCESS = p + "process"; //$NON-NLS-1$
		STORAGEDESC = p + "storagedesc"; //$NON-NLS-1$
		STORED_PROCEDURE = p + "stored_procedure"; //$NON-NLS-1$
		STORED_PROCEDURE_QUERY = p + "stored_procedure_query"; //$NON-NLS-1$
		STORED_PROCEDURE_RESULT_SET = p + "stored_procedure_result_set"; //$NON-NLS-1$
		STREAM = p + "stream"; //$NON-NLS-1$
		STREAM_QUERY = p + "stream_query"; //$NON-NLS-1$
		SUMMARY_STORE_CONNECTION = p + "summary_store_connection"; //$NON-NLS-1$
		TABLE_PROCESS = p + "table_process"; //$NON-NLS-1$
		VIEW_FIELD = p + "view_field"; //$NON-NLS-1$
		VIEW_QUERY = p + "view_query"; //$NON-NLS-1$
		synonymSourceChildren.add(TABLE);
		synonymSourceChildren.add(VIEW);
	}

	/**
	 * Sets the prefix of the type of an entity: the directory structure prefix for the server and
	 * its folders.
	 */
	protected void overrideCurrentTypesPrefix(MIRProfileEntity profileEntity) {
		currentTypesPrefix = (isDirectoryStructureModelElementType(profileEntity) || isFolder(profileEntity)) ? currentAtlasModelType.getDirectoryStructurePrefix()
				: currentAtlasModelType.getPrefix();
	}

	protected boolean isModelElementType(MIRProfileEntity profileEntity) {
		return MIR_Object.isInstanceOf(profileEntity.getElementType(), (short) 1006) && !isDirectoryStructureModelElementType(profileEntity);
	}

	protected boolean isDirectoryStructureModelElementType(MIRProfileEntity profileEntity) {
		return MIR_Object.isInstanceOf(profileEntity.getElementType(), (short) 286);
	}

	protected boolean isFolder(MIRProfileEntity profileEntity) {
		return MIR_Object.isInstanceOf(profileEntity.getElementType(), (short) 157);
	}

	/**
	 * @return the attribute of a profile property: its camel case name and Atlas type.
	 */
	protected AtlasTypeDefAttribute processProfileProperty(MIRProfileEntity profileEntity, MIRProfileProperty property) {
		String type;
		switch (property.getType()) {
			case "Integer": //$NON-NLS-1$
				type = "int"; //$NON-NLS-1$
				break;
			case "Boolean": //$NON-NLS-1$
				type = "boolean"; //$NON-NLS-1$
				break;
			case "Date": //$NON-NLS-1$
				type = "date"; //$NON-NLS-1$
				break;
			default:
				type = "string"; //$NON-NLS-1$
		}
		return new AtlasTypeDefAttribute(getProfilePropertyName(property.getName()), type, property.getName());
	}

	/**
	 * Lets a connector change the super types of a type (DataSet by default).
	 */
	protected void overrideSuperTypes(JSONArray superTypes, AtlasTypeDef atlasTypeDef) {
	}

	/**
	 * @return the attribute of the first type that holds the second type's entities: the plural of
	 *         the finish entity for an aggregation ("columns"), the role or the finish entity for a
	 *         reference.
	 */
	protected String getRelationshipEnd1Name(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link, String linkStart,
			String linkFinish, String atlasTypeName1, String atlasTypeName2, MIRProfileGroup linkGroup, MIRProfileEntity startEntity, MIRProfileEntity finishEntity) {
		if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION)
			return NameUtils.getPluralForm(NameUtils.toCamelCase(linkFinish));
		return NameUtils.toCamelCase(link.getRoleName().isEmpty() ? linkFinish : link.getRoleName());
	}

	/**
	 * @return the attribute of the second type that refers back to the first: the start entity for
	 *         an aggregation ("table"), its plural for a reference.
	 */
	protected String getRelationshipEnd2Name(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link, String linkStart,
			String linkFinish, String atlasTypeName1, String atlasTypeName2, MIRProfileGroup linkGroup, MIRProfileEntity startEntity, MIRProfileEntity finishEntity) {
		if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION)
			return NameUtils.toCamelCase(linkStart);
		return NameUtils.getPluralForm(NameUtils.toCamelCase(linkStart));
	}

	/**
	 * @return SINGLE (one owner) for an aggregation, SET for a reference.
	 */
	protected Cardinality getRelationshipEnd2Cardinality(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link,
			String linkStart, String linkFinish) {
		return (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION) ? Cardinality.SINGLE : Cardinality.SET;
	}

	/**
	 * @return the Atlas name of the relationship type between two entities, e.g.
	 *         "mysql_table_columns".
	 */
	public String prepareRelationshipType(String linkStart, String linkFinish, String cachedRelationshipName) {
		String name = currentTypesPrefix + NameUtils.toSnakeCase(linkStart) + "_" + NameUtils.getPluralForm(NameUtils.toSnakeCase(linkFinish)); //$NON-NLS-1$
		int colon = (cachedRelationshipName == null) ? -1 : cachedRelationshipName.lastIndexOf(':');
		if (colon < 0)
			return name;
		String kind = cachedRelationshipName.substring(colon + 1);
		String aggregation = ProfileLink.LINK_TYPE.AGGREGATION.toString();
		String reference = ProfileLink.LINK_TYPE.REFERENCE.toString();
		String other = kind.equals(aggregation) ? reference : kind.equals(reference) ? aggregation : null;
		if (other != null && typeDefsStore.getRelationshipTypeDef(cachedRelationshipName.substring(0, colon + 1) + other) != null)
			name += "_" + kind.toLowerCase(Locale.ROOT); //$NON-NLS-1$
		return name;
	}

	/**
	 * Adds a relationship type under its identity.
	 */
	protected void addRelationship(AtlasRelationshipDef relDef) {
		typeDefsStore.addRelationshipTypeDef(relDef);
	}

	/**
	 * Adds an association (or composition) made by a connector; the end names are given as type
	 * names or attribute names, without the prefix.
	 */
	protected void createCustomRelationship(String identity, String end1Type, String end1Name, String end2Type, String end2Name, Cardinality cardinality1,
			Cardinality cardinality2, RelationshipCategory category, boolean isContainer1, boolean isContainer2) {
		addRelationship(new AtlasRelationshipDef(identity, currentTypesPrefix + removeServiceType(end1Type) + "_" + NameUtils.getPluralForm(removeServiceType(end2Type)), //$NON-NLS-1$
				currentServiceType, category, AtlasRelationshipDef.buildEndTypeDef(NameUtils.toCamelCase(removeServiceType(end1Name)), end1Type, isContainer1, cardinality1),
				AtlasRelationshipDef.buildEndTypeDef(NameUtils.toCamelCase(removeServiceType(end2Name)), end2Type, isContainer2, cardinality2)));
	}

	/**
	 * Lets a connector add its own types.
	 */
	protected void addCustomTypes() throws MIRException {
	}

	/**
	 * Adds the process of table lineage and the direct lineage between data sets.
	 */
	@SuppressWarnings("unchecked")
	protected void addLineageTypes() throws MIRException {
		JSONArray superTypes = new JSONArray();
		superTypes.add(AtlasSuperTypes.Process.toString());
		typeDefsStore.addTypeDef(new AtlasTypeDef(TABLE_PROCESS, currentServiceType, superTypes, new JSONArray(), "Lineage between tables")); //$NON-NLS-1$
		String dataSet = AtlasSuperTypes.DataSet.toString();
		typeDefsStore.addRelationshipTypeDef(new AtlasRelationshipDef(getDirectLineageRelationName(), getDirectLineageRelationName(), currentServiceType,
				RelationshipCategory.ASSOCIATION, AtlasRelationshipDef.buildEndTypeDef("sinks", dataSet, false, Cardinality.SET), //$NON-NLS-1$
				AtlasRelationshipDef.buildEndTypeDef("sources", dataSet, false, Cardinality.SET))); //$NON-NLS-1$
	}

	/**
	 * Adds the query of a stored procedure: a process composed in its procedure.
	 */
	protected void addStoredProcedureLineageTypes() throws MIRException {
		addQueryType(STORED_PROCEDURE, STORED_PROCEDURE_QUERY);
	}

	/**
	 * Adds the query of a view: a process composed in its view.
	 */
	protected void addViewLineageTypes() throws MIRException {
		addQueryType(VIEW, VIEW_QUERY);
	}

	@SuppressWarnings("unchecked")
	private void addQueryType(String ownerType, String queryType) {
		JSONArray superTypes = new JSONArray();
		superTypes.add(AtlasSuperTypes.Process.toString());
		JSONArray attributes = new JSONArray();
		attributes.add(new AtlasTypeDefAttribute("columnMapping", "string", null)); //$NON-NLS-1$ //$NON-NLS-2$
		typeDefsStore.addTypeDef(new AtlasTypeDef(queryType, currentServiceType, superTypes, attributes, null));
		if (typeDefsStore.getTypeDef(ownerType) == null)
			return;
		addRelationship(new AtlasRelationshipDef(getRelDefIdentity(ownerType, queryType, ProfileLink.LINK_TYPE.AGGREGATION), queryType + "s", currentServiceType, //$NON-NLS-1$
				RelationshipCategory.COMPOSITION, AtlasRelationshipDef.buildEndTypeDef("query", ownerType, true, Cardinality.SINGLE), //$NON-NLS-1$
				AtlasRelationshipDef.buildEndTypeDef(NameUtils.toCamelCase(removeServiceType(ownerType)), queryType, false, Cardinality.SINGLE)));
	}

	/**
	 * @return the identity of the relationship type between two types for a kind of link.
	 */
	public String getRelDefIdentity(String typeName1, String typeName2, ProfileLink.LINK_TYPE linkType) {
		return typeName1 + ">" + typeName2 + ":" + linkType; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getDirectLineageRelationName() {
		return DIRECT_LINEAGE;
	}

	/**
	 * @return the attribute name of a profile property, e.g. "physicalName".
	 */
	public String getProfilePropertyName(String displayName) {
		return NameUtils.toCamelCase(displayName);
	}

	/**
	 * @return the type name without the current prefix: "azure_sql_table" gives "table".
	 */
	protected String removeServiceType(String typeName) {
		return NameUtils.extractPureEntityName(typeName, currentTypesPrefix);
	}

	/**
	 * @return the type of the objects of a profile entity, null when none was made.
	 */
	public String getTypeName(MIRProfileEntity entity) {
		return typeNames.get(entity);
	}

	public TypeDefsStore getTypeDefsStore() {
		return typeDefsStore;
	}

	public String getCurrentServiceType() {
		return (currentServiceType != null) ? currentServiceType : currentAtlasModelType.getServiceType();
	}

	public void setCurrentServiceType(String serviceType) {
		this.currentServiceType = serviceType;
		BLIB.DBG_DEBUG.log("Service type: " + serviceType); //$NON-NLS-1$
	}
}
