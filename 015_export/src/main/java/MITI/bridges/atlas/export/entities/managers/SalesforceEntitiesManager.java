/*
 * Names Salesforce entities with a scheme taken from the lowercased service type. A root entity
 * uses its org native ID, or "UNKNOWN" if it has none; a child appends the delimiter and its name
 * to the parent's qualified name. The relational base naming is not called.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

public class SalesforceEntitiesManager extends RelationalEntitiesManager {
    private static final String UNKNOWN_ORG = "UNKNOWN";


    public SalesforceEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
        super(typesManager, profiler, api);
    }

    @Override
    protected void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException {
        String scheme = typesManager.getCurrentServiceType().toLowerCase() + "://";

        if (parentEntityId == null) {
            //root entities. get org Id as their native id
            String nativeId = currentProfiler.getNativeId(mirObject);
            if (nativeId == null || nativeId.isEmpty()) nativeId = UNKNOWN_ORG;
            atlasEntity.setQualifiedName(scheme + atlasEntity.getQualifiedNameDelimiter() + nativeId);
            return;
        }

        String name = atlasEntity.getName();
        String parentQualifiedName = parentEntityId.getQualifiedName();
        atlasEntity.setQualifiedName(parentQualifiedName + "/" + atlasEntity.getQualifiedNameDelimiter() + name);
    }
}
