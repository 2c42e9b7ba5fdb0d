package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.common.GenericUtils;
import MITI.bridges.atlas.export.ApacheAtlasExport;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.entities.AtlasRelationshipEntity;
import MITI.bridges.atlas.export.entities.EntitiesStore;
import MITI.bridges.atlas.export.external.ExternalEntityMaker;
import MITI.bridges.atlas.export.external.ExternalMakersFactory;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.MIRTypeDefUtil;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.messages.MIRApacheAtlas.MBE_ATLAS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.simple.JSONValue;

/**
 * Turns the links of a profiled model into Atlas entities and sends them. An aggregation link makes
 * the entity of its destination (its type is that of the destination's profile entity, its
 * attributes those of the profile properties, its qualified name set by the connector in
 * postProcessEntity) and links it to its owner through the relationship attributes of the
 * composition; a reference makes a relationship; a data lineage link adds its source and
 * destination to the inputs and outputs of a Process entity (one per database operation, else per
 * pair of owners) with the column mapping. Entities are sent as a new store model starts (with
 * streaming on) and when the manager is closed.
 * <p>
 * Connector managers override the hooks (postProcessEntity, hideEntity, processAttribute,
 * processLineage, ...).
 */
public abstract class EntitiesManager implements ProfileLinkProcessor, Closeable {

	private static final String[] DATE_FORMATS = {ApacheAtlasExport.ISO_UTC, "yyyy-MM-dd HH:mm:ss.SSSXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	protected TypesManager typesManager;
	protected Profiler currentProfiler;
	protected AtlasExportApi api;
	protected EntitiesStore entitiesStore;
	protected ExternalMakersFactory externalMakersFactory;
	protected boolean isHiveWorkspaceEnabled;
	/** The source:destination:process guids whose lineage relations were made. */
	protected Set<String> processedLineageClassifierMaps = new HashSet<>();
	/** The qualified name of the root entity, which those of the others start with. */
	protected String serverName;
	private boolean isJsonSchemaEnabled = true;
	private boolean isExportStreamingEnabled = true;

	public EntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
		this.typesManager = typesManager;
		this.currentProfiler = profiler;
		this.api = api;
		this.entitiesStore = new EntitiesStore(api);
		getExternalMakersFactory(typesManager, profiler);
	}

	/**
	 * Sets the factory of the makers of external entities.
	 */
	protected void getExternalMakersFactory(TypesManager typesManager, Profiler currentProfiler) {
		externalMakersFactory = new ExternalMakersFactory(entitiesStore, typesManager, currentProfiler);
	}

	/**
	 * @param enabled false to leave out the entities of JSON schemas (types "json_...").
	 */
	public void setIsJsonSchemaEnabled(boolean enabled) {
		isJsonSchemaEnabled = enabled;
	}

	/**
	 * @param enabled false to send every entity only at the end.
	 */
	public void setIsExportStreamingEnabled(boolean enabled) {
		isExportStreamingEnabled = enabled;
	}

	public void setHiveWorkspaceEnabled(boolean enabled) {
		isHiveWorkspaceEnabled = enabled;
	}

	@Override
	public void process(ProfileLink link) throws MIRException {
		ProfiledObject source = link.getSourceNode();
		ProfiledObject destination = link.getDestinationNode();
		try {
			switch (link.getLinkType()) {
				case AGGREGATION:
					processAggregationLinks(source, destination, link);
					break;
				case REFERENCE:
					if (source != null && destination != null)
						processReferenceLinks(source, destination, link);
					break;
				case DATA_LINEAGE:
					if (!api.isSkipLineage() && source != null && destination != null && validateLink(source.getObjectDefinition(), destination.getObjectDefinition()))
						processLineage(entitiesStore.getProcessedEntity(source), entitiesStore.getProcessedEntity(destination), (LineageProfileLink) link);
					break;
				default:
					// control lineage has no Atlas form
			}
		} catch (IllegalStateException e) {
			throw unwrap(e);
		}
	}

