package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.MIRTypeDefUtil;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

/**
 * Names entities by the kinds of their objects: the root (a server or directory structure) as
 * "&lt;service type&gt;://&lt;name&gt;", a model under it by its name below the root, a folder by
 * its path, and every other object as its parent's qualified name, '/', and its name.
 */
public class MIRTypeBasedEntitiesManager extends EntitiesManager {

	/** The qualified name of the model being exported. */
	protected String currentModelQualifiedName;
	/** The qualified name of the root. */
	protected String currentDirectoryStructureModelQualifiedName;

	public MIRTypeBasedEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi api) {
		super(typesManager, profiler, api);
	}

	@Override
	protected void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException {
		String name = api.isEncodeQualifiedName() ? NameUtils.encodeName(atlasEntity.getName(), atlasEntity.getTypeName()) : atlasEntity.getName();
		if (parentEntityId == null) {
			atlasEntity.setQualifiedName(setRootModelQualifiedName(mirObject, atlasEntity));
			serverName = atlasEntity.getQualifiedName();
		} else if (MIRTypeDefUtil.isModel(mirObject)) {
			atlasEntity.setQualifiedName(setStoreModelQualifiedName(mirObject, atlasEntity));
		} else if (MIRTypeDefUtil.isGroup(mirObject.getObjectDefinition())) {
			atlasEntity.setQualifiedName(setFolderQualifiedName(NameUtils.endWithSlash(parentEntityId.getQualifiedName()) + name));
		} else {
			atlasEntity.setQualifiedName(NameUtils.endWithSlash(parentEntityId.getQualifiedName()) + atlasEntity.getQualifiedNameDelimiter() + name);
		}
	}

	/**
	 * @return the qualified name of a model below the root, which the names of its objects start
	 *         with.
	 */
	protected String setStoreModelQualifiedName(ProfiledObject profiledObject, AtlasEntity entity) throws MIRException {
		currentModelQualifiedName = NameUtils.endWithSlash(currentDirectoryStructureModelQualifiedName) + entity.getName();
		return currentModelQualifiedName;
	}

	/**
	 * @return the qualified name of a folder, given its path below its parent.
	 */
	protected String setFolderQualifiedName(String qualifiedName) {
		return qualifiedName;
	}

	/**
	 * @return the qualified name of the root.
	 */
	protected String setRootModelQualifiedName(ProfiledObject connectionObject, AtlasEntity entity) throws MIRException {
		currentDirectoryStructureModelQualifiedName = typesManager.getCurrentServiceType().toLowerCase() + "://" + entity.getName(); //$NON-NLS-1$
		return currentDirectoryStructureModelQualifiedName;
	}
}
