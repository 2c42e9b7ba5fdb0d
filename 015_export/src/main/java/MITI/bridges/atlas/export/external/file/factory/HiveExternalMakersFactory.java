/*
 * Picks, for an external object of a Hive model, a maker that turns it into a hive_delimited_file
 * or hive_path entity, or no maker for any other object type. The maker first asks the store for
 * an entity under a key of type name and object identity, and returns that one if found. Otherwise
 * it builds a new entity, names it after the external entity, sets its qualified name from the
 * external ancestor chain, and registers it in the store.
 */
package MITI.bridges.atlas.export.external.file.factory;

import MITI.MIRException;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.entities.EntitiesStore;
import MITI.bridges.atlas.export.external.ExternalEntityMaker;
import MITI.bridges.atlas.export.external.ExternalMakersFactory;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the files Hive tables read: an external flat file or file directory becomes a
 * hive_delimited_file (or hive_path) entity whose qualified name is the file's location, the
 * names of its external parents joined by '/'.
 */
public class HiveExternalMakersFactory extends ExternalMakersFactory {

	private static final short FLAT_TEXT_FILE = 209;
	private static final short FILE_DIRECTORY = 1023;

	public HiveExternalMakersFactory(EntitiesStore entitiesStore, TypesManager typesManager, Profiler profiler) {
		super(entitiesStore, typesManager, profiler);
	}

	@Override
	public ExternalEntityMaker createExternalEntitiesMaker(AtlasEntity entity, ProfiledObject object) throws MIRException {
		short type = object.getObjectDefinition().getObjectType();
		final String typeName;
		// The flat text file test runs first, so a type passing both tests becomes
		// hive_delimited_file.
		if (MIR_Object.isInstanceOf(type, FLAT_TEXT_FILE))
			typeName = "hive_delimited_file"; //$NON-NLS-1$
		else if (MIR_Object.isInstanceOf(type, FILE_DIRECTORY))
			typeName = "hive_path"; //$NON-NLS-1$
		else
			return null;
		return new ExternalEntityMaker() {
			@Override
			public AtlasEntity buildExternalEntity() {
				String id = typeName + ":" + AtlasEntity.getObjectIdentity(object); //$NON-NLS-1$
				AtlasEntityId known = entitiesStore.getProcessedEntity(id);
				if (known != null)
					return known.getEntity();
				List<String> names = new ArrayList<>();
				// Follows first parents upward while they stay external, prepending each name, so
				// the parts run top down: container, dir, a.csv gives "container/dir/a.csv".
				for (AtlasEntity e = entity; e != null && e.isExternal(); e = e.getParentEntities().isEmpty() ? null : e.getParentEntities().get(0))
					names.add(0, e.getName());
				AtlasEntity file = new AtlasEntity(id, typeName, entity.getName(), true, false);
				file.setQualifiedName(String.join("/", names)); //$NON-NLS-1$
				entitiesStore.addReferredEntity(file);
				return file;
			}
		};
	}
}
