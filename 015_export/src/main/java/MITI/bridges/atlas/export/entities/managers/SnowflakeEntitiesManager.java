/*
 * Adapts the relational manager to Snowflake. Root names are cut at their last slash, every
 * qualified-name segment is encoded, and two attributes get special conversions. Lineage is
 * reshaped around process entities: createLineageRelationsForProcess reuses a process already
 * stored for the same database operation. postProcessLineage sets up a process only the first time
 * an operation is seen and attaches it under the view or stream that getProcessParentEntity picks.
 * Child qualified names are built from the parent's, so parents must be named first.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

import java.util.Map;

/**
 * Entities manager responsible for entity processing specific for Snowflake.
 * This class contain manager for postProcessEntity, processAttribute, changeProcessTypeDef, createLineageRelationsForProcess,
 * getProcessParentEntity, and postProcessLineage.
 */
public class SnowflakeEntitiesManager extends RelationalEntitiesManager
{
    public SnowflakeEntitiesManager( TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api )
    {
        super( typesManager, currentProfiler, api );
    }

    /**
     * Returns the text before the last slash, or the whole name when there is none: "WH/DB" gives
     * "WH" and "a/b/c" gives "a/b".
     */
    private String extractWarehouse ( String name )
    {
        int warehouseEndIndex = name.lastIndexOf( "/" );
        if ( warehouseEndIndex == -1 )
        {
            return name;
        }
        else
        {
            return name.substring( 0, warehouseEndIndex );
        }
    }

    @Override
    public void createHierarchyObject(AtlasEntity bo, AtlasEntity externalObject){
        // Only a hierarchy object with no external object has its name trimmed to the part before
        // the last slash.
        if (externalObject == null){
            bo.setName(extractWarehouse(bo.getName()));
        }
        super.createHierarchyObject(bo, externalObject);
    }

    @Override
    protected void postProcessEntity ( AtlasEntity entity, AtlasEntityId parentEntityId, ProfiledObject profiledObject ) throws MIRException
    {
        String serviceName = typesManager.getCurrentServiceType().toLowerCase();
        String qualifiedName = serviceName + "://";
        String qualifiedNameDelimiter = entity.getQualifiedNameDelimiter();

        // root object case
        if ( parentEntityId == null )
        {
            // The qualified name uses the trimmed and encoded name, while the display name set
            // below is trimmed but not encoded.
            String rootObjectName = extractWarehouse( entity.getName() );

            rootObjectName = NameUtils.encodeName( rootObjectName, entity.getTypeName() );

            qualifiedName += rootObjectName;

            entity.setQualifiedName( qualifiedName );
            // This is recomputed from the untrimmed name rather than reusing rootObjectName, which
            // is already encoded.
            entity.setName( extractWarehouse( entity.getName() ) );
            return;
        }

        //default naming for all the other entities
        String name = entity.getName();
        name = NameUtils.encodeName( name, entity.getTypeName() );
        String parentQualifiedName = parentEntityId.getQualifiedName();
        qualifiedName = parentQualifiedName + "/" + qualifiedNameDelimiter + name;

        entity.setQualifiedName( qualifiedName );
    }

    @Override
    protected void processAttribute ( ProfiledAttribute profiledAttribute, Map values, AtlasTypeDef typeDef,
                                      ProfiledObject object ) throws MIRException
    {
        String attributeName = getAttributeName( profiledAttribute, typeDef );
        String attributeValue = profiledAttribute.getValue();
        // Both special attributes are written here and never reach the base processing.
        if ( "isSecure".equals( attributeName ) )
        {
            // The value is stored as a Boolean that is true only for the exact value "YES", so
            // "yes" or a missing value give false.
            values.put( attributeName, "YES".equals( profiledAttribute.getValue() ) );
        }
        else if ( "modifiedTime".equals( attributeName ) )
        {
            formatDate( values, attributeName, attributeValue );
        }
        else
        {
            super.processAttribute( profiledAttribute, values, typeDef, object );
        }
    }

