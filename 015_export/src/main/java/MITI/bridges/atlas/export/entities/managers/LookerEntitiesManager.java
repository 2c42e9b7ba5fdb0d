/*
 * Changes how the MIR-type-based manager builds qualified names and tells leaf from non-leaf
 * objects. The root connection's "<service>://<name>" name is kept as a prefix, and folders and
 * stored models are named under it, models by their __contentNativeId attribute. Lineage processes
 * get an md5 of their name as the qualified name, and their query attribute is removed.
 */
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

public class LookerEntitiesManager extends MIRTypeBasedEntitiesManager {

    public LookerEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
        super(typesManager, profiler, api);
    }

    @Override
    protected void postProcessLineage(AtlasEntity processEntity, AtlasEntityId destinationEntity, AtlasEntityId endConnectorEntity, LineageProfileLink link) throws MIRException {
        super.postProcessLineage(processEntity, destinationEntity, endConnectorEntity, link);
        // Runs after the inherited setup, so it replaces whatever qualified name that setup
        // assigned.
        processEntity.setQualifiedName(md5Encode(processEntity.getName()));
        removeQueryAttribute(processEntity);
    }

    @Override
    protected String setStoreModelQualifiedName(ProfiledObject profiledObject, AtlasEntity entity) throws MIRException {
        // The model's qualified name is its native content id placed under the root prefix. It is
        // also stored as the current model qualified name.
        String contentNativeId = getAttributeByName("__contentNativeId", profiledObject, currentProfiler);
        contentNativeId = NameUtils.endWithSlash(currentDirectoryStructureModelQualifiedName) + contentNativeId;
        currentModelQualifiedName = contentNativeId;
        return currentModelQualifiedName;
    }

    @Override
    protected String setFolderQualifiedName(String qualifiedName) {
        qualifiedName = NameUtils.endWithSlash(currentDirectoryStructureModelQualifiedName) + qualifiedName;
        return qualifiedName;
    }

    @Override
    protected String setRootModelQualifiedName(ProfiledObject connectionObject, AtlasEntity entity) throws MIRException {
        String qualifiedName = typesManager.getCurrentServiceType().toLowerCase() + "://" + entity.getName();
        currentDirectoryStructureModelQualifiedName = qualifiedName;
        return currentDirectoryStructureModelQualifiedName;
    }

    @Override
    public boolean isLeaf(short typeCode, AtlasEntityId atlasEntityId) {
        // A non-null id that is already flagged as a leaf makes this return false. In every other
        // case the result comes from the type code alone.
        if (atlasEntityId != null && atlasEntityId.isLeaf()) {
            return false;
        }
        return isLeafType(typeCode) || MIR_Object.isInstanceOf(typeCode, (short) 127);
    }

    @Override
    public boolean isNonLeaf(short typeCode) {
        return MIR_Object.isInstanceOf(typeCode, (short) 218)
                || MIR_Object.isInstanceOf(typeCode, (short) 144)
                || MIR_Object.isInstanceOf(typeCode, (short) 157)
                || typeCode == 5;
    }
}