	/**
	 * Sends what is left.
	 */
	@Override
	public void close() throws IOException {
		try {
			entitiesStore.printEntities(true, null, false);
		} catch (IllegalStateException e) {
			throw new IOException(e.getMessage(), e.getCause());
		}
		int[] counts = api.getCounts();
		MBE_ATLAS.MSG_ENTITIES_SENT.log(counts[0], counts[1]);
	}

	private static MIRException unwrap(IllegalStateException e) {
		return (e.getCause() instanceof MIRException) ? (MIRException) e.getCause() : new MIRException(e.getMessage(), e);
	}

	/**
	 * Makes the entity of the destination under its owner's, and links them.
	 */
	protected void processAggregationLinks(ProfiledObject linkSrcObject, ProfiledObject linkDestObject, ProfileLink link) throws MIRException {
		if (linkDestObject == null || shouldSkip(linkDestObject))
			return;
		boolean isStoreModel = MIRTypeDefUtil.isStoreConnectionModel(linkDestObject, currentProfiler);
		if (linkSrcObject == null) {
			createEntity(null, linkDestObject, isStoreModel);
			return;
		}
		createEntity(linkSrcObject.getObjectDefinition(), linkDestObject, isStoreModel);
		addAggregationRelationshipAttributes(linkSrcObject.getObjectDefinition(), linkDestObject.getObjectDefinition(), link);
	}

	protected void processReferenceLinks(ProfiledObject linkSrcObject, ProfiledObject linkDestObject, ProfileLink link) throws MIRException {
		createRelationshipEntity(linkSrcObject.getObjectDefinition(), linkDestObject.getObjectDefinition(), link);
	}

	/**
	 * @return true to leave the object out (its entity is not made).
	 */
	protected boolean shouldSkip(ProfiledObject mirObject) {
		return false;
	}

	protected void createEntity(ObjectDefinition parentDefinition, ProfiledObject object, boolean isStoreModel) throws MIRException {
		createEntity(parentDefinition, object, isStoreModel, object);
	}

	/**
	 * Makes the entity of an object, once, under the entity of the parent (none for null).
	 *
	 * @param rootObject the object whose subtree the entity starts, as streaming sees it.
	 */
	protected void createEntity(ObjectDefinition parentDefinition, ProfiledObject object, boolean isStoreModel, ProfiledObject rootObject) throws MIRException {
		if (object == null || entitiesStore.getProcessedEntity(object) != null)
			return;
		AtlasEntityId parentEntityId = entitiesStore.getProcessedEntity(parentDefinition);
		String typeName = (object.getEntity() != null) ? typesManager.getTypeName(object.getEntity()) : null;
		AtlasTypeDef typeDef = (typeName != null) ? typesManager.getTypeDefsStore().getTypeDef(typeName) : null;
		String name = (object.getName() != null) ? object.getName() : ""; //$NON-NLS-1$
		if (typeDef == null) {
			handleEmptyType(object, parentEntityId, name);
			return;
		}
		short type = object.getObjectDefinition().getObjectType();
		AtlasEntity entity = new AtlasEntity(object, parentEntityId, typeDef, name, isLeaf(type, parentEntityId), isNonLeaf(type));
		Map<String, Object> attributes = entity.getAttributes();
		for (ProfiledAttribute attribute : currentProfiler.getAttributes(object))
			processAttribute(attribute, attributes, typeDef, object);
		postProcessAttributes(attributes, entity);
		resetLeafNoNLeafAttributes(entity);
		postProcessEntity(entity, parentEntityId, object);
		entitiesStore.addProcessedEntity(entity);
		boolean hidden;
		if (entity.isExternal()) {
			processExternalEntity(entity, object);
			hidden = hideExternalEntity(entity) || entity.isUnsupportedExternalEntity();
		} else {
			hidden = hideEntity(entity);
		}
		if (!hidden) {
			createHierarchyObject(entity, null);
			entitiesStore.addEntityToPayload(entity);
		}
		if (isExportStreamingEnabled)
			triggerEntitiesFlush(isStoreModel, entity, rootObject,
					parentDefinition == null || parentDefinition.getModelId() != object.getObjectDefinition().getModelId());
	}

