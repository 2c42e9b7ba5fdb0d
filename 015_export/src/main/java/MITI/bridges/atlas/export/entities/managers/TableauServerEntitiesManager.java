package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entities manager responsible for entity processing specific for Tableau Server.
 * <p>
 */
public class TableauServerEntitiesManager extends EntitiesManager
{
    public TableauServerEntitiesManager( TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api )
    {
        super( typesManager, currentProfiler, api );
    }

    @Override
    protected void postProcessEntity ( AtlasEntity entity, AtlasEntityId parentEntityId, ProfiledObject profiledObject ) throws MIRException
    {
        // the root qualifiedName follows the template: <service>://<name>/<__UIID>

        String serviceName = typesManager.getCurrentServiceType().toLowerCase();
        String qualifiedName = serviceName + "://";
        String qualifiedNameDelimiter = entity.getQualifiedNameDelimiter();

        // handling of Model object.
        if ( parentEntityId == null )
        {
            //- for Tableau Server we should add __UIID attribute as a last element in the qualifiedName
            String appID = getAttributeByName("__UIID", profiledObject, currentProfiler);

            // A missing or empty __UIID falls back to "default", so the root always carries a
            // second name segment.
            if ( appID == null || appID.isEmpty() )
            {
                appID = "default";
            }

            // the UIID is added after the encoded name of the Model object.
            qualifiedName += NameUtils.encodeName( entity.getName(), entity.getTypeName() ) + "/"
                             + NameUtils.encodeName( appID, entity.getTypeName() );

            // The qualified name uses the encoded parts, while the display name set next uses the
            // raw ones, e.g. name "Site" and __UIID "42" give the display name "Site/42".
            entity.setQualifiedName( qualifiedName );
            entity.setName( entity.getName() + "/" + appID );
            //common code for setting hierarchy
            List<Map<String, String>> hierarchy = new ArrayList<Map<String, String>>();
            Map<String, String> map = new LinkedHashMap<String, String>();
            // The hierarchy holds a single entry keyed by type name, and its value is the name
            // already extended with the UIID, so this must follow the setName call.
            map.put( entity.getTypeName(), entity.getName() );

            hierarchy.add( map );

            entity.put( "hierarchy", hierarchy );

            return;
        }

        //default naming for all the other entities
        String name = entity.getName();
        name = NameUtils.encodeName( name, entity.getTypeName() );
        String parentQualifiedName = parentEntityId.getQualifiedName();
        qualifiedName = parentQualifiedName + "/" + qualifiedNameDelimiter + name;
        entity.setQualifiedName( qualifiedName );
    }

    /**
     * Only entities whose type name starts with "tableau" are shown. The prefix test is
     * case-sensitive.
     */
    @Override
    public boolean hideEntity ( AtlasEntity entity )
    {
        //hide all non-Tableau entities
        return !entity.getTypeName().startsWith( "tableau" );
    }

    @Override
    public boolean hideExternalEntity ( AtlasEntity externalEntity )
    {
        // Same prefix rule for external entities.
        return !externalEntity.getTypeName().startsWith( "tableau" );
    }

    @Override
    public boolean isLeaf ( short type, AtlasEntityId parentEntityId )
    {
        if ( parentEntityId != null && parentEntityId.isLeaf() )
        {
            //children of a leaf entity are never leaves themselves
            return false;
        }
        // Outside a leaf parent, leaf status depends on the type alone.
        return isLeafType( type ) || MIR_Object.isInstanceOf( type, (short) 127 );
    }

    @Override
    public boolean isNonLeaf ( short type )
    {
        // Type 5 must match exactly, unlike the isInstanceOf checks.
        boolean isNonLeaf =
                MIR_Object.isInstanceOf( type, (short) 218 ) ||
                MIR_Object.isInstanceOf( type, (short) 144 ) ||
                MIR_Object.isInstanceOf( type, (short) 157 ) || type == 5;
        return isNonLeaf;

    }

    /**
     * Overriding to ignore lineage connection specific for Tableau Server.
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
    protected void createLineageRelationsForProcess ( AtlasEntityId currentEntityId, AtlasEntityId connectedEntityId, AtlasEntity externalEntity,
                                                                   String connectedEntityType, String linkType, LineageProfileLink lineageProfileLink ) throws MIRException
    {
        // disabling lineage relations processing for Tableau Server
    }

    /**
     * Overriding to skip lineage processing for Tableau Server.
     *
     * @param entityParentId
     * @param entityId
     * @param lineageProfileLink
     * @throws MIRException
     */
    @Override
    protected void processLineage ( AtlasEntityId entityParentId, AtlasEntityId entityId, LineageProfileLink lineageProfileLink ) throws MIRException
    {
        // disabling lineage processing for Tableau Server
    }

    @Override
    protected void postProcessLineage ( AtlasEntity entity, AtlasEntityId currentEntityId,
                                        AtlasEntityId connectedEntityId, LineageProfileLink lineageProfileLink )
    {
        // do not do anything for Tableau as all lineages will be hidden.
    }
}
