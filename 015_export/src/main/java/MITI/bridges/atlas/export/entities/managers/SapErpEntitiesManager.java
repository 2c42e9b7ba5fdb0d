/*
 * Builds SAP ERP qualified names and filters relationships on top of the relational manager.
 * postProcessEntity keeps the entity of type code 2 in rootModelEntity and uses its name as a
 * prefix for later type-0 entities, so that entity must be processed before any type-0 entity.
 * createRelationshipEntity drops two kinds of links and passes all others to the base class.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ReferenceProfileLink;

/**
 * Entities manager responsible for entity processing specific for SAP ERP.
 * <p>
 */
public class SapErpEntitiesManager extends RelationalEntitiesManager
{
    public SapErpEntitiesManager( TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api )
    {
        super( typesManager, currentProfiler, api );
    }

    /**
     * State shared between calls: it is set by a type-2 entity and read when naming type-0
     * entities.
     */
    AtlasEntity rootModelEntity = null;

    @Override
    protected void postProcessEntity ( AtlasEntity entity, AtlasEntityId parentEntityId, ProfiledObject profiledObject ) throws MIRException
    {
        String qualifiedName = null;
        short type = profiledObject.getObjectDefinition().getObjectType();

        // for the root model
        if ( MIR_Object.isInstanceOf( type, (short) 2 ) )
        {
            rootModelEntity = entity;
            qualifiedName = typesManager.getCurrentServiceType().toLowerCase() + "://" + rootModelEntity.getName() + "/";
        }

        // for objects identified by their native id, without its first 5 characters
        if ( MIR_Object.isInstanceOf( type, (short) 0 ) )
        {
            String originalNamePresentation = currentProfiler.getNativeId( profiledObject );
            if ( originalNamePresentation != null )
            {
                // Ids of five characters or fewer are used whole, while "ABCDEFG" becomes "FG".
                if ( originalNamePresentation.length() > 5 )
                {
                    originalNamePresentation = originalNamePresentation.substring( 5 );
                }

                // If an entity matches both type checks, this name replaces the one set in the
                // root branch.
                qualifiedName = typesManager.getCurrentServiceType().toLowerCase() + "://" + rootModelEntity.getName() + "/" +
                                originalNamePresentation;
            }
        }

        // An entity that matches neither case, or a type-0 entity with no native id, keeps the
        // qualified name it already had.
        if ( qualifiedName != null )
        {
            entity.setQualifiedName( qualifiedName );
        }
    }

    @Override
    protected void createRelationshipEntity ( AtlasEntityId parentEntityId, AtlasEntityId linkedEntityId, String type, ProfileLink link ) throws MIRException
    {
        // skipping package-to-package references with the "Super" role.
        if ( parentEntityId.getTypeName().equals( TypesManager.PACKAGE ) &&
             linkedEntityId.getTypeName().equals( TypesManager.PACKAGE ) &&
             link.getLinkType().equals( ProfileLink.LINK_TYPE.REFERENCE ) &&
             ( (ReferenceProfileLink) link ).getProfileLink().getRoleName().equals( "Super" ) )
        {
            // The cast to ReferenceProfileLink is reached only for reference links, because the &&
            // chain checks the link type first.
            return;
        }
        // Links from a view field to a data element are not exported at all, and the base class
        // never sees them.
        if ( parentEntityId.getTypeName().equals( TypesManager.VIEW_FIELD ) &&
             linkedEntityId.getTypeName().equals( TypesManager.DATA_ELEMENT ) )
        {
            return;
        }
        super.createRelationshipEntity( parentEntityId, linkedEntityId, type, link );
    }
}
