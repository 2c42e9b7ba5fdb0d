package MITI.bridges.atlas.export.api;

import MITI.MIRException;
import MITI.bridges.atlas.common.HttpClient;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.TypeDefsStore;
import MITI.messages.MIRApacheAtlas.MBE_ATLAS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The calls of the export to the Atlas REST API (v2): the type definitions it lacks
 * (GET and POST /api/atlas/v2/types/typedefs), entities in batches (POST
 * /api/atlas/v2/entity/bulk) and relationships (POST /api/atlas/v2/relationship). With a backup
 * folder every payload is also written there as a JSON file (typedefs.json, entities_0001.json,
 * relationships_0001.json, ...); backup only writes the files and calls no server.
 */
public class AtlasExportApi {

	public static final String TYPEDEFS = "/api/atlas/v2/types/typedefs"; //$NON-NLS-1$
	public static final String ENTITY_BULK = "/api/atlas/v2/entity/bulk"; //$NON-NLS-1$
	public static final String RELATIONSHIP = "/api/atlas/v2/relationship"; //$NON-NLS-1$

	private final HttpClient client;
	private final File backupDir;
	private final boolean backupOnly;
	private final int entitiesSplitSize;
	private final int relationshipsSplitSize;
	private final boolean skipLineage;
	private final boolean encodeQualifiedName;
	private int entityFiles;
	private int relationshipFiles;
	private int entitiesSent;
	private int relationshipsSent;

	/**
	 * @param client the server's client, null in backup-only mode.
	 * @param backupDir the folder of the JSON files, null for none.
	 * @param entitiesSplitSize the number of entities of a bulk call.
	 * @param relationshipsSplitSize the number of relationships of a backup file.
	 */
	public AtlasExportApi(HttpClient client, File backupDir, boolean backupOnly, int entitiesSplitSize, int relationshipsSplitSize, boolean skipLineage,
			boolean encodeQualifiedName) {
		this.client = client;
		this.backupDir = backupDir;
		this.backupOnly = backupOnly;
		this.entitiesSplitSize = Math.max(1, entitiesSplitSize);
		this.relationshipsSplitSize = Math.max(1, relationshipsSplitSize);
		this.skipLineage = skipLineage;
		this.encodeQualifiedName = encodeQualifiedName;
	}

	public boolean isEncodeQualifiedName() {
		return encodeQualifiedName;
	}

	public boolean isSkipLineage() {
		return skipLineage;
	}

	/**
	 * Sends the entity and relationship types of the store that the server does not have yet.
	 */
	@SuppressWarnings("unchecked")
	public void createTypeDefs(TypeDefsStore store) throws MIRException {
		Set<String> existing = new HashSet<>();
		if (!backupOnly) {
			Map<String, Object> answer = parse(client.get(TYPEDEFS));
			for (String category : new String[] {"entityDefs", "relationshipDefs", "structDefs", "enumDefs", "classificationDefs"}) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				if (answer.get(category) instanceof List)
					for (Object def : (List<Object>) answer.get(category))
						existing.add((String) ((Map<String, Object>) def).get("name")); //$NON-NLS-1$
		}
		List<Object> entityDefs = new ArrayList<>();
		for (AtlasTypeDef def : store.getTypeDefs())
			if (!def.isSkipEntity() && existing.add(def.getName()))
				entityDefs.add(def.toJson());
		List<Object> relationshipDefs = new ArrayList<>();
		for (AtlasRelationshipDef def : store.getRelationshipTypeDefs())
			if (existing.add(def.getName()))
				relationshipDefs.add(def.toJson());
		Map<String, Object> payload = new LinkedHashMap<>();
		payload.put("enumDefs", new ArrayList<>()); //$NON-NLS-1$
		payload.put("structDefs", new ArrayList<>()); //$NON-NLS-1$
		payload.put("classificationDefs", new ArrayList<>()); //$NON-NLS-1$
		payload.put("entityDefs", entityDefs); //$NON-NLS-1$
		payload.put("relationshipDefs", relationshipDefs); //$NON-NLS-1$
		String json = JSONValue.toJSONString(payload);
		backup("typedefs.json", json); //$NON-NLS-1$
		if (!backupOnly && !(entityDefs.isEmpty() && relationshipDefs.isEmpty()))
			client.post(TYPEDEFS, json);
		MBE_ATLAS.MSG_TYPEDEFS_CREATED.log(entityDefs.size(), relationshipDefs.size());
	}

	/**
	 * Sends entities, in bulk calls of the split size.
	 */
	public void createEntities(List<Map<String, Object>> entities) throws MIRException {
		for (int from = 0; from < entities.size(); from += entitiesSplitSize) {
			Map<String, Object> payload = new LinkedHashMap<>();
			payload.put("entities", entities.subList(from, Math.min(entities.size(), from + entitiesSplitSize))); //$NON-NLS-1$
			payload.put("referredEntities", new LinkedHashMap<>()); //$NON-NLS-1$
			String json = JSONValue.toJSONString(payload);
			backup(String.format("entities_%04d.json", ++entityFiles), json); //$NON-NLS-1$
			if (!backupOnly)
				client.post(ENTITY_BULK, json);
		}
		entitiesSent += entities.size();
	}

	/**
	 * Sends relationships, one call each (the backup files hold the split size each).
	 */
	public void createRelationships(List<Map<String, Object>> relationships) throws MIRException {
		for (int from = 0; from < relationships.size(); from += relationshipsSplitSize) {
			List<Map<String, Object>> part = relationships.subList(from, Math.min(relationships.size(), from + relationshipsSplitSize));
			backup(String.format("relationships_%04d.json", ++relationshipFiles), JSONValue.toJSONString(part)); //$NON-NLS-1$
			if (!backupOnly)
				for (Map<String, Object> relationship : part)
					client.post(RELATIONSHIP, JSONValue.toJSONString(relationship));
		}
		relationshipsSent += relationships.size();
	}

	/**
	 * @return the number of entities and of relationships sent so far.
	 */
	public int[] getCounts() {
		return new int[] {entitiesSent, relationshipsSent};
	}

	private void backup(String name, String json) throws MIRException {
		if (backupDir == null)
			return;
		try {
			Files.createDirectories(backupDir.toPath());
			Files.write(new File(backupDir, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new MIRException(MBE_ATLAS.ERR_FILE_NOT_WRITABLE.getMessage(new File(backupDir, name)), e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> parse(String json) throws MIRException {
		if (json == null || json.isEmpty())
			return new LinkedHashMap<>();
		try {
			Object value = new JSONParser().parse(json);
			return (value instanceof Map) ? (Map<String, Object>) value : new LinkedHashMap<>();
		} catch (ParseException e) {
			throw new MIRException("Not JSON: " + json, e); //$NON-NLS-1$
		}
	}
}
