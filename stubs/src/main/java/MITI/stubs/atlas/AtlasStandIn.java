package MITI.stubs.atlas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for an Apache Atlas server, for the Apache Atlas export bridge (its URL option).
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given) and answers the REST calls (v2) the
 * bridge makes, from what it stored: GET and POST /api/atlas/v2/types/typedefs (a type that
 * exists, or whose super types or relationship ends do not, is refused), GET
 * /api/atlas/v2/types/typedef/name/{name}, POST /api/atlas/v2/entity/bulk (entities of known types
 * with a qualifiedName, created or updated by type and qualified name; every reference in their
 * attributes and relationship attributes must name an entity of the call, by guid or qualified
 * name, or a stored one; the answer gives the guids assigned), GET /api/atlas/v2/entity/guid/{guid},
 * GET /api/atlas/v2/entity/uniqueAttribute/type/{type}?attr:qualifiedName=..., POST
 * /api/atlas/v2/relationship (a known relationship type between stored ends), GET
 * /api/atlas/v2/relationship/guid/{guid}, GET
 * /api/atlas/v2/search/basic?typeName=... and GET /api/atlas/admin/version. Errors are answered
 * as Atlas does, {"errorCode": ..., "errorMessage": ...} with 400, 404 or 409. With a login, every
 * call must bring it as basic authentication (else 401).
 * <p>
 * Tests read what it stored with {@link #getEntities}, {@link #getEntity} and
 * {@link #getTypeDef}. {@link #main} runs it alone: java MITI.stubs.atlas.AtlasStandIn PORT.
 */
public class AtlasStandIn implements AutoCloseable {

	/** The types every Atlas server has. */
	private static final List<String> BUILT_IN_TYPES = Arrays.asList("Referenceable", "Asset", "DataSet", "Process", "Infrastructure"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final String[] CATEGORIES = {"enumDefs", "structDefs", "classificationDefs", "entityDefs", "relationshipDefs"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** An answer with an HTTP status. */
	private static class Failure extends Exception {
		private static final long serialVersionUID = 1L;
		final int status;
		final String code;

		Failure(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}
	}

	private final HttpServer server;
	private final String authorization;
	/** Type definitions by category, then by name. */
	private final Map<String, Map<String, Map<String, Object>>> typeDefs = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> entitiesByGuid = new LinkedHashMap<>();
	/** typeName|qualifiedName to guid. */
	private final Map<String, String> guidsByName = new HashMap<>();
	private final Map<String, Map<String, Object>> relationships = new LinkedHashMap<>();

	/**
	 * @param port the port, 0 for a free one.
	 * @param login the login calls must bring, null for none.
	 */
	public AtlasStandIn(int port, String login, String password) throws IOException {
		for (String category : CATEGORIES)
			typeDefs.put(category, new LinkedHashMap<>());
		authorization = (login == null) ? null : "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/atlas/", this::handle); //$NON-NLS-1$
		server.start();
	}

	/**
	 * @return the URL to give the bridge, e.g. http://127.0.0.1:4711.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort(); //$NON-NLS-1$
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/**
	 * @return the stored entities of that type.
	 */
	public synchronized List<Map<String, Object>> getEntities(String typeName) {
		List<Map<String, Object>> result = new ArrayList<>();
		for (Map<String, Object> entity : entitiesByGuid.values())
			if (typeName.equals(entity.get("typeName"))) //$NON-NLS-1$
				result.add(entity);
		return result;
	}

	/**
	 * @return the stored entity of that type and qualified name, or null.
	 */
	public synchronized Map<String, Object> getEntity(String typeName, String qualifiedName) {
		String guid = guidsByName.get(typeName + "|" + qualifiedName); //$NON-NLS-1$
		return (guid != null) ? entitiesByGuid.get(guid) : null;
	}

	/**
	 * @return the stored type definition of that name, of any category, or null.
	 */
	public synchronized Map<String, Object> getTypeDef(String name) {
		for (Map<String, Map<String, Object>> defs : typeDefs.values())
			if (defs.containsKey(name))
				return defs.get(name);
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		try {
			if (authorization != null && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) //$NON-NLS-1$
				throw new Failure(401, "ATLAS-401-00-001", "Authentication required"); //$NON-NLS-1$ //$NON-NLS-2$
			answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()), read(exchange.getRequestBody()));
		} catch (Failure f) {
			status = f.status;
			answer = error(f.code, f.getMessage());
		} catch (ParseException | ClassCastException e) {
			status = 400;
			answer = error("ATLAS-400-00-001", "Bad request: " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		byte[] body = JSONValue.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@SuppressWarnings("unchecked")
	private synchronized Object route(String method, String path, Map<String, String> query, String body) throws Failure, ParseException {
		if (path.equals("/api/atlas/admin/version") && method.equals("GET")) //$NON-NLS-1$ //$NON-NLS-2$
			return map("Version", "2.3.0-standin", "Name", "apache-atlas"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (path.equals("/api/atlas/v2/types/typedefs")) { //$NON-NLS-1$
			if (method.equals("GET")) //$NON-NLS-1$
				return allTypeDefs();
			if (method.equals("POST") || method.equals("PUT")) //$NON-NLS-1$ //$NON-NLS-2$
				return storeTypeDefs((Map<String, Object>) new JSONParser().parse(body), method.equals("PUT")); //$NON-NLS-1$
		}
		if (path.startsWith("/api/atlas/v2/types/typedef/name/") && method.equals("GET")) { //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, Object> def = getTypeDef(path.substring("/api/atlas/v2/types/typedef/name/".length())); //$NON-NLS-1$
			if (def == null)
				throw new Failure(404, "ATLAS-404-00-001", "Given typename was invalid"); //$NON-NLS-1$ //$NON-NLS-2$
			return def;
		}
		if (path.equals("/api/atlas/v2/entity/bulk") && method.equals("POST")) //$NON-NLS-1$ //$NON-NLS-2$
			return storeEntities((Map<String, Object>) new JSONParser().parse(body));
		if (path.startsWith("/api/atlas/v2/entity/guid/") && method.equals("GET")) //$NON-NLS-1$ //$NON-NLS-2$
			return withExtInfo(entitiesByGuid.get(path.substring("/api/atlas/v2/entity/guid/".length()))); //$NON-NLS-1$
		if (path.startsWith("/api/atlas/v2/entity/uniqueAttribute/type/") && method.equals("GET")) //$NON-NLS-1$ //$NON-NLS-2$
			return withExtInfo(getEntity(path.substring("/api/atlas/v2/entity/uniqueAttribute/type/".length()), query.get("attr:qualifiedName"))); //$NON-NLS-1$ //$NON-NLS-2$
		if (path.equals("/api/atlas/v2/relationship") && method.equals("POST")) //$NON-NLS-1$ //$NON-NLS-2$
			return storeRelationship((Map<String, Object>) new JSONParser().parse(body));
		if (path.startsWith("/api/atlas/v2/relationship/guid/") && method.equals("GET")) { //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, Object> relationship = relationships.get(path.substring("/api/atlas/v2/relationship/guid/".length())); //$NON-NLS-1$
			if (relationship == null)
				throw new Failure(404, "ATLAS-404-00-005", "Relationship does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
			return map("relationship", relationship); //$NON-NLS-1$
		}
		if (path.equals("/api/atlas/v2/search/basic") && method.equals("GET")) { //$NON-NLS-1$ //$NON-NLS-2$
			List<Object> headers = new ArrayList<>();
			for (Map<String, Object> entity : getEntities(query.getOrDefault("typeName", ""))) //$NON-NLS-1$ //$NON-NLS-2$
				headers.add(header(entity));
			return map("queryType", "BASIC", "entities", headers); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		throw new Failure(404, "ATLAS-404-00-000", "No resource " + method + " " + path); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private Map<String, Object> allTypeDefs() {
		Map<String, Object> result = new LinkedHashMap<>();
		for (String category : CATEGORIES)
			result.put(category, new ArrayList<>(typeDefs.get(category).values()));
		return result;
	}

	/**
	 * Stores the definitions of a call, after checking all of them: new names for POST, existing
	 * ones for PUT, known super types and relationship ends.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> storeTypeDefs(Map<String, Object> defs, boolean update) throws Failure {
		Map<String, Object> stored = new LinkedHashMap<>();
		List<String> names = new ArrayList<>();
		for (String category : CATEGORIES)
			for (Object o : list(defs.get(category))) {
				String name = (String) ((Map<String, Object>) o).get("name"); //$NON-NLS-1$
				if (name == null || name.isEmpty())
					throw new Failure(400, "ATLAS-400-00-002", "A type definition has no name"); //$NON-NLS-1$ //$NON-NLS-2$
				if (!update && (getTypeDef(name) != null || BUILT_IN_TYPES.contains(name) || names.contains(name)))
					throw new Failure(409, "ATLAS-409-00-001", "Given type " + name + " already exists"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (update && getTypeDef(name) == null)
					throw new Failure(404, "ATLAS-404-00-001", "Given typename " + name + " was invalid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				names.add(name);
			}
		for (Object o : list(defs.get("entityDefs"))) //$NON-NLS-1$
			for (Object superType : list(((Map<String, Object>) o).get("superTypes"))) //$NON-NLS-1$
				if (!isType((String) superType, names))
					throw new Failure(400, "ATLAS-400-00-003", "Unknown super type " + superType); //$NON-NLS-1$ //$NON-NLS-2$
		for (Object o : list(defs.get("relationshipDefs"))) //$NON-NLS-1$
			for (String end : new String[] {"endDef1", "endDef2"}) { //$NON-NLS-1$ //$NON-NLS-2$
				Map<String, Object> endDef = (Map<String, Object>) ((Map<String, Object>) o).get(end);
				if (endDef == null || !isType((String) endDef.get("type"), names) || endDef.get("name") == null) //$NON-NLS-1$ //$NON-NLS-2$
					throw new Failure(400, "ATLAS-400-00-004", "Bad relationship end " + end + " of " + ((Map<String, Object>) o).get("name")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		for (String category : CATEGORIES) {
			List<Object> created = new ArrayList<>();
			for (Object o : list(defs.get(category))) {
				Map<String, Object> def = new LinkedHashMap<>((Map<String, Object>) o);
				def.putIfAbsent("guid", UUID.randomUUID().toString()); //$NON-NLS-1$
				typeDefs.get(category).put((String) def.get("name"), def); //$NON-NLS-1$
				created.add(def);
			}
			stored.put(category, created);
		}
		return stored;
	}

	private boolean isType(String name, List<String> inCall) {
		return name != null && (BUILT_IN_TYPES.contains(name) || inCall.contains(name) || typeDefs.get("entityDefs").containsKey(name)); //$NON-NLS-1$
	}

	/**
	 * Creates or updates the entities of a bulk call, once all of them and their references are
	 * checked.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> storeEntities(Map<String, Object> call) throws Failure {
		List<Map<String, Object>> entities = new ArrayList<>();
		for (Object o : list(call.get("entities"))) //$NON-NLS-1$
			entities.add((Map<String, Object>) o);
		if (call.get("referredEntities") instanceof Map) //$NON-NLS-1$
			for (Object o : ((Map<String, Object>) call.get("referredEntities")).values()) //$NON-NLS-1$
				entities.add((Map<String, Object>) o);
		Map<String, String> guidAssignments = new LinkedHashMap<>();
		List<String> qualifiedNamesInCall = new ArrayList<>();
		for (Map<String, Object> entity : entities) {
			String typeName = (String) entity.get("typeName"); //$NON-NLS-1$
			if (typeName == null || !(BUILT_IN_TYPES.contains(typeName) || typeDefs.get("entityDefs").containsKey(typeName))) //$NON-NLS-1$
				throw new Failure(404, "ATLAS-404-00-001", "Given typename " + typeName + " was invalid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String qualifiedName = qualifiedName(entity);
			if (qualifiedName == null || qualifiedName.isEmpty())
				throw new Failure(400, "ATLAS-400-00-005", "Mandatory attribute qualifiedName of " + typeName + " is missing"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String known = guidsByName.get(typeName + "|" + qualifiedName); //$NON-NLS-1$
			guidAssignments.put(String.valueOf(entity.get("guid")), (known != null) ? known : UUID.randomUUID().toString()); //$NON-NLS-1$
			qualifiedNamesInCall.add(qualifiedName);
		}
		for (Map<String, Object> entity : entities)
			for (String part : new String[] {"attributes", "relationshipAttributes"}) //$NON-NLS-1$ //$NON-NLS-2$
				if (entity.get(part) instanceof Map)
					for (Object value : ((Map<String, Object>) entity.get(part)).values())
						for (Object ref : (value instanceof List) ? (List<Object>) value : Arrays.asList(value))
							if (ref instanceof Map && (((Map<String, Object>) ref).containsKey("uniqueAttributes") || ((Map<String, Object>) ref).containsKey("guid"))) //$NON-NLS-1$ //$NON-NLS-2$
								resolve((Map<String, Object>) ref, guidAssignments, qualifiedNamesInCall);
		List<Object> created = new ArrayList<>();
		List<Object> updated = new ArrayList<>();
		for (Map<String, Object> entity : entities) {
			String guid = guidAssignments.get(String.valueOf(entity.get("guid"))); //$NON-NLS-1$
			Map<String, Object> stored = new LinkedHashMap<>(entity);
			stored.put("guid", guid); //$NON-NLS-1$
			(entitiesByGuid.containsKey(guid) ? updated : created).add(header(stored));
			entitiesByGuid.put(guid, stored);
			guidsByName.put(entity.get("typeName") + "|" + qualifiedName(entity), guid); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return map("mutatedEntities", map("CREATE", created, "UPDATE", updated), "guidAssignments", guidAssignments); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @return the guid of the entity a reference names: by guid, an entity of the call or a stored
	 *         one; else by qualified name, one of the call or a stored one of the type or any type.
	 */
	@SuppressWarnings("unchecked")
	private String resolve(Map<String, Object> ref, Map<String, String> guidAssignments, List<String> qualifiedNamesInCall) throws Failure {
		Object guid = ref.get("guid"); //$NON-NLS-1$
		if (guid != null) {
			if (guidAssignments.containsKey(guid))
				return guidAssignments.get(guid);
			if (entitiesByGuid.containsKey(guid))
				return (String) guid;
		}
		Object unique = ref.get("uniqueAttributes"); //$NON-NLS-1$
		String qualifiedName = (unique instanceof Map) ? (String) ((Map<String, Object>) unique).get("qualifiedName") : null; //$NON-NLS-1$
		if (qualifiedName != null) {
			if (qualifiedNamesInCall.contains(qualifiedName))
				return qualifiedName;
			String known = guidsByName.get(ref.get("typeName") + "|" + qualifiedName); //$NON-NLS-1$ //$NON-NLS-2$
			if (known != null)
				return known;
			for (Map<String, Object> entity : entitiesByGuid.values())
				if (qualifiedName.equals(qualifiedName(entity)))
					return (String) entity.get("guid"); //$NON-NLS-1$
		}
		throw new Failure(404, "ATLAS-404-00-00A", "Referenced entity " + JSONValue.toJSONString(ref) + " is not found"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> storeRelationship(Map<String, Object> relationship) throws Failure {
		String typeName = (String) relationship.get("typeName"); //$NON-NLS-1$
		if (typeName == null || !typeDefs.get("relationshipDefs").containsKey(typeName)) //$NON-NLS-1$
			throw new Failure(404, "ATLAS-404-00-001", "Given typename " + typeName + " was invalid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Map<String, Object> stored = new LinkedHashMap<>(relationship);
		for (String end : new String[] {"end1", "end2"}) { //$NON-NLS-1$ //$NON-NLS-2$
			if (!(relationship.get(end) instanceof Map))
				throw new Failure(400, "ATLAS-400-00-006", "Missing " + end); //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, Object> ref = new LinkedHashMap<>((Map<String, Object>) relationship.get(end));
			ref.put("guid", resolve(ref, new HashMap<>(), new ArrayList<>())); //$NON-NLS-1$
			stored.put(end, ref);
		}
		stored.put("guid", UUID.randomUUID().toString()); //$NON-NLS-1$
		relationships.put((String) stored.get("guid"), stored); //$NON-NLS-1$
		return stored;
	}

	private Map<String, Object> withExtInfo(Map<String, Object> entity) throws Failure {
		if (entity == null)
			throw new Failure(404, "ATLAS-404-00-009", "Instance does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
		return map("entity", entity, "referredEntities", new LinkedHashMap<>()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@SuppressWarnings("unchecked")
	private static String qualifiedName(Map<String, Object> entity) {
		Object attributes = entity.get("attributes"); //$NON-NLS-1$
		return (attributes instanceof Map) ? (String) ((Map<String, Object>) attributes).get("qualifiedName") : null; //$NON-NLS-1$
	}

	private static Map<String, Object> header(Map<String, Object> entity) {
		return map("typeName", entity.get("typeName"), "guid", entity.get("guid"), "attributes", map("qualifiedName", qualifiedName(entity))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	private static Map<String, Object> error(String code, String message) {
		return map("errorCode", code, "errorMessage", message); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object value) {
		return (value instanceof List) ? (List<Object>) value : new ArrayList<>();
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> result = new HashMap<>();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) { //$NON-NLS-1$
				int eq = pair.indexOf('=');
				if (eq > 0)
					result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return result;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Runs the stand-in until the process is stopped.
	 */
	public static void main(String[] args) throws IOException {
		AtlasStandIn standIn = new AtlasStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 21000, null, null);
		System.out.println("Atlas stand-in at " + standIn.getUrl()); //$NON-NLS-1$
	}
}
