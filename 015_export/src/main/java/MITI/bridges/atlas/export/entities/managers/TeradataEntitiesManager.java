/*
 * Extends relational naming for Teradata with fixed names for stored-procedure result sets and
 * parameter datasets, and limits which attributes are copied. The base postProcessEntity runs
 * first, and its qualified name is then overwritten for those two types.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

import java.util.Map;

/**
 * Entities manager responsible for entity processing specific for Teradata.
 * Handle the additional entities: SP result set and parameter set
 * <p>
 */
public class TeradataEntitiesManager extends RelationalEntitiesManager
{
    public TeradataEntitiesManager( TypesManager typesManager, Profiler currentProfiler, AtlasExportApi api )
    {
        super( typesManager, currentProfiler, api );
    }

    @Override
    protected void postProcessEntity ( AtlasEntity entity, AtlasEntityId parentEntityId, ProfiledObject profiledObject ) throws MIRException
    {
        // This runs before the overrides, so the base result stands for root entities and for
        // every other type.
        super.postProcessEntity( entity, parentEntityId, profiledObject );
        if ( parentEntityId == null )
        {
            return;
        }

        String parentEntityQualifiedName = parentEntityId.getQualifiedName();

        // set the qualified name for storedProcedureResultSet
        if ( entity.getTypeName().equals( TypesManager.STORED_PROCEDURE_RESULT_SET ) )
        {
            entity.setName( "resultset" );
            // The name is built without the qualified-name delimiter, so parent "P" gives
            // "P/resultset".
            entity.setQualifiedName( parentEntityQualifiedName + "/resultset" );
        }

        // setting the qualifiedName for parameter sets.
        if ( entity.getTypeName().equals( TypesManager.PARAMETER_DATASET ) )
        {
            entity.setName( "parameters" );
            // Parameter datasets follow the same pattern, so parent "P" gives "P/parameters".
            entity.setQualifiedName( parentEntityQualifiedName + "/parameters" );
        }
    }

    @Override
    protected void processAttribute ( ProfiledAttribute profiledAttribute, Map values, AtlasTypeDef typeDef, ProfiledObject profiledObject )
    {
        String attributeName = getAttributeName( profiledAttribute, typeDef );
        // modifiedTime goes through formatDate, and any other kept value is copied as the raw
        // string.
        String attributeValue = profiledAttribute.getValue();

        if ( "modifiedTime".equals( attributeName ) )
        {
            formatDate( values, attributeName, attributeValue );
        }
        else if ( typeDef.hasAttribute( attributeName ) )
        {
            // Attributes that are missing from the type def are dropped, and the base
            // processAttribute is never called from here.
            values.put( attributeName, attributeValue );
        }
    }
}
