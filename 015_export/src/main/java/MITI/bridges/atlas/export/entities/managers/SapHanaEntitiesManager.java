package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

/**
 * Entities manager responsible for entity processing specific for SAP Hana.
 * Handle the export process + none lineage relationships
 * <p>
 */
public class SapHanaEntitiesManager extends RelationalEntitiesManager
{
    public SapHanaEntitiesManager( TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api )
    {
        super( typesManager, currentProfiler, api );
    }

    @Override
    protected void postProcessEntity ( AtlasEntity entity, AtlasEntityId parentEntityId, ProfiledObject profiledObject ) throws MIRException
    {
        // Qualified names are built top-down. Children append to the parent's already-set
        // qualified name, so a parent must be post-processed before its children.
        String serviceName = typesManager.getCurrentServiceType().toLowerCase();
        String qualifiedName = serviceName + "://";
        String qualifiedNameDelimiter = entity.getQualifiedNameDelimiter();

        // root object case
        if ( parentEntityId == null )
        {
            String rootObjectName = entity.getName();
            // Encoding here depends on the API setting, unlike the Snowflake and Tableau managers,
            // which always encode.
            if ( api.isEncodeQualifiedName() )
            {
                rootObjectName = NameUtils.encodeName( rootObjectName, entity.getTypeName() );
            }

            qualifiedName += rootObjectName;
            entity.setQualifiedName( qualifiedName );
            return;
        }

        String name = entity.getName();
        if ( api.isEncodeQualifiedName() )
        {
            name = NameUtils.encodeName( name, entity.getTypeName() );
        }
        String parentQualifiedName = parentEntityId.getQualifiedName();
        qualifiedName = parentQualifiedName + "/" + qualifiedNameDelimiter + name;

        entity.setQualifiedName( qualifiedName );
    }

    /**
     * Every external entity is hidden, whatever its type.
     */
    @Override
    public boolean hideExternalEntity ( AtlasEntity externalEntity )
    {
        // all external entities are hidden for SAP Hana
        return true;
    }

    /**
     * Overriding to ignore lineage connection specific for SAP Hana.
     *
     * @param currentEntityId
     * @param connectedEntityId
     * @param externalEntity
     * @param connectedEntityType
     * @param linkType
     * @param lineageProfileLink
     * @throws MIRException
     */
    @Override
    protected void createLineageRelationsForProcess ( AtlasEntityId currentEntityId, AtlasEntityId connectedEntityId,
                                                      AtlasEntity externalEntity,
                                                      String connectedEntityType, String linkType, LineageProfileLink lineageProfileLink ) throws MIRException
    {
        // disabling lineage relations processing for SAP Hana
    }

    /**
     * Overriding to skip lineage processing for SAP Hana.
     *
     * @param entityParentId
     * @param entityId
     * @param lineageProfileLink
     * @throws MIRException
     */
    @Override
    protected void processLineage ( AtlasEntityId entityParentId, AtlasEntityId entityId, LineageProfileLink lineageProfileLink ) throws MIRException
    {
        // disabling lineage processing for SAP Hana
    }
}
