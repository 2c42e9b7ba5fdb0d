package MITI.bridges.atlas.export.entities;

import MITI.bridges.atlas.export.types.AtlasRelationshipDef;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A relationship between two entities, both ends named by their type and qualified name, as Atlas
 * creates it (POST /api/atlas/v2/relationship).
 */
public class AtlasRelationshipEntity {

	private final String id;
	private final String typeName;
	private final String end1Type;
	private final String end2Type;
	private final String end1QualifiedName;
	private final String end2QualifiedName;

	/**
	 * @param relationshipName the type of the relationship when no relationship type is given.
	 * @param relationshipDef the type of the relationship, or null.
	 */
	public AtlasRelationshipEntity(String id, String relationshipName, AtlasRelationshipDef relationshipDef, String end1Type, String end2Type, String end1QualifiedName,
			String end2QualifiedName) {
		this.id = id;
		this.typeName = (relationshipDef != null) ? relationshipDef.getName() : relationshipName;
		this.end1Type = end1Type;
		this.end2Type = end2Type;
		this.end1QualifiedName = end1QualifiedName;
		this.end2QualifiedName = end2QualifiedName;
	}

	public String getId() {
		return id;
	}

	public String getEnd1QualifiedName() {
		return end1QualifiedName;
	}

	public String getEnd2QualifiedName() {
		return end2QualifiedName;
	}

	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("typeName", typeName); //$NON-NLS-1$
		json.put("end1", end(end1Type, end1QualifiedName)); //$NON-NLS-1$
		json.put("end2", end(end2Type, end2QualifiedName)); //$NON-NLS-1$
		return json;
	}

	private static Map<String, Object> end(String type, String qualifiedName) {
		Map<String, Object> unique = new LinkedHashMap<>();
		unique.put("qualifiedName", qualifiedName); //$NON-NLS-1$
		Map<String, Object> end = new LinkedHashMap<>();
		end.put("typeName", type); //$NON-NLS-1$
		end.put("uniqueAttributes", unique); //$NON-NLS-1$
		return end;
	}
}
