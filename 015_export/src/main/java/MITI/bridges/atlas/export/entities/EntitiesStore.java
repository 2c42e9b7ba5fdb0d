package MITI.bridges.atlas.export.entities;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.profiles.ProfiledObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The entities of one export: those processed, found by id (the identity of their object, or the
 * id of a process), the payload waiting to be sent, and the relationships waiting for both their
 * ends to be sent. Entities that are never put in the payload (hidden ones) are never referred to
 * in what is sent.
 */
public class EntitiesStore {

	private final AtlasExportApi api;
	private final Map<String, AtlasEntityId> processed = new HashMap<>();
	private final List<AtlasEntity> payload = new ArrayList<>();
	private final Map<String, AtlasRelationshipEntity> relationships = new LinkedHashMap<>();
	private final Set<String> sentQualifiedNames = new HashSet<>();

	public EntitiesStore(AtlasExportApi api) {
		this.api = api;
	}

	/**
	 * Makes the entity found by its id; an entity already there under that id stays.
	 */
	public void addProcessedEntity(AtlasEntity entity) {
		processed.putIfAbsent(entity.getId(), new AtlasEntityId(entity));
	}

	/**
	 * Puts the entity in the payload to send.
	 */
	public void addEntityToPayload(AtlasEntity entity) {
		if (!payload.contains(entity))
			payload.add(entity);
	}

	/**
	 * Processes an entity made for another one and puts it in the payload.
	 */
	public void addReferredEntity(AtlasEntity entity) {
		addReferredEntity(entity, null);
	}

	/**
	 * @param referrer the entity it was made for, or null; it becomes the entity's parent.
	 */
	public void addReferredEntity(AtlasEntity entity, AtlasEntity referrer) {
		if (referrer != null)
			entity.addParentEntity(referrer);
		addProcessedEntity(entity);
		addEntityToPayload(entity);
	}

	/**
	 * Processes an entity that stands on its own (e.g. a process) and puts it in the payload.
	 */
	public void addRootPayloadEntity(AtlasEntity entity) {
		addProcessedEntity(entity);
		addEntityToPayload(entity);
	}

	public void addRelationshipEntity(AtlasRelationshipEntity relationship) {
		relationships.putIfAbsent(relationship.getId(), relationship);
	}

	public AtlasEntityId getProcessedEntity(ObjectDefinition definition) {
		return (definition != null) ? processed.get(new ObjectIdentifier(definition).toString()) : null;
	}

	public AtlasEntityId getProcessedEntity(ProfiledObject object) {
		return (object != null) ? getProcessedEntity(object.getObjectDefinition()) : null;
	}

	public AtlasEntityId getProcessedEntity(String id) {
		return processed.get(id);
	}

	/**
	 * Sends the payload (entities of a skipped type excepted), then, if asked, the relationships
	 * whose ends were both sent. The last call sends everything and drops the relationships whose
	 * ends never were.
	 *
	 * @param withRelationships true to send the relationships too.
	 * @param current the entity being processed, or null.
	 * @param keepCurrent true to keep the current entity for the next call, while what it holds is
	 *            still to come.
	 */
	public void printEntities(boolean withRelationships, AtlasEntity current, boolean keepCurrent) {
		try {
			List<AtlasEntity> call = new ArrayList<>();
			Set<String> guids = new HashSet<>();
			for (AtlasEntity entity : payload) {
				if ((keepCurrent && entity == current) || (entity.getTypeDef() != null && entity.getTypeDef().isSkipEntity()))
					continue;
				call.add(entity);
				guids.add(String.valueOf(entity.getGuid()));
				sentQualifiedNames.add(entity.getQualifiedName());
			}
			payload.removeAll(call);
			List<Map<String, Object>> json = new ArrayList<>();
			for (AtlasEntity entity : call)
				json.add(entity.toJson(sentQualifiedNames, guids));
			api.createEntities(json);
			if (withRelationships) {
				List<Map<String, Object>> ready = new ArrayList<>();
				for (Iterator<AtlasRelationshipEntity> it = relationships.values().iterator(); it.hasNext();) {
					AtlasRelationshipEntity r = it.next();
					if (sentQualifiedNames.contains(r.getEnd1QualifiedName()) && sentQualifiedNames.contains(r.getEnd2QualifiedName())) {
						ready.add(r.toJson());
						it.remove();
					}
				}
				api.createRelationships(ready);
				if (current == null && !relationships.isEmpty()) {
					BLIB.DBG_DEBUG.log(relationships.size() + " relationships left out: an end was not sent"); //$NON-NLS-1$
					relationships.clear();
				}
			}
		} catch (MIRException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
