package MITI.bridges.atlas.export.types;

import MITI.bridges.atlas.export.types.managers.TypesManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An Atlas relationship type between two entity types. The export finds it by its identity (see
 * TypesManager.getRelDefIdentity), while Atlas knows it by its name.
 */
public class AtlasRelationshipDef {

	private final String identity;
	private final String name;
	private final String serviceType;
	private final TypesManager.RelationshipCategory category;
	private final Map endDef1;
	private final Map endDef2;

	/**
	 * @param endDef1 the end on the first type (see buildEndTypeDef): the attribute of the first
	 *            type holding the second type's entities.
	 */
	public AtlasRelationshipDef(String identity, String name, String serviceType, TypesManager.RelationshipCategory category, Map endDef1, Map endDef2) {
		this.identity = identity;
		this.name = name;
		this.serviceType = serviceType;
		this.category = category;
		this.endDef1 = endDef1;
		this.endDef2 = endDef2;
	}

	/**
	 * @param name the attribute the end adds to its type.
	 * @param isContainer true on the owner's end of a composition.
	 */
	@SuppressWarnings("unchecked")
	public static Map buildEndTypeDef(String name, String type, boolean isContainer, TypesManager.Cardinality cardinality) {
		Map end = new LinkedHashMap();
		end.put("type", type); //$NON-NLS-1$
		end.put("name", name); //$NON-NLS-1$
		end.put("isContainer", isContainer); //$NON-NLS-1$
		end.put("cardinality", cardinality.name()); //$NON-NLS-1$
		end.put("isLegacyAttribute", false); //$NON-NLS-1$
		return end;
	}

	/**
	 * @return the identity the export finds the type by.
	 */
	public String getSimpleDefName() {
		return identity;
	}

	public String getName() {
		return name;
	}

	public Map getEndDef1() {
		return endDef1;
	}

	public Map getEndDef2() {
		return endDef2;
	}

	/**
	 * @return the type as an Atlas relationship definition.
	 */
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("category", "RELATIONSHIP"); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("name", name); //$NON-NLS-1$
		json.put("serviceType", serviceType); //$NON-NLS-1$
		json.put("typeVersion", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("relationshipCategory", category.name()); //$NON-NLS-1$
		json.put("propagateTags", "NONE"); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("endDef1", endDef1); //$NON-NLS-1$
		json.put("endDef2", endDef2); //$NON-NLS-1$
		return json;
	}
}
