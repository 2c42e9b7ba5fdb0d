package MITI.bridges.atlas.export.types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Atlas types of one export: entity types by name and relationship types by identity. A
 * relationship type may be found under more identities than its own (e.g. a relationship of a
 * super type's ends).
 */
public class TypeDefsStore {

	private final Map<String, AtlasTypeDef> typeDefs = new LinkedHashMap<>();
	private final Map<String, AtlasRelationshipDef> relationshipDefs = new LinkedHashMap<>();

	/**
	 * Adds the type, unless one of its name is there already.
	 */
	public void addTypeDef(AtlasTypeDef typeDef) {
		typeDefs.putIfAbsent(typeDef.getName(), typeDef);
	}

	/**
	 * @return the type of that name, or null.
	 */
	public AtlasTypeDef getTypeDef(String name) {
		return typeDefs.get(name);
	}

	public void addRelationshipTypeDef(AtlasRelationshipDef relDef) {
		addRelationshipTypeDef(relDef.getSimpleDefName(), relDef);
	}

	/**
	 * Makes the relationship type found under that identity.
	 */
	public void addRelationshipTypeDef(String identity, AtlasRelationshipDef relDef) {
		relationshipDefs.putIfAbsent(identity, relDef);
	}

	/**
	 * @return the relationship type found under that identity, or null.
	 */
	public AtlasRelationshipDef getRelationshipTypeDef(String identity) {
		return relationshipDefs.get(identity);
	}

	public Collection<AtlasTypeDef> getTypeDefs() {
		return typeDefs.values();
	}

	/**
	 * @return each relationship type once.
	 */
	public List<AtlasRelationshipDef> getRelationshipTypeDefs() {
		List<AtlasRelationshipDef> result = new ArrayList<>();
		for (AtlasRelationshipDef def : relationshipDefs.values())
			if (!result.contains(def))
				result.add(def);
		return result;
	}
}
