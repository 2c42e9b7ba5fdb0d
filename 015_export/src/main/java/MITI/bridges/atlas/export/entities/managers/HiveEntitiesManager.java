/*
 * Turns profiled objects into Atlas entities and writes them into the shared entitiesStore, along
 * with qualified names, storage descriptor entities and lineage. postProcessEntity runs once per
 * entity. The entity with no parent sets the cluster suffix that every later child qualified name
 * is built from, so it has to be handled before its descendants. Tables and views also get a
 * companion storage descriptor entity, and the storage attributes are moved onto it.
 * processLineage either reuses or creates a process entity, keyed by an id made from the
 * endpoints, the query text and the operation. When the workspace flag is on, this manager also
 * builds a workspace entity, resolves external entities and allows direct relationship lineage.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.entities.AtlasRelationshipEntity;
import MITI.bridges.atlas.export.external.ExternalEntityMaker;
import MITI.bridges.atlas.export.external.file.factory.HiveExternalMakersFactory;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.managers.HiveTypesManager;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.server.services.common.mir.ObjectDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HiveEntitiesManager extends EntitiesManager {
    /**
     * Used as both the type name and the name of the workspace entity that is created above the
     * root entity.
     */
    private static final String WORKSPACE = "databricks_workspace";
    /**
     * Joins a link's parent expressions into the single query text that is stored on a process
     * entity.
     */
    static final String PARAMETERS_DELIMITER = ";";
    static final String PARAMETERS_KEY_VALUE_SEPARATOR = " = ";

    /**
     * Suffix added to a table's or view's name, qualified name and object identity to give the ids
     * of its storage descriptor entity.
     */
    final String STORAGE_DESCRIPTOR_NAME = "_storage";
    final String COMPRESSED = "compressed";
    public HiveEntitiesManager(TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api) {
        super(typesManager, currentProfiler, api);
    }

    /**
     * Holds '@' plus the root entity's qualified name. It is set when the root is post-processed,
     * then stripped from and re-appended to every descendant's qualified name. It stays null until
     * the root has been seen.
     */
    String cluster = null;

    @Override
    protected void getExternalMakersFactory(TypesManager typesManager, Profiler currentProfiler) {
        // The factory gets the same entitiesStore, so the external entities it builds are looked
        // up in and added to that one store.
        externalMakersFactory = new HiveExternalMakersFactory(entitiesStore, typesManager, currentProfiler);
    }

    @Override
    protected void postProcessEntity(AtlasEntity entity, AtlasEntityId parentEntity, ProfiledObject profiledObject) throws MIRException {

        // The qualified name starts as the entity name and is encoded by type when the API asks
        // for encoded names.
        String qualifiedName = entity.getName();
        if (api.isEncodeQualifiedName()) {
            qualifiedName = NameUtils.encodeName(qualifiedName, entity.getTypeName());
        }
        if (parentEntity == null) {
            String displayName = entity.getName();
            if (isHiveWorkspaceEnabled) {
                // With the workspace flag on, a root name may hold both parts, split at the last
                // ';'. For example, "host;ws" gives qualified name "host" and display name "ws". A
                // ';' at index 0, or no ';' at all, leaves the name unchanged.
                int semicolon = qualifiedName.lastIndexOf(';');
                if (semicolon > 0) {
                    displayName = displayName.substring(semicolon + 1);
                    qualifiedName = qualifiedName.substring(0, semicolon);
                    entity.setName(qualifiedName);
                }
            }
            // Set before any child is processed, because every child qualified name below depends
            // on it.
            cluster = '@' + qualifiedName;
            entity.setQualifiedName(qualifiedName);
            generateWorkspaceEntity(entity, displayName);
            createHierarchyObject(entity,null);
            return;
        }
        // The cluster is stripped from the parent and the name is rebuilt. A parent of "db1@h"
        // with child "t1" gives "db1.t1@h". When the parent is the root itself ("h", cluster
        // "@h"), the stripped name equals "h", so the child becomes "db1@h" with no leading dot.
        String parentQualifiedName = parentEntity.getQualifiedName().replace(cluster, "");
        String childQualifiedName = parentQualifiedName + "." + qualifiedName + cluster;
        if (parentQualifiedName.equals(cluster.substring(1))) {
            childQualifiedName = qualifiedName + cluster;
        }
        entity.setQualifiedName(childQualifiedName);
        if (entity.getTypeName().equals(TypesManager.DB)) {
            // The stored value includes the leading '@'.
            entity.getAttributes().put("clusterName", cluster);
        }

        if (entity.getTypeName().equals(TypesManager.TABLE) || entity.getTypeName().equals(TypesManager.VIEW)) {
            // Only tables and views get a storage descriptor entity.
            createHiveStorageDescEntity(entity, profiledObject);
        }
    }

    /**
     * Does nothing unless the workspace flag is on. Otherwise it creates a workspace entity whose
     * qualified name is a scheme-prefixed form of the root name, and links it to the root through
     * the hive_metastore relationship attribute. It registers the workspace entity as processed,
     * in the payload and as referred, and records the root as referring to it.
     */
    private void generateWorkspaceEntity(AtlasEntity entity, String displayName) {
        if (!isHiveWorkspaceEnabled) {
            return;
        }

        //create databricks_workspace instance
        String qualifiedName = entity.getName();
        AtlasEntity workspaceEntity = new AtlasEntity(WORKSPACE, WORKSPACE,displayName, false, true);
        workspaceEntity.setQualifiedName("databricks://" + qualifiedName);

        //relation between workspace entity to hive metastore
        Map hiveMetastoreJson = new LinkedHashMap();
        Map hiveMetaStoreUniqAttr = new LinkedHashMap();
        hiveMetaStoreUniqAttr.put("qualifiedName", entity.getQualifiedName());
        hiveMetastoreJson.put("typeName", entity.getTypeName());
        hiveMetastoreJson.put("guid", String.valueOf(entity.getGuid()));
        hiveMetastoreJson.put("uniqueAttributes", hiveMetaStoreUniqAttr);

        workspaceEntity.getRelationshipAttributes().put("hive_metastore", hiveMetastoreJson);

        entitiesStore.addProcessedEntity(workspaceEntity);
        entitiesStore.addEntityToPayload(workspaceEntity);
        entitiesStore.addReferredEntity(workspaceEntity);
        // Records the root as referring to the new workspace entity, in addition to the workspace
        // entity's own registration on the line above.
        entitiesStore.addReferredEntity(entity, workspaceEntity);
        createHierarchyObject(workspaceEntity,null);
    }

    @Override
    public boolean hideExternalEntity(AtlasEntity entity) {
        if (!isHiveWorkspaceEnabled) {
            return true;
        }

        if (entity.getTypeName().equals(TypesManager.SUMMARY_STORE_CONNECTION)){
            return true;
        }

        return false;
    }

    @Override
    protected void handleEmptyType(ProfiledObject profiledObject, AtlasEntityId parentEntity, String objectName) throws MIRException {
        AtlasTypeDef hiveTypeDef = new AtlasTypeDef(objectName, objectName, null, null, null);
        hiveTypeDef.setSkipEntity(true);
        AtlasEntity entity = new AtlasEntity(profiledObject, parentEntity, hiveTypeDef,  objectName, false, false);
        entitiesStore.addProcessedEntity(entity);
    }

    /**
     * Maps an external entity's resolved qualified name to the type of the entity it was resolved
     * to. createRelationshipEntity reads it so that relationship ends carry that type instead of
     * the placeholder type.
     */
    Map<String, String> qnToExternalTypesMap = new HashMap<>();

    @Override
    protected void processExternalEntity(AtlasEntity entity, ProfiledObject profiledObject) throws MIRException {
        // Without the workspace flag, the entity is only flagged as unsupported. validateLink and
        // processLineage later drop links that touch a flagged entity.
        if (!isHiveWorkspaceEnabled) {
            entity.setIsUnsuportedExternalEntity(true);
            return;
        }

        ExternalEntityMaker externalEntityMaker = externalMakersFactory.createExternalEntitiesMaker(entity, profiledObject);
        // When no maker fits, the entity keeps its own qualified name and nothing is recorded in
        // the map.
        if (externalEntityMaker == null) return;
        AtlasEntity foundEntity = externalEntityMaker.buildExternalEntity();
        entity.setQualifiedName(foundEntity.getQualifiedName());
        qnToExternalTypesMap.put(entity.getQualifiedName(), foundEntity.getTypeName());
    }

    @Override
    protected void postProcessAttributes(Map attributes, AtlasEntity entity) {
        // Only storage descriptor types are checked, so only they get a default for compressed.
        if (!entity.getTypeName().contains("_storagedesc")) {
            return;
        }
        checkCompressedAttribute(attributes);
    }



    private void checkCompressedAttribute(Map attributes) {
        // A missing or empty compressed value becomes "false". Any other value is kept as it is.
        Object value = attributes.get(COMPRESSED);
        if (value == null || value.toString().isEmpty()) {
            attributes.put(COMPRESSED, "false");
        }
    }

    @Override
    protected void processAttribute(ProfiledAttribute originalProfiledAttribute, Map attributes, AtlasTypeDef entityDef, ProfiledObject profiledObject) {
        // Attributes are filtered before copying. parameters is always dropped, and dates are
        // formatted only when non-empty and not starting with "1970-", so zero timestamps are left
        // out. The listed optional attributes are skipped when null or empty. Every other value is
        // copied only if the type defines that attribute.
        String attrName = getAttributeName(originalProfiledAttribute, entityDef);
        String attrValue = originalProfiledAttribute.getValue();
        if ("parameters".equals(attrName)) {
            return;
        } else if ("createTime".equals(attrName) || "modifiedTime".equals(attrName)) {
            if (attrValue != null && !attrValue.isEmpty() && !attrValue.startsWith("1970-")) {
                formatDate(attributes, attrName, attrValue);
            }
            return;
        } else if (("".equals(attrValue) || attrValue == null) && ("lastAccessTime".equals(attrName)
                || "retention".equals(attrName)
                || "tableType".equals(attrName)
                || "ownerType".equals(attrName)
                || "ownerName".equals(attrName)
                || "numBuckets".equals(attrName))) {
            return;
        }
        if (entityDef.hasAttribute(attrName)) {
            attributes.put(attrName, attrValue);
        }
    }

    @Override
    protected void processLineage(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, LineageProfileLink link) throws MIRException {
        // Links that fail validation are ignored. Direct lineage with the workspace flag on
        // becomes a plain relationship instead of a process.
        if (!validateLink(sourceEntity, destinationEntity)) return;

        if (isDirectLineage(sourceEntity, destinationEntity) && isHiveWorkspaceEnabled) {
            createRelationshipEntity(sourceEntity, destinationEntity, typesManager.getDirectLineageRelationName(), link);
            return;
        }

        if  (!isHiveWorkspaceEnabled && (sourceEntity.isUnsupportedExternalEntity() || destinationEntity.isUnsupportedExternalEntity())) {
            return;
        }

        String sourceType = sourceEntity.getTypeName();
        String destType = destinationEntity.getTypeName();

        String sourceQualifiedName = sourceEntity.getQualifiedName();
        String destQualifiedName = destinationEntity.getQualifiedName();
        // Used for the default process id and the default qualified name. For example:
        // "db.t1@h[hive_table]->db.t2@h[hive_table]".
        String description = sourceQualifiedName + '[' + sourceType + "]->" + destQualifiedName + '[' + destType + ']';
        String processName = "process>";
        String processId = processName + description.hashCode();
        String queryText = null;
        String[] linkExpressionsAttributes = link.getParentLinkExpressions();
        if (linkExpressionsAttributes != null && linkExpressionsAttributes.length > 0) {
            queryText = String.join(PARAMETERS_DELIMITER, linkExpressionsAttributes);
            // When there is query text, the id depends only on the destination and the query.
            // Links into the same destination with the same expressions therefore share one
            // process entity.
            processId = processName + destQualifiedName + queryText.hashCode();
        }
        ProfiledObject databaseOperation = link.getDatabaseOperation();
        if (databaseOperation != null) {
            // A link that carries a database operation gets that operation's object id appended,
            // which separates processes that would otherwise share an id.
            processId += processName + destQualifiedName + databaseOperation.getObjectDefinition().getObjectId();
        }

        processId = overrideProcessId(sourceEntity, destinationEntity, processId);
        // If a process with this id already exists, it is reused. Only its column mappings grow,
        // and no new process is created.
        AtlasEntityId lineageEntity = entitiesStore.getProcessedEntity(processId);
        AtlasEntity processEntity;
        if (lineageEntity == null) {
            processEntity = new AtlasEntity(processId, "Process", description,  false, false);
            // Defaults to an md5 of the description, or of the query text when there is one.
            // postProcessLineage may replace it afterwards.
            processEntity.setQualifiedName(md5Encode(description));
            if (queryText != null) {
                processEntity.addAttribute("query", queryText);
                processEntity.setQualifiedName(md5Encode(queryText));
            }
            postProcessLineage(processEntity, sourceEntity, destinationEntity, link);
        }else {
            processEntity = lineageEntity.getEntity();
        }
        // Column mappings are added on every call, even when the entity pair has been seen before.
        addColumnMappingsAttribute(processEntity, sourceQualifiedName, destQualifiedName, link);

        // Only the first link between the same two entity guids creates lineage relations. Later
        // links stop after adding their column mappings.
        String entitiesLink = sourceEntity.getGuid() + ":" + destinationEntity.getGuid();
        if (processedLineageClassifierMaps.contains(entitiesLink)) {
            return;
        }
        processedLineageClassifierMaps.add(entitiesLink);

        createLineageRelationsForProcess(sourceEntity, destinationEntity, processEntity, sourceQualifiedName, destQualifiedName, link);

    }

    @Override
    protected void postProcessLineage(AtlasEntity processEntity, AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, LineageProfileLink link) throws MIRException {
        String sourceType = sourceEntity.getTypeName();
        String destType = destinationEntity.getTypeName();
        Map attributes = processEntity.getAttributes();
        attributes.put("queryText", "");
        processEntity.setTypeName(TypesManager.PROCESS);
        sourceEntity.setEntity(checkExternalEntity(sourceEntity.getEntity(), link.getSourceNode()));
        destinationEntity.setEntity(checkExternalEntity(destinationEntity.getEntity(), link.getDestinationNode()));
        if (sourceEntity.isUnsupportedExternalEntity() || destinationEntity.isUnsupportedExternalEntity()) {
            return;
        }
        processEntity.setQualifiedName(sourceEntity.getQualifiedName() + "->" + destinationEntity.getQualifiedName());
        processEntity.setName(processEntity.getQualifiedName());
        AtlasEntity view = null;
        if (sourceType.equals(TypesManager.VIEW)) {
            view = sourceEntity.getEntity();
        }
        // When both ends are views, or both are tables, the destination wins.
        if (destType.equals(TypesManager.VIEW)) {
            view = destinationEntity.getEntity();
        }
        AtlasEntity table = null;
        if (sourceType.equals(TypesManager.TABLE)) {
            table = sourceEntity.getEntity();
        }
        if (destType.equals(TypesManager.TABLE)) {
            table = destinationEntity.getEntity();
        }

        // Attributes that can't be filled from the profile get placeholder values, and times
        // default to 0.
        processEntity.addAttribute("operationType", "CREATETABLE");
        processEntity.addAttribute("queryPlan", "Not Supported");
        processEntity.addAttribute("userName", "Not Supported");
        processEntity.addAttribute("queryId", "Not Supported");
        processEntity.addAttribute("endTime", 0);
        processEntity.addAttribute("startTime", 0);
        if (table != null) {
            // Both start and end time are copied from the table's createTime, when it has one.
            if ( table.getAttributes().get("createTime") != null) {
                processEntity.addAttribute("endTime", table.getAttributes().get("createTime"));
                processEntity.addAttribute("startTime", table.getAttributes().get("createTime"));
            }
        }

        removeQueryAttribute(processEntity);

        // Without a view, the process is added as a root payload entity and keeps the PROCESS
        // type.
        if (view == null) {
            entitiesStore.addRootPayloadEntity(processEntity);
            return;
        }
        // With a view, the process is converted into the view-query type with the name "query" and
        // the qualified name "<view>:query". It is then attached to the view through an
        // aggregation link that carries no profile data.
        processEntity.changeTypeDef(typesManager.getTypeDefsStore().getTypeDef(TypesManager.VIEW_QUERY));
        attributes.put("name", "query");
        processEntity.setQualifiedName(view.getQualifiedName() + ":query");
        addLinkToRelationshipAttributes(view, processEntity, new AggregationProfileLink( null, null,  null, null));

        entitiesStore.addReferredEntity(processEntity, view);
    }

    private AtlasEntity checkExternalEntity(AtlasEntity inputEntity, ProfiledObject profiledObject) throws MIRException {
        // Entities that are not external are returned unchanged. An external entity with no
        // fitting maker is also returned as it is.
        if (!inputEntity.isExternal()) {
            return inputEntity;
        }
        ExternalEntityMaker externalEntityMaker = externalMakersFactory.createExternalEntitiesMaker(inputEntity, profiledObject);
        if (externalEntityMaker == null) return inputEntity;
        return externalEntityMaker.buildExternalEntity();
    }

    @Override
    protected void createRelationshipEntity(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity, String relationshipName, ProfileLink link) throws MIRException {
        ProfileLink.LINK_TYPE linkType = link.getLinkType();
        // Only data lineage links are handled here. All other link types go to the inherited
        // implementation.
        if (!linkType.equals(ProfileLink.LINK_TYPE.DATA_LINEAGE)) {
            super.createRelationshipEntity(sourceEntity, destinationEntity, relationshipName, link);
            return;
        }
        String fromEntityType = String.valueOf(sourceEntity.getTypeName());
        String sourceQualifiedName = sourceEntity.getQualifiedName();

        String destEndType = destinationEntity.getTypeName();
        String destQualifiedName = destinationEntity.getQualifiedName();
        String relIdentity = typesManager.getRelDefIdentity(fromEntityType, destEndType, linkType);
        // For example, source "a@h" and destination "b@h" with identity R give the flow id
        // "a@h:b@h:R".
        String destinationFlowId = sourceQualifiedName + ":" + destQualifiedName + ":" + relIdentity;
        AtlasRelationshipDef relationshipTypeDef = typesManager.getTypeDefsStore().getRelationshipTypeDef(relIdentity);
        // Stops only when there is neither a relationship definition nor a relationship name.
        if (relationshipTypeDef == null  && relationshipName == null) {
            return;
        }
        AtlasEntityId parentEntity = sourceEntity;
        AtlasEntityId childEntity = destinationEntity;
        ProfiledObject firstNode = link.getSourceNode();
        ProfiledObject firstEndConnector = link.getDestinationNode();
        // Replaces the entity held by each id with its resolved external entity. This changes the
        // caller's ids as well.
        parentEntity.setEntity(checkExternalEntity(sourceEntity.getEntity(), firstNode));
        childEntity.setEntity(checkExternalEntity(destinationEntity.getEntity(), firstEndConnector));
        if (parentEntity.isUnsupportedExternalEntity() || childEntity.isUnsupportedExternalEntity()) {
            return;
        }

        AtlasRelationshipEntity relationshipEntity = new AtlasRelationshipEntity(destinationFlowId, relationshipName, relationshipTypeDef,
                qnToExternalTypesMap.getOrDefault(sourceQualifiedName, fromEntityType), qnToExternalTypesMap.getOrDefault(destQualifiedName, destEndType), sourceQualifiedName, destQualifiedName);
        entitiesStore.addRelationshipEntity(relationshipEntity);
    }

    private void createHiveStorageDescEntity(AtlasEntity atlasEntity, ProfiledObject profiledObject) throws MIRException {
        // Builds the storage descriptor entity for a table or view. For example, qualified name
        // "db.t1@h" gives "db.t1@h_storage". The storage attributes are copied onto the new entity
        // and removed from the table.
        Map attributes = atlasEntity.getAttributes();
        String name = atlasEntity.getName();
        String entityType = atlasEntity.getTypeName();
        String qualifiedName = atlasEntity.getQualifiedName();

        qualifiedName = qualifiedName + STORAGE_DESCRIPTOR_NAME;
        String storageDescEntityId = AtlasEntity.getObjectIdentity(profiledObject) + STORAGE_DESCRIPTOR_NAME;
        AtlasEntity modelStorageDescEntity = new AtlasEntity(storageDescEntityId, TypesManager.STORAGEDESC,  name + STORAGE_DESCRIPTOR_NAME, false, false);
        // Registers the storage descriptor as referred by its table, whether or not a relationship
        // definition is found below.
        entitiesStore.addReferredEntity(modelStorageDescEntity, atlasEntity);

        Map newAttributes = modelStorageDescEntity.getAttributes();
        modelStorageDescEntity.setQualifiedName(qualifiedName);
        modelStorageDescEntity.setName(name + STORAGE_DESCRIPTOR_NAME);

        ProfiledAttribute[] profiledAttributes = currentProfiler.getAttributes(profiledObject);
        addStorageDescAttributes(newAttributes, profiledAttributes);
        checkCompressedAttribute(newAttributes);
        // Removes the storage attributes from the table so they appear only on the descriptor
        // entity.
        attributes.keySet().removeIf(a -> HiveTypesManager.isStorageDescAttribute((String) a));

        String relIdentity = typesManager.getRelDefIdentity(entityType, TypesManager.STORAGEDESC, ProfileLink.LINK_TYPE.AGGREGATION);
        AtlasRelationshipDef relationshipTypeDef = typesManager.getTypeDefsStore().getRelationshipTypeDef(relIdentity);
        // With no aggregation relationship definition, the descriptor stays registered but has no
        // link from the table.
        if (relationshipTypeDef == null) {
            return;
        }

        Map endDef1 = relationshipTypeDef.getEndDef1();
        // The link on the table uses the relationship's first end name and cardinality.
        addAggregationLinkToSrcEntity((String)endDef1.get("name"),
                TypesManager.Cardinality.valueOf((String)endDef1.get("cardinality")),atlasEntity, modelStorageDescEntity, String.valueOf(modelStorageDescEntity.getGuid()),qualifiedName);
    }

    protected void addStorageDescAttributes(Map newAttributes, ProfiledAttribute[] profiledAttributes) {
        // Does nothing for a null array. Matching attributes are keyed by the property name found
        // for the display name with its first "StorageDesc" removed.
        if (profiledAttributes == null) {
            return;
        }

        for (ProfiledAttribute profiledAttribute : profiledAttributes) {
            if (HiveTypesManager.isStorageDescAttribute(profiledAttribute.getDisplayName().toLowerCase())) {
                String originalProfiledAttribute = typesManager.getProfilePropertyName(profiledAttribute.getDisplayName().replaceFirst("StorageDesc", ""));
                Object value = profiledAttribute.getValue();
                if (value == null) {
                    value = "";
                }
                // An empty bucket count is left out instead of being stored as "".
                if (("".equals(value) || value == null) && "numBuckets".equals(originalProfiledAttribute)) {
                    continue;
                }
                // The serialization library becomes a nested serde object, whose type name is the
                // lowercased service type plus "_serde".
                if ("serdeInfoSerializationLib".equals(originalProfiledAttribute)) {
                    originalProfiledAttribute = "serdeInfo";
                    Map<String, Object> serdeMap = new LinkedHashMap<String, Object>();
                    Map serdeAttributes = new LinkedHashMap<String, Object>();
                    serdeAttributes.put("serializationLib", value);
                    serdeMap.put("typeName", typesManager.getCurrentServiceType().toLowerCase() + "_serde");
                    serdeMap.put("attributes", serdeAttributes);
                    value = serdeMap;}

                if (COMPRESSED.equals(originalProfiledAttribute)) {
                    // Only the exact value "Yes" maps to "true". Anything else, including "", maps
                    // to "false".
                    value = "Yes".equals(value) ? "true" : "false";
                }

                if ("bucketCols".equals(originalProfiledAttribute) || "sortCols".equals(originalProfiledAttribute)) {
                    String STRING_DELIMITER = ",";

                    // A bracketed list becomes a string list. "[a,b]" gives ["a","b"], while "[]"
                    // splits to one empty piece that is dropped, giving an empty list.
                    String valueWithoutbraces = ((String)value).replace("[", "").replace("]", "");
                    String[] split = valueWithoutbraces.split(STRING_DELIMITER);
                    value = new ArrayList<>();
                    for (String eachVal : split) {
                        if (!eachVal.isEmpty()) {
                            ((ArrayList<String>) value).add(eachVal);
                        }
                    }
                }
                newAttributes.put(originalProfiledAttribute,value);

            }
        }
    }

    protected boolean isDirectLineage(AtlasEntityId sourceEntity, AtlasEntityId destinationEntity) {
        // A link counts as direct when either end is of the delimited file type.
        if (sourceEntity.getTypeName().equals("hive_delimited_file") || destinationEntity.getTypeName().equals("hive_delimited_file")) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean validateLink(ObjectDefinition sourceNodeObjectDefinition, ObjectDefinition endConnectorObjectDefinition) {
        if (sourceNodeObjectDefinition == null || endConnectorObjectDefinition == null) {
            return false;
        }
        AtlasEntityId sourceNodeEntityId = entitiesStore.getProcessedEntity(sourceNodeObjectDefinition);
        AtlasEntityId endConnectorEntityId = entitiesStore.getProcessedEntity(endConnectorObjectDefinition);
        if (sourceNodeEntityId == null) {
            return false;
        }

        if (endConnectorEntityId == null){
            return false;
        }

        if (sourceNodeEntityId.isUnsupportedExternalEntity() || endConnectorEntityId.isUnsupportedExternalEntity()) {
            return false;
        }

        if (!isHiveWorkspaceEnabled && isDirectLineage(sourceNodeEntityId, endConnectorEntityId)) {
            return false;
        }
        return true;
    }
}
