/*
 * Exports BW-style metadata. Groups, store contents, runtimes and models produce no entities;
 * skippedToParentsBW records, for each skipped object, the object it stands under. Aggregation and
 * reference links that pass through a skipped object are redirected to that recorded object, so
 * the aggregation link into a skipped object must be seen before links leaving it. Entity names
 * come from the last bracketed part of physicalName. Relationship attribute names are mapped onto
 * shared interface names, and key-field links on data store objects are also collected under
 * primary_key_fields. The lineage process hooks do nothing.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.common.GenericUtils;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.MIRTypeDefUtil;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class SapBWEntitiesManager extends EntitiesManager {

    /**
     * Names with no entry pass through unchanged by relationshipAttributesNameMap. For example,
     * "key_figures" maps to "attributes" and "info_cube" to "info_provider".
     */
    final Map<String, String> relAttrsInterfaceMap = new LinkedHashMap<>();

    private String primaryKeyFields = "primary_key_fields";
    private String keyField = "keyField";

    public SapBWEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
        super(typesManager, profiler, api);

        relAttrsInterfaceMap.put("characteristics", "attributes");
        relAttrsInterfaceMap.put("currencies", "attributes");
        relAttrsInterfaceMap.put("data_packet_characteristics", "attributes");
        relAttrsInterfaceMap.put("fields", "attributes");
        relAttrsInterfaceMap.put("key_figures", "attributes");
        relAttrsInterfaceMap.put("navigation_attributes", "attributes");
        relAttrsInterfaceMap.put("time_characteristics", "attributes");
        relAttrsInterfaceMap.put("unit_of_measurements", "attributes");
        relAttrsInterfaceMap.put("dimensions", "dimensions");
        relAttrsInterfaceMap.put("time_dimensions", "dimensions");
        relAttrsInterfaceMap.put("aggregate_cube", "info_provider");
        relAttrsInterfaceMap.put("info_cube", "info_provider");
        relAttrsInterfaceMap.put("hybrid_provider", "info_provider");
        relAttrsInterfaceMap.put("multi_provider", "info_provider");
    }

    @Override
    protected boolean shouldSkip(ProfiledObject mirObject) {
        // skip groups, store contents, runtimes and models
        if (MIRTypeDefUtil.isGroup(mirObject.getObjectDefinition()) ||
                MIRTypeDefUtil.isStoreContent(mirObject) ||
                MIRTypeDefUtil.isRuntime(mirObject) ||
                MIRTypeDefUtil.isModel(mirObject)) {
            return true;
        }
        return false;
    }

    // store original destination FOR EACH SOURCE
    final TreeMap<String, ObjectDefinition> skippedToParentsBW = new TreeMap();

    @Override
    protected void processReferenceLinks(ProfiledObject linkSrcObject, ProfiledObject linkDestObject, ProfileLink link) throws MIRException {
        // a group source is replaced by the object recorded for it
        if (MIRTypeDefUtil.isGroup(linkSrcObject.getObjectDefinition())){
            // A group produces no entity, so the relationship starts from the object recorded for
            // that group.
            ObjectDefinition originalObjectDefinition = skippedToParentsBW.get(getPureObjectId(linkSrcObject));
            createRelationshipEntity(originalObjectDefinition, linkDestObject.getObjectDefinition(), link);
        }else {
            createRelationshipEntity(linkSrcObject.getObjectDefinition(), linkDestObject.getObjectDefinition(), link);
        }
    }

    /**
     * Object identifier string for a profiled object, used as the key into skippedToParentsBW.
     */
    private String getPureObjectId(ProfiledObject linkSrcObject) {
        return new ObjectIdentifier(linkSrcObject.getObjectDefinition()).toString();
    }

    @Override
    protected void processAggregationLinks(ProfiledObject linkSrcObject, ProfiledObject linkDestObject, ProfileLink link) throws MIRException {
        // A link into a skipped object only records a mapping and creates no entity. Example: top
        // T holds group G, so map[G]=T. G holds model M, so map[M]=map[G]=T. A table under M is
        // then created under T.
        if (linkDestObject != null && shouldSkip(linkDestObject)){ // linkDestObject is null for 1st aggregation link from TOP

            ObjectDefinition originalSrcObjectDefinition = linkSrcObject.getObjectDefinition();
            if (MIRTypeDefUtil.isModel(linkDestObject)) { // Models are not correct as first parent, we keep here it's parent
                originalSrcObjectDefinition = skippedToParentsBW.get(getPureObjectId(linkSrcObject)); // model wants it's own parent
            }
            // let's see, maybe we'll need aggregation link to this kind of object further
            skippedToParentsBW.put(getPureObjectId(linkDestObject), originalSrcObjectDefinition);
            return;
        }

        boolean isStoreModel = MIRTypeDefUtil.isStoreConnectionModel(linkDestObject, currentProfiler);

        ObjectDefinition originalSrcObjectDefinition;
        originalSrcObjectDefinition = null;
        // With no source the entity is created with a null parent definition.
        if (linkSrcObject == null){
            createEntity(originalSrcObjectDefinition, linkDestObject, isStoreModel);
        } else{
            // default behaviour
            originalSrcObjectDefinition = linkSrcObject.getObjectDefinition();

            if (shouldSkip(linkSrcObject)){
                // we have aggregation link from that object
                originalSrcObjectDefinition = skippedToParentsBW.get(getPureObjectId(linkSrcObject));
                // With no recorded parent the entity is created under the skipped object's own
                // definition. Otherwise it goes under the recorded one, and the skipped object is
                // passed as well.
                if(originalSrcObjectDefinition == null){
                    // we do not have aggregation link from that object
                    // we display orphaned entity
                    originalSrcObjectDefinition = linkSrcObject.getObjectDefinition();
                    createEntity(originalSrcObjectDefinition, linkDestObject, isStoreModel);
                }else{
                    // we have aggregation link from that object
                    createEntity(originalSrcObjectDefinition, linkDestObject, isStoreModel, linkSrcObject);

                }
            } else {
                createEntity(originalSrcObjectDefinition, linkDestObject, isStoreModel);
            }

        }
        // The aggregation attributes use the redirected source definition chosen above.
        addAggregationRelationshipAttributes(originalSrcObjectDefinition, linkDestObject.getObjectDefinition(), link);
    }

    @Override
    protected void processAttribute(ProfiledAttribute attr, Map gmtMap, AtlasTypeDef typeDef, ProfiledObject srcObject) throws MIRException {
        String attrName = getAttributeName(attr, typeDef);
        String attrValue = attr.getValue();

        // friendly bw export
        // some attributes are empty, we should avoid displaying them
        if(isEmptyAttribute("functionModule", attrName, attrValue)) return;
        if(isEmptyAttribute("classforWriteInterface", attrName, attrValue)) return;
        if(isEmptyAttribute("transferRoutine", attrName, attrValue)) return;

        super.processAttribute(attr, gmtMap, typeDef, srcObject);
    }

    private boolean isEmptyAttribute(String expectedName, String attrName, String attrValue){
        return expectedName.equals(attrName) && "".equals(attrValue);
    }

    @Override
    protected void resetLeafNoNLeafAttributes(AtlasEntity entity) {
        // info providers are non-leaf entities
        String typeName = entity.getTypeName();
        // Only these four provider types are forced to non-leaf; other entities keep their leaf
        // flags.
        if (typeName.equals(TypesManager.INFO_CUBE) || typeName.equals(TypesManager.AGGREGATE_CUBE) ||
                typeName.equals(TypesManager.HYBRID_PROVIDER) || typeName.equals(TypesManager.MULTI_PROVIDER) ) {
            entity.setIsLeaf(false);
            entity.setIsNoNLeaf(true);
        }
    }

    @Override
    protected String relationshipAttributesNameMap(String relationshipName) {
        return relAttrsInterfaceMap.getOrDefault(relationshipName, relationshipName);
    }

    /**
     * A source of type INFO_OBJECT always uses "object_types", whatever the relationship name.
     */
    protected String relationshipAttributesNameMap(String relationshipName, boolean isInfoObject) {
        if (isInfoObject) {
            return "object_types";
        }
        return relAttrsInterfaceMap.getOrDefault(relationshipName, relationshipName);

    }

    /**
     * Needs a non-empty array, or the index is out of range.
     */
    protected <T> T lastIndexElement(T[] array){
        return array[array.length -1];
    }

    /**
     * Example: "ZSALES [0CUSTOMER] x" is cut at the first "]" to "ZSALES [0CUSTOMER"; the part
     * after the last "[" is "0CUSTOMER". A name without brackets is returned whole.
     */
    protected String getNameInsideSquareBracket(String originalName) {
        String[] openBracketsSplit = originalName.split("]")[0].split("\\[");
        return lastIndexElement(openBracketsSplit);
    }

    protected void setNonRootEntityQualifiedName(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) {
        String qualifiedNameDelimiter = atlasEntity.getQualifiedNameDelimiter(false);
        String originalName = atlasEntity.getName();
        String physicalName = (String)atlasEntity.getAttributes().getOrDefault("physicalName", originalName);
        String name = getNameInsideSquareBracket(physicalName).replace("/","%");  // slashes are not allowed in qualifiedNames
        String scheme = parentEntityId.getQualifiedName();

        if (qualifiedNameDelimiter.length() > 1) {
            atlasEntity.setQualifiedName(scheme + "/" + qualifiedNameDelimiter + name);
        } else {
            atlasEntity.setQualifiedName(scheme + qualifiedNameDelimiter + name);
        }
    }

    @Override
    protected void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException {
        if (setRootEntityQualifiedName(atlasEntity, parentEntityId, mirObject)) {
            return;
        }

        setNonRootEntityQualifiedName(atlasEntity, parentEntityId, mirObject);


        // The display name is the bracketed part with any "/" kept. Only the qualified name had
        // "/" replaced by "%".
        String physicalName = (String)atlasEntity.getAttributes().getOrDefault("physicalName", atlasEntity.getName());

        String extractedName = getNameInsideSquareBracket(physicalName);

        atlasEntity.setName(extractedName);
    }

    @Override
    protected void triggerEntitiesFlush(boolean isModelStore, AtlasEntity atlasEntity,
                                        ProfiledObject rootObject, boolean isTop) {
        // Flushes only for a top-level entity of a model store whose root is neither a model nor a
        // group.
        if(isModelStore && isTop && !MIRTypeDefUtil.isModel(rootObject) && !MIRTypeDefUtil.isGroup(rootObject.getObjectDefinition()))
            entitiesStore.printEntities(false, atlasEntity, true);
    }

    @Override
    protected void addAggregationLinkToSrcEntity(String rName, TypesManager.Cardinality cardinality, AtlasEntity atlasEntity, AtlasEntity relationshipEntity, String destEntityGuid, String destQualifiedName) {
        // The link reference carries the target type, GUID and qualified name, the last as a
        // unique attribute.
        if (skipSrcAggregationLink(atlasEntity, relationshipEntity)) return;

        Map attrsMap = atlasEntity.getRelationshipAttributes();

        Map linkRef = new LinkedHashMap();
        final Map uniqueAttrsMap = new LinkedHashMap();

        uniqueAttrsMap.put("qualifiedName", destQualifiedName);

        linkRef.put("typeName", relationshipEntity.getTypeName());
        linkRef.put("guid", destEntityGuid);
        linkRef.put("uniqueAttributes", uniqueAttrsMap);

        String relationshipAttributeName = relationshipAttributesNameMap(rName, atlasEntity.getTypeName().equals(TypesManager.INFO_OBJECT));



        if (cardinality.equals(TypesManager.Cardinality.SET) || cardinality.equals(TypesManager.Cardinality.LIST)) {
            ArrayList relationshipAttrArr = GenericUtils.getOrCreateArrayProperty(attrsMap, relationshipAttributeName);
            // The list is put back under its name, so a newly created list is kept in the map.
            attrsMap.put(relationshipAttributeName, relationshipAttrArr);
            relationshipAttrArr.add(linkRef);

            // if there is a KeyField in the relationship entity
            if (relationshipEntity.getAttributes().get(keyField) != null) {
                ArrayList keyArr = new ArrayList();
                keyArr.add(TypesManager.DATA_STORE_OBJECT);
                keyArr.add(TypesManager.ADVANCED_DATA_STORE_OBJECT);
                // if DSO|ADO and keyOrField is true
                if (keyArr.contains(atlasEntity.getTypeName()) && relationshipEntity.getAttributes().get(keyField).toString().toLowerCase().equals("true")) {
                    ArrayList primaryKeyFArr = GenericUtils.getOrCreateArrayProperty(attrsMap, primaryKeyFields);
                    attrsMap.put(primaryKeyFields, primaryKeyFArr);
                    primaryKeyFArr.add(linkRef);
                }
                relationshipEntity.getAttributes().remove(keyField);
            }
        } else {
            // For single cardinality a later link under the same name replaces the earlier one.
            attrsMap.put(relationshipAttributeName, linkRef);
        }
    }

    @Override
    protected void createLineageRelationsForProcess(AtlasEntityId entityId, AtlasEntityId parentEntityId, AtlasEntity relEntity, String linkName, String additionalLinkName, LineageProfileLink link) throws MIRException {
        // Not available for this bridge
    }

    @Override
    protected void postProcessLineage(AtlasEntity entity, AtlasEntityId nativeParentEntityId, AtlasEntityId referredEntityId, LineageProfileLink link) throws MIRException {
        // Not applicable for this bridge
    }
}
