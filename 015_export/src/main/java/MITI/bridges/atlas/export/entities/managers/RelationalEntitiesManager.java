/*
 * Builds qualified names for relational stores under serverName and attaches lineage processes to
 * a parent procedure or view. postProcessEntity names root entities first, then the database
 * entity, which it records in currentDatabase. It names everything else through a
 * FileQualifiedNameBuilder created from that database, so a database must be processed before its
 * contents. postProcessLineage finds a parent for a process, retypes the process to a query type,
 * names it "query" or by an MD5 of its query text, and links it from the parent.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.entities.qualified.FileQualifiedNameBuilder;
import MITI.bridges.atlas.export.entities.qualified.QualifiedNameBuilder;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

public abstract class RelationalEntitiesManager extends EntitiesManager {
    /**
     * Last database-type entity seen. Each qualified-name builder is created from it.
     */
    protected AtlasEntity currentDatabase;

    public RelationalEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
        super(typesManager, profiler, api);
    }

    protected String getDbTypeName() {
        return TypesManager.DATABASE;
    }

    /**
     * Example: server "srv" and database "sales/eu" give "srv/sales%eu". Any "/" in the database
     * name becomes "%", so the name stays one path segment.
     */
    protected boolean setDbEntityQualifiedName(AtlasEntity entity) {
        if (entity.getTypeName().equals(getDbTypeName())) {
            currentDatabase = entity;
            currentDatabase.setQualifiedName(serverName + "/" + currentDatabase.getName().replace("/", "%"));
            return true;
        }

        return false;
    }

    /**
     * A new builder is made on each call, so it always sees the current database.
     */
    protected QualifiedNameBuilder getQualifiedNameBuilder() {
        return new FileQualifiedNameBuilder(currentDatabase);
    }

    @Override
    protected void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId,
                                     ProfiledObject mirObject) throws MIRException {

        if (setRootEntityQualifiedName(atlasEntity, parentEntityId, mirObject)) {
            return;
        }

        if (setDbEntityQualifiedName(atlasEntity)) {
            return;
        }

        QualifiedNameBuilder nameBuilder = getQualifiedNameBuilder();
        String dbQualifiedName = nameBuilder.buildQualifiedName(atlasEntity);
        atlasEntity.setQualifiedName(serverName + "/" + dbQualifiedName);
    }

    @Override
    protected void postProcessLineage(AtlasEntity entity, AtlasEntityId nativeParentEntityId,
                                      AtlasEntityId referredEntityId, LineageProfileLink link) {

        // The entity is registered as referred even when no parent is found. Processing stops
        // there in that case.
        AtlasEntity parentEntity = getProcessParentEntity(entity, nativeParentEntityId, referredEntityId, link);

        entitiesStore.addReferredEntity(entity, parentEntity);

        if (parentEntity == null) return;

        changeProcessTypeDef(entity, parentEntity);
        // "query" is only a default name; setProcessQualifiedName replaces it with the MD5 for
        // non-view, non-stream processes.
        entity.setName("query");
        entity.addParentEntity(parentEntity);
        setProcessQualifiedName(parentEntity, entity);
        addLinkToRelationshipAttributes(parentEntity, entity, new AggregationProfileLink(null,null,null,null));

        // Removed only after setProcessQualifiedName, because that method reads the query text for
        // the MD5.
        removeQueryAttribute(entity);
    }

    protected void setProcessQualifiedName(AtlasEntity parentEntity, AtlasEntity entity) {
        // Qualified name is {parent-qualified-name}/{md5encode({query}).

        String procQualifiedName = parentEntity.getQualifiedName() + "/";

        String procName;

        // View and stream queries always end in "/query", e.g. "srv/db/v1/query". Any other
        // process uses the MD5 of its query attribute as both the last segment and its name.
        if (entity.getTypeName().equals(TypesManager.VIEW_QUERY) || entity.getTypeName().equals(TypesManager.STREAM_QUERY))
            procQualifiedName += "query";
        else {
            procName = (String) entity.getAttributes().get("query");
            var md5 = md5Encode(procName);
            procQualifiedName += md5;

            entity.setName(md5);
        }

        entity.setQualifiedName(procQualifiedName);
    }

    /**
     * Only stored-procedure and view parents change the type; any other parent leaves the process
     * type as it is.
     */
    protected void changeProcessTypeDef(AtlasEntity entity, AtlasEntity parentEntity) {
        if (parentEntity == null) return;

        if (parentEntity.getTypeName().equals(TypesManager.STORED_PROCEDURE))
            entity.changeTypeDef(typesManager.getTypeDefsStore().getTypeDef(TypesManager.STORED_PROCEDURE_QUERY));

        if (parentEntity.getTypeName().equals(TypesManager.VIEW))
            entity.changeTypeDef(typesManager.getTypeDefsStore().getTypeDef(TypesManager.VIEW_QUERY));
    }

    /**
     * Parent priority is the entity already processed for the link's database operation, then a
     * referred procedure or view, then a native-parent procedure or view, else null. Both IDs must
     * be non-null, because their type names are read first.
     */
    protected AtlasEntity getProcessParentEntity(AtlasEntity atlasEntity, AtlasEntityId nativeParentEntityId,
                                                 AtlasEntityId referredEntityId, LineageProfileLink link) {

        String nativeEntityType = nativeParentEntityId.getTypeName();
        String referredEntityType = referredEntityId.getTypeName();
        AtlasEntityId parentId = entitiesStore.getProcessedEntity(link.getDatabaseOperation());

        if (parentId != null) {
            return parentId.getEntity();
        } else if (referredEntityType.equals(TypesManager.STORED_PROCEDURE) || referredEntityType.equals(TypesManager.VIEW)) {
            return referredEntityId.getEntity();
        } else if (nativeEntityType.equals(TypesManager.STORED_PROCEDURE) || nativeEntityType.equals(TypesManager.VIEW)) {
            return nativeParentEntityId.getEntity();
        }

        return  null;
    }
}