    @Override
    protected void changeProcessTypeDef ( AtlasEntity process, AtlasEntity connectedEntity )
    {
        // The base change runs first, so for streams the stream-query type def set below replaces
        // whatever the base class chose.
        super.changeProcessTypeDef( process, connectedEntity );
        if ( connectedEntity.getTypeName().equals( TypesManager.STREAM ) )
        {
            //create snowflake_stream_query type definition and replace original type name
            process.changeTypeDef( typesManager.getTypeDefsStore().getTypeDef( TypesManager.STREAM_QUERY ) );
        }
    }

    @Override
    protected void createLineageRelationsForProcess ( AtlasEntityId currentEntityId, AtlasEntityId connectedEntityId, AtlasEntity externalEntity, String connectedEntityType,
                                                      String linkType, LineageProfileLink lineageProfileLink )
    throws MIRException
    {
        //reuse the process entity already created for the same database operation, if any
        AtlasEntity processEntity = null;
        // Entries are keyed by database operation, so several lineage links of one operation share
        // a single process entity.
        AtlasEntityId processEntityId = entitiesStore.getProcessedEntity( lineageProfileLink.getDatabaseOperation() );
        if ( processEntityId != null )
        {
            processEntity = processEntityId.getEntity();
        }

        // When no process is stored for the operation, the given external entity is passed through
        // unchanged.
        super.createLineageRelationsForProcess( currentEntityId, connectedEntityId, processEntity != null ? processEntity : externalEntity,
                                                connectedEntityType, linkType, lineageProfileLink );
    }

    @Override
    protected void postProcessLineage ( AtlasEntity entity, AtlasEntityId currentEntityId,
                                        AtlasEntityId connectedEntityId, LineageProfileLink lineageProfileLink )
    {
        AtlasEntity processedEntity = getProcessParentEntity( entity, currentEntityId, connectedEntityId, lineageProfileLink );
        // A stored entity for this operation means an earlier link already set up the process, so
        // none of the steps below are repeated.
        AtlasEntityId supportEntityId = entitiesStore.getProcessedEntity( lineageProfileLink.getDatabaseOperation() );
        boolean mergingProcess = supportEntityId != null;
        if ( mergingProcess )
        {
            return;
        }

        // adding the new process to the referredEntities.
        entitiesStore.addReferredEntity( entity, processedEntity );

        // With no view or stream parent, the process is still recorded as referred but gets no
        // type change, name, parent or link.
        if ( processedEntity == null )
        {
            return;
        }

        changeProcessTypeDef( entity, processedEntity );

        // Every process that has a parent gets the fixed name "query".
        entity.setName( "query" );
        entity.addParentEntity( processedEntity );

        setProcessQualifiedName( processedEntity, entity );

        // linking the process to its parent entity in the relationshipAttributes.
        addLinkToRelationshipAttributes( processedEntity, entity, new AggregationProfileLink( null, null, null, null ) );

        // This runs last, after the qualified name and the parent link have been set.
        removeQueryAttribute( entity );
    }

    @Override
    protected AtlasEntity getProcessParentEntity ( AtlasEntity externalEntity, AtlasEntityId currentEntityId, AtlasEntityId connectedEntityId, LineageProfileLink lineageProfileLink )
    {
        String currentEntityType = currentEntityId.getTypeName();
        String connectedType = connectedEntityId.getTypeName();
        AtlasEntity parentEntity = null;

        // case where the parent is based on the target object.
        if ( connectedType.equals( TypesManager.VIEW ) || connectedType.equals( TypesManager.STREAM ) )
        {
            // A view or stream target takes priority over the current object, so for a link
            // between two views the connected one becomes the parent.
            parentEntity = connectedEntityId.getEntity();

        }
        // case where the parent is based on the current processed object, if it is a view or a stream.
        else if ( currentEntityType.equals( TypesManager.VIEW ) || currentEntityType.equals( TypesManager.STREAM ) )
        {
            parentEntity = currentEntityId.getEntity();

        }
        // The result is null when neither side is a view or a stream.
        return parentEntity;
    }

    @Override
    public boolean hideExternalEntity ( AtlasEntity externalEntity )
    {
        // all external entities are hidden for Snowflake
        return true;
    }
}
