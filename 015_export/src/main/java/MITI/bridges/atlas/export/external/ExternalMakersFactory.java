package MITI.bridges.atlas.export.external;

import MITI.MIRException;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.EntitiesStore;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

/**
 * Gives the maker of the entity an external entity stands for; the default knows none, so external
 * entities keep their own names.
 */
public class ExternalMakersFactory {

	protected final EntitiesStore entitiesStore;
	protected final TypesManager typesManager;
	protected final Profiler profiler;

	public ExternalMakersFactory(EntitiesStore entitiesStore, TypesManager typesManager, Profiler profiler) {
		this.entitiesStore = entitiesStore;
		this.typesManager = typesManager;
		this.profiler = profiler;
	}

	/**
	 * @return the maker for the entity of the object, null when there is none.
	 */
	public ExternalEntityMaker createExternalEntitiesMaker(AtlasEntity entity, ProfiledObject object) throws MIRException {
		return null;
	}
}
