package MITI.bridges.atlas.export.entities;

import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.ProfiledObject;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An Atlas entity being exported, as the JSON object Atlas takes (typeName, guid, attributes,
 * relationshipAttributes, ...). A new entity has a negative guid, which Atlas replaces when it
 * creates it. The export knows it by an id (the identity of its profiled object, or a made-up id
 * for processes) and keeps its type, its parents and flags beside the JSON.
 * <p>
 * Entities are equal only to themselves.
 */
public class AtlasEntity extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	private static final AtomicInteger GUIDS = new AtomicInteger();
	private static Map<String, Object> collection;

	/** The element types of objects that stand for objects of another system. */
	private static final short[] EXTERNAL_TYPES = {1011, 1009};

	private final String id;
	private final Integer guid = -GUIDS.incrementAndGet();
	private AtlasTypeDef typeDef;
	private final List<AtlasEntity> parents = new ArrayList<>();
	private boolean leaf;
	private boolean nonLeaf;
	private boolean external;
	private boolean unsupportedExternal;
	private final List<Map<String, Object>> columnMappings = new ArrayList<>();

	/**
	 * An entity of no profiled object, e.g. a process.
	 */
	public AtlasEntity(String id, String typeName, String name, boolean isLeaf, boolean isNonLeaf) {
		this.id = id;
		put("typeName", typeName); //$NON-NLS-1$
		put("guid", String.valueOf(guid)); //$NON-NLS-1$
		put("attributes", new LinkedHashMap<String, Object>()); //$NON-NLS-1$
		put("relationshipAttributes", new LinkedHashMap<String, Object>()); //$NON-NLS-1$
		if (collection != null)
			put("collection", collection); //$NON-NLS-1$
		setName(name);
		this.leaf = isLeaf;
		this.nonLeaf = isNonLeaf;
	}

	/**
	 * The entity of a profiled object; it is external when the object is a store connection or a
	 * connection package, or its parent is external.
	 */
	public AtlasEntity(ProfiledObject object, AtlasEntityId parent, AtlasTypeDef typeDef, String name, boolean isLeaf, boolean isNonLeaf) {
		this(getObjectIdentity(object), typeDef.getName(), name, isLeaf, isNonLeaf);
		this.typeDef = typeDef;
		if (parent != null) {
			parents.add(parent.getEntity());
			external = parent.getEntity().isExternal();
		}
		for (short type : EXTERNAL_TYPES)
			external |= MIR_Object.isInstanceOf(object.getObjectDefinition().getObjectType(), type);
	}

	/**
	 * @return the id of the entity of a profiled object: its model id and object id, "1:42".
	 */
	public static String getObjectIdentity(ProfiledObject object) {
		return new ObjectIdentifier(object.getObjectDefinition()).toString();
	}

	/**
	 * Puts the collection (e.g. of a Purview account) that every entity made afterwards belongs
	 * to; all null for none.
	 */
	public static void setCollectionInfo(String source, String id, String path) {
		Map<String, Object> info = new LinkedHashMap<>();
		if (source != null)
			info.put("source", source); //$NON-NLS-1$
		if (id != null)
			info.put("id", id); //$NON-NLS-1$
		if (path != null)
			info.put("path", path); //$NON-NLS-1$
		collection = info.isEmpty() ? null : info;
	}

	public String getId() {
		return id;
	}

	public Integer getGuid() {
		return guid;
	}

	public String getTypeName() {
		return (String) get("typeName"); //$NON-NLS-1$
	}

	public void setTypeName(String typeName) {
		put("typeName", typeName); //$NON-NLS-1$
	}

	/**
	 * @return the type, null for an entity of a type the export did not make (e.g. Process).
	 */
	public AtlasTypeDef getTypeDef() {
		return typeDef;
	}

	/**
	 * Gives the entity another type; nothing for null.
	 */
	public void changeTypeDef(AtlasTypeDef newTypeDef) {
		if (newTypeDef == null)
			return;
		typeDef = newTypeDef;
		setTypeName(newTypeDef.getName());
	}

	public String getName() {
		return (String) getAttributes().get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		getAttributes().put("name", name); //$NON-NLS-1$
	}

	public String getQualifiedName() {
		return (String) getAttributes().get("qualifiedName"); //$NON-NLS-1$
	}

	public void setQualifiedName(String qualifiedName) {
		getAttributes().put("qualifiedName", qualifiedName); //$NON-NLS-1$
	}

	/**
	 * @return the text between the parent's qualified name and a "/" written by the caller and
	 *         the entity's name: none.
	 */
	public String getQualifiedNameDelimiter() {
		return getQualifiedNameDelimiter(true);
	}

	/**
	 * @param afterSlash true when the caller writes "/" after the parent's qualified name itself.
	 * @return the text put between the parent's qualified name and the entity's name: "" after a
	 *         slash, else "/".
	 */
	public String getQualifiedNameDelimiter(boolean afterSlash) {
		return afterSlash ? "" : "/"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getAttributes() {
		return (Map<String, Object>) get("attributes"); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getRelationshipAttributes() {
		return (Map<String, Object>) get("relationshipAttributes"); //$NON-NLS-1$
	}

	public void addAttribute(String name, Object value) {
		getAttributes().put(name, value);
	}

	public void addParentEntity(AtlasEntity parent) {
		if (!parents.contains(parent))
			parents.add(parent);
	}

	/**
	 * @return the entity's parents, the first the one it was made under.
	 */
	public List<AtlasEntity> getParentEntities() {
		return parents;
	}

	/**
	 * @return the column mappings of a process, as Source and Sink qualified names.
	 */
	public List<Map<String, Object>> getColumnMappings() {
		return columnMappings;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setIsLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isNonLeaf() {
		return nonLeaf;
	}

	public void setIsNoNLeaf(boolean nonLeaf) {
		this.nonLeaf = nonLeaf;
	}

	public boolean isExternal() {
		return external;
	}

	public boolean isUnsupportedExternalEntity() {
		return unsupportedExternal;
	}

	public void setIsUnsuportedExternalEntity(boolean unsupported) {
		this.unsupportedExternal = unsupported;
	}

	/**
	 * @return the JSON of the entity for a call: references (in attributes and relationship
	 *         attributes) to entities whose qualified name is not known are left out, and the guids
	 *         of references to entities outside the call are dropped.
	 */
	public Map<String, Object> toJson(Set<String> knownQualifiedNames, Set<String> callGuids) {
		Map<String, Object> json = new LinkedHashMap<>(this);
		json.put("attributes", filter(getAttributes(), knownQualifiedNames, callGuids)); //$NON-NLS-1$
		json.put("relationshipAttributes", filter(getRelationshipAttributes(), knownQualifiedNames, callGuids)); //$NON-NLS-1$
		return json;
	}

	private static Map<String, Object> filter(Map<String, Object> values, Set<String> known, Set<String> guids) {
		Map<String, Object> result = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Object value = e.getValue();
			if (value instanceof Collection && !((Collection<?>) value).isEmpty() && isReference(((Collection<?>) value).iterator().next())) {
				List<Object> refs = new ArrayList<>();
				for (Object ref : (Collection<?>) value) {
					Object kept = reference(ref, known, guids);
					if (kept != null)
						refs.add(kept);
				}
				if (!refs.isEmpty())
					result.put(e.getKey(), refs);
			} else if (isReference(value)) {
				Object kept = reference(value, known, guids);
				if (kept != null)
					result.put(e.getKey(), kept);
			} else {
				result.put(e.getKey(), value);
			}
		}
		return result;
	}

	private static boolean isReference(Object value) {
		return value instanceof Map && ((Map<?, ?>) value).get("uniqueAttributes") instanceof Map; //$NON-NLS-1$
	}

	private static Object reference(Object ref, Set<String> known, Set<String> guids) {
		Map<?, ?> map = (Map<?, ?>) ref;
		if (!known.contains(((Map<?, ?>) map.get("uniqueAttributes")).get("qualifiedName"))) //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		Map<Object, Object> copy = new LinkedHashMap<>(map);
		if (!guids.contains(copy.get("guid"))) //$NON-NLS-1$
			copy.remove("guid"); //$NON-NLS-1$
		return copy;
	}

	/**
	 * @return a reference to the entity: its type, guid and qualified name.
	 */
	public Map<String, Object> toReference() {
		Map<String, Object> unique = new LinkedHashMap<>();
		unique.put("qualifiedName", getQualifiedName()); //$NON-NLS-1$
		Map<String, Object> ref = new LinkedHashMap<>();
		ref.put("typeName", getTypeName()); //$NON-NLS-1$
		ref.put("guid", String.valueOf(guid)); //$NON-NLS-1$
		ref.put("uniqueAttributes", unique); //$NON-NLS-1$
		return ref;
	}

	@Override
	public boolean equals(Object other) {
		return this == other;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}
}