	/**
	 * Sets the qualified name (and name) of a new entity.
	 *
	 * @param parentEntityId the owner's entity, null for the root.
	 */
	protected abstract void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException;

	/**
	 * For a root entity, sets the server name, "&lt;service type&gt;://&lt;name&gt;", as its qualified
	 * name.
	 *
	 * @return false, changing nothing, for an entity that has a parent.
	 */
	protected boolean setRootEntityQualifiedName(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException {
		if (parentEntityId != null)
			return false;
		String name = api.isEncodeQualifiedName() ? NameUtils.encodeName(atlasEntity.getName(), atlasEntity.getTypeName()) : atlasEntity.getName();
		serverName = typesManager.getCurrentServiceType().toLowerCase() + "://" + name; //$NON-NLS-1$
		atlasEntity.setQualifiedName(serverName);
		return true;
	}

	/**
	 * Called for an object whose entity has no type: it is left out.
	 */
	protected void handleEmptyType(ProfiledObject profiledObject, AtlasEntityId parentEntity, String objectName) throws MIRException {
		MBE_ATLAS.WRN_NO_TYPE.log(profiledObject);
	}

	/**
	 * Gives an external entity the qualified name of the entity it stands for, when a maker knows
	 * it.
	 */
	protected void processExternalEntity(AtlasEntity entity, ProfiledObject profiledObject) throws MIRException {
		ExternalEntityMaker maker = externalMakersFactory.createExternalEntitiesMaker(entity, profiledObject);
		if (maker != null)
			entity.setQualifiedName(maker.buildExternalEntity().getQualifiedName());
	}

	/**
	 * @return true to keep an entity from being sent; by default the entities of JSON schemas when
	 *         they are disabled.
	 */
	public boolean hideEntity(AtlasEntity entity) {
		return !isJsonSchemaEnabled && entity.getTypeName().startsWith("json_"); //$NON-NLS-1$
	}

	/**
	 * @return true to keep an external entity from being sent.
	 */
	public boolean hideExternalEntity(AtlasEntity entity) {
		return false;
	}

	/**
	 * Puts the value of a property into the attributes, converted to the Atlas type of its
	 * attribute; empty values and attributes the type does not have are left out.
	 */
	protected void processAttribute(ProfiledAttribute attr, Map values, AtlasTypeDef typeDef, ProfiledObject srcObject) throws MIRException {
		String name = getAttributeName(attr, typeDef);
		String value = attr.getValue();
		if (value == null || value.isEmpty() || !typeDef.hasAttribute(name))
			return;
		AtlasTypeDefAttribute definition = typeDef.getAttribute(name);
		String type = (definition != null) ? definition.getTypeName() : "string"; //$NON-NLS-1$
		switch (type) {
			case "date": //$NON-NLS-1$
				formatDate(values, name, value);
				break;
			case "int": //$NON-NLS-1$
			case "long": //$NON-NLS-1$
				try {
					values.put(name, Long.parseLong(value.trim()));
				} catch (NumberFormatException e) {
					BLIB.DBG_DEBUG.log("Not a number: " + name + "=" + value); //$NON-NLS-1$ //$NON-NLS-2$
				}
				break;
			case "boolean": //$NON-NLS-1$
				values.put(name, "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case "array<string>": //$NON-NLS-1$
				values.put(name, new ArrayList<>(Arrays.asList(value.split(",")))); //$NON-NLS-1$
				break;
			default:
				values.put(name, value);
		}
	}

	/**
	 * Lets a connector change the attributes of a new entity.
	 */
	protected void postProcessAttributes(Map attributes, AtlasEntity entity) {
	}

	/**
	 * @return the attribute of the type that shows the profile property.
	 */
	protected String getAttributeName(ProfiledAttribute attribute, AtlasTypeDef typeDef) {
		AtlasTypeDefAttribute definition = typeDef.getAttributeOfProperty(attribute.getDisplayName());
		return (definition != null) ? definition.getName() : typesManager.getProfilePropertyName(attribute.getDisplayName());
	}

	/**
	 * @return the value of the property of that name of the object, null when it has none.
	 */
	protected String getAttributeByName(String name, ProfiledObject object, Profiler profiler) throws MIRException {
		for (ProfiledAttribute attribute : profiler.getAttributes(object))
			if (attribute.getDisplayName().equals(name))
				return attribute.getValue();
		return null;
	}

	/**
	 * Puts a date as Atlas takes it, milliseconds since 1970, read in the export's date format (or
	 * the model's); a value that is no date is left out.
	 */
	protected void formatDate(Map values, String name, String value) {
		for (String pattern : DATE_FORMATS) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
				values.put(name, format.parse(value).getTime());
				return;
			} catch (ParseException e) {
				// next pattern
			}
		}
		BLIB.DBG_DEBUG.log("Not a date: " + name + "=" + value); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Lets a connector change the leaf flags of a new entity; by default a container is no leaf.
	 */
	protected void resetLeafNoNLeafAttributes(AtlasEntity entity) {
		if (entity.isNonLeaf())
			entity.setIsLeaf(false);
	}

	/**
	 * @return true for the assets of a browse tree: below a leaf nothing is a leaf.
	 */
	public boolean isLeaf(short type, AtlasEntityId parentEntityId) {
		if (parentEntityId != null && parentEntityId.isLeaf())
			return false;
		return isLeafType(type);
	}

	/**
	 * @return true for classifiers and stored procedures.
	 */
	protected boolean isLeafType(short type) {
		return MIR_Object.isInstanceOf(type, (short) 75) || MIR_Object.isInstanceOf(type, (short) 67);
	}

	/**
	 * @return true for the containers of a browse tree: models, folders, contents and packages.
	 */
	public boolean isNonLeaf(short type) {
		return MIR_Object.isInstanceOf(type, (short) 1006) || MIR_Object.isInstanceOf(type, (short) 157) || MIR_Object.isInstanceOf(type, (short) 159)
				|| MIR_Object.isInstanceOf(type, (short) 1008);
	}

	/**
	 * Puts the browse path of an entity, "hierarchy": its containers from the top, each as its type
	 * and name, itself last when it is one; below an external entity's path when one is given.
	 */
	public void createHierarchyObject(AtlasEntity entity, AtlasEntity externalObject) {
		List<Map<String, String>> hierarchy = new ArrayList<>();
		AtlasEntity from = (externalObject != null) ? externalObject : entity;
		for (AtlasEntity e = from; e != null; e = e.getParentEntities().isEmpty() ? null : e.getParentEntities().get(0)) {
			if (e.isNonLeaf() || (e == externalObject)) {
				Map<String, String> level = new LinkedHashMap<>();
				level.put(e.getTypeName(), e.getName());
				hierarchy.add(0, level);
			}
		}
		if (externalObject != null && entity.isNonLeaf()) {
			Map<String, String> level = new LinkedHashMap<>();
			level.put(entity.getTypeName(), entity.getName());
			hierarchy.add(level);
		}
		if (!hierarchy.isEmpty())
			entity.put("hierarchy", hierarchy); //$NON-NLS-1$
	}

	/**
	 * Sends what was collected before a new store model (the top of its own subtree), keeping the
	 * model's entity until what it holds is made.
	 */
	protected void triggerEntitiesFlush(boolean isModelStore, AtlasEntity atlasEntity, ProfiledObject rootObject, boolean isTop) {
		if (isModelStore && isTop)
			entitiesStore.printEntities(true, atlasEntity, true);
	}

	/**
	 * Links the entities of an owner and an owned object (making the owned one when it was not
	 * made yet).
	 */
	protected void addAggregationRelationshipAttributes(ObjectDefinition parentDefinition, ObjectDefinition childDefinition, ProfileLink link) throws MIRException {
		AtlasEntityId childId = entitiesStore.getProcessedEntity(childDefinition);
		if (childId == null && link.getDestinationNode() != null) {
			createEntity(parentDefinition, link.getDestinationNode(), MIRTypeDefUtil.isStoreConnectionModel(link.getDestinationNode(), currentProfiler));
			childId = entitiesStore.getProcessedEntity(childDefinition);
		}
		AtlasEntityId parentId = entitiesStore.getProcessedEntity(parentDefinition);
		if (parentId != null && childId != null)
			addLinkToRelationshipAttributes(parentId.getEntity(), childId.getEntity(), link);
	}

	/**
	 * Links two entities through the relationship attributes of the relationship type of their
	 * types and the link's kind: the child refers to the parent, and the parent lists the child.
	 */
	protected void addLinkToRelationshipAttributes(AtlasEntity parent, AtlasEntity child, ProfileLink link) {
		AtlasRelationshipDef relDef = typesManager.getTypeDefsStore()
				.getRelationshipTypeDef(typesManager.getRelDefIdentity(parent.getTypeName(), child.getTypeName(), link.getLinkType()));
		if (relDef == null)
			return;
		child.getRelationshipAttributes().put((String) relDef.getEndDef2().get("name"), parent.toReference()); //$NON-NLS-1$
		addAggregationLinkToSrcEntity((String) relDef.getEndDef1().get("name"), TypesManager.Cardinality.valueOf((String) relDef.getEndDef1().get("cardinality")), //$NON-NLS-1$ //$NON-NLS-2$
				parent, child, String.valueOf(child.getGuid()), child.getQualifiedName());
	}

	/**
	 * Adds a reference to the related entity to the source entity's relationship attribute (a list
	 * for SET and LIST cardinalities).
	 */
	@SuppressWarnings("unchecked")
	protected void addAggregationLinkToSrcEntity(String rName, TypesManager.Cardinality cardinality, AtlasEntity atlasEntity, AtlasEntity relationshipEntity,
			String destEntityGuid, String destQualifiedName) {
		if (skipSrcAggregationLink(atlasEntity, relationshipEntity))
			return;
		Map<String, Object> ref = relationshipEntity.toReference();
		ref.put("guid", destEntityGuid); //$NON-NLS-1$
		((Map<String, Object>) ref.get("uniqueAttributes")).put("qualifiedName", destQualifiedName); //$NON-NLS-1$ //$NON-NLS-2$
		String name = relationshipAttributesNameMap(rName);
		if (cardinality == TypesManager.Cardinality.SET || cardinality == TypesManager.Cardinality.LIST)
			GenericUtils.getOrCreateArrayProperty(atlasEntity.getRelationshipAttributes(), name).add(ref);
		else
			atlasEntity.getRelationshipAttributes().put(name, ref);
	}

	/**
	 * @return true to leave the source entity without the reference to the related one.
	 */
	protected boolean skipSrcAggregationLink(AtlasEntity atlasEntity, AtlasEntity relationshipEntity) {
		return false;
	}

	/**
	 * @return the relationship attribute a relationship end is written to.
	 */
	protected String relationshipAttributesNameMap(String relationshipName) {
		return relationshipName;
	}

	/**
	 * Makes the relationship of a reference between the entities of two objects.
	 */
	protected void createRelationshipEntity(ObjectDefinition sourceDefinition, ObjectDefinition destinationDefinition, ProfileLink link) throws MIRException {
		if (!validateLink(sourceDefinition, destinationDefinition))
			return;
		AtlasEntityId source = entitiesStore.getProcessedEntity(sourceDefinition);
		AtlasEntityId destination = entitiesStore.getProcessedEntity(destinationDefinition);
		if (!validateLink(source, destination))
			return;
		AtlasRelationshipDef relDef = typesManager.getTypeDefsStore()
				.getRelationshipTypeDef(typesManager.getRelDefIdentity(source.getTypeName(), destination.getTypeName(), link.getLinkType()));
		createRelationshipEntity(source, destination, (relDef != null) ? relDef.getName() : null, link);
	}

	/**
	 * Makes a relationship of the named type between two entities; none without a name.
	 */
	protected void createRelationshipEntity(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, String relationshipName, ProfileLink link) throws MIRException {
		if (relationshipName == null)
			return;
		String identity = typesManager.getRelDefIdentity(sourceEntity.getTypeName(), destinationEntity.getTypeName(), link.getLinkType());
		entitiesStore.addRelationshipEntity(new AtlasRelationshipEntity(sourceEntity.getQualifiedName() + ":" + destinationEntity.getQualifiedName() + ":" + identity, //$NON-NLS-1$ //$NON-NLS-2$
				relationshipName, typesManager.getTypeDefsStore().getRelationshipTypeDef(identity), sourceEntity.getTypeName(), destinationEntity.getTypeName(),
				sourceEntity.getQualifiedName(), destinationEntity.getQualifiedName()));
	}

	/**
	 * @return true when both objects have entities.
	 */
	protected boolean validateLink(ObjectDefinition sourceNodeObjectDefinition, ObjectDefinition endConnectorObjectDefinition) {
		return entitiesStore.getProcessedEntity(sourceNodeObjectDefinition) != null && entitiesStore.getProcessedEntity(endConnectorObjectDefinition) != null;
	}

	/**
	 * @return true when both entities are there, supported, and distinct unless self links are
	 *         allowed.
	 */
	protected boolean validateLink(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity) {
		return sourceEntity != null && destinationEntity != null && !sourceEntity.isUnsupportedExternalEntity() && !destinationEntity.isUnsupportedExternalEntity()
				&& (isSelfLinksAllowed() || sourceEntity.getEntity() != destinationEntity.getEntity());
	}

	protected boolean isSelfLinksAllowed() {
		return false;
	}

	/**
	 * Adds a data lineage link to its Process entity: the one of its database operation, else the
	 * one between the owners of its ends; a new process is made by postProcessLineage.
	 */
	protected void processLineage(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, LineageProfileLink link) throws MIRException {
		if (!validateLink(sourceEntity, destinationEntity))
			return;
		String sourceQualifiedName = sourceEntity.getQualifiedName();
		String destQualifiedName = destinationEntity.getQualifiedName();
		String description = owner(sourceEntity.getEntity()) + "->" + owner(destinationEntity.getEntity()); //$NON-NLS-1$
		ProfiledObject operation = link.getDatabaseOperation();
		String processId = "process>" + ((operation != null) ? AtlasEntity.getObjectIdentity(operation) : description); //$NON-NLS-1$
		processId = overrideProcessId(sourceEntity, destinationEntity, processId);
		AtlasEntityId known = entitiesStore.getProcessedEntity(processId);
		AtlasEntity processEntity;
		if (known == null) {
			processEntity = new AtlasEntity(processId, "Process", description, false, false); //$NON-NLS-1$
			processEntity.setQualifiedName((operation != null) ? description + "@" + AtlasEntity.getObjectIdentity(operation) : description); //$NON-NLS-1$
			String[] expressions = link.getParentLinkExpressions();
			if (expressions != null && expressions.length > 0)
				processEntity.addAttribute("query", String.join(";", expressions)); //$NON-NLS-1$ //$NON-NLS-2$
			entitiesStore.addProcessedEntity(processEntity);
			postProcessLineage(processEntity, sourceEntity, destinationEntity, link);
		} else {
			processEntity = known.getEntity();
		}
		addColumnMappingsAttribute(processEntity, sourceQualifiedName, destQualifiedName, link);
		if (processedLineageClassifierMaps.add(sourceEntity.getGuid() + ":" + destinationEntity.getGuid() + ":" + processEntity.getGuid())) //$NON-NLS-1$ //$NON-NLS-2$
			createLineageRelationsForProcess(sourceEntity, destinationEntity, processEntity, sourceQualifiedName, destQualifiedName, link);
	}

	private static String owner(AtlasEntity entity) {
		return entity.getParentEntities().isEmpty() ? entity.getQualifiedName() : entity.getParentEntities().get(0).getQualifiedName();
	}

	/**
	 * @return the id of the process of a link; connectors may group links otherwise.
	 */
	protected String overrideProcessId(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, String processId) {
		return processId;
	}

	/**
	 * Completes a new process and puts it in the payload; by default as a process of its own.
	 */
	protected void postProcessLineage(AtlasEntity processEntity, AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, LineageProfileLink link) throws MIRException {
		removeQueryAttribute(processEntity);
		entitiesStore.addRootPayloadEntity(processEntity);
	}

	/**
	 * Adds the source to the inputs of the process and the destination to its outputs.
	 *
	 * @param linkName the qualified name of the source.
	 * @param additionalLinkName the qualified name of the destination.
	 */
	protected void createLineageRelationsForProcess(AtlasEntityId entityId, AtlasEntityId parentEntityId, AtlasEntity relEntity, String linkName, String additionalLinkName,
			LineageProfileLink link) throws MIRException {
		addProcessEnd(relEntity, "inputs", entityId.getEntity(), linkName); //$NON-NLS-1$
		addProcessEnd(relEntity, "outputs", parentEntityId.getEntity(), additionalLinkName); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	private static void addProcessEnd(AtlasEntity process, String attribute, AtlasEntity end, String qualifiedName) {
		List<Object> ends = GenericUtils.getOrCreateArrayProperty(process.getAttributes(), attribute);
		for (Object e : ends)
			if (qualifiedName.equals(((Map<String, Object>) ((Map<String, Object>) e).get("uniqueAttributes")).get("qualifiedName"))) //$NON-NLS-1$ //$NON-NLS-2$
				return;
		Map<String, Object> ref = end.toReference();
		((Map<String, Object>) ref.get("uniqueAttributes")).put("qualifiedName", qualifiedName); //$NON-NLS-1$ //$NON-NLS-2$
		ends.add(ref);
	}

	/**
	 * Adds a source to sink pair to the column mapping of a process (attribute columnMapping, as
	 * JSON).
	 */
	protected void addColumnMappingsAttribute(AtlasEntity processEntity, String sourceQualifiedName, String destQualifiedName, LineageProfileLink link) {
		Map<String, Object> mapping = new LinkedHashMap<>();
		mapping.put("Source", sourceQualifiedName); //$NON-NLS-1$
		mapping.put("Sink", destQualifiedName); //$NON-NLS-1$
		if (!processEntity.getColumnMappings().contains(mapping))
			processEntity.getColumnMappings().add(mapping);
		processEntity.addAttribute("columnMapping", JSONValue.toJSONString(processEntity.getColumnMappings())); //$NON-NLS-1$
	}

	/**
	 * Drops the query text of a process whose type has no query attribute.
	 */
	protected void removeQueryAttribute(AtlasEntity entity) {
		if (entity.getTypeDef() == null || !entity.getTypeDef().hasAttribute("query")) //$NON-NLS-1$
			entity.getAttributes().remove("query"); //$NON-NLS-1$
	}

	/**
	 * @return the MD5 of the text (UTF-8), in hexadecimal; of "" for null.
	 */
	protected String md5Encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((text != null ? text : "").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
			return String.format("%032x", new BigInteger(1, digest)); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
