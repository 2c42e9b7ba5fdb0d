package MITI.bridges.atlas.export.types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;

/**
 * An Atlas entity type: its name, service type, super types and attributes. Entities of a type
 * flagged skip are kept by the export but never sent.
 */
public class AtlasTypeDef {

	/** The attributes every entity has through the Referenceable and Asset super types. */
	private static final List<String> BASE_ATTRIBUTES = Arrays.asList("name", "qualifiedName", "description", "owner"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final String name;
	private final String serviceType;
	private final JSONArray superTypes;
	private final JSONArray attributeDefs;
	private final String description;
	private boolean skipEntity;

	/**
	 * @param superTypes the names of the super types, null for none.
	 * @param attributeDefs the AtlasTypeDefAttribute of the type, null for none.
	 * @param description the description of the type, null for none.
	 */
	public AtlasTypeDef(String name, String serviceType, JSONArray superTypes, JSONArray attributeDefs, String description) {
		this.name = name;
		this.serviceType = serviceType;
		this.superTypes = (superTypes != null) ? superTypes : new JSONArray();
		this.attributeDefs = (attributeDefs != null) ? attributeDefs : new JSONArray();
		this.description = description;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return true when the type declares the attribute or has it as every entity does.
	 */
	public boolean hasAttribute(String attributeName) {
		return getAttribute(attributeName) != null || BASE_ATTRIBUTES.contains(attributeName);
	}

	/**
	 * @return the attribute of that name, or null.
	 */
	public AtlasTypeDefAttribute getAttribute(String attributeName) {
		for (Object a : attributeDefs)
			if (((AtlasTypeDefAttribute) a).getName().equals(attributeName))
				return (AtlasTypeDefAttribute) a;
		return null;
	}

	/**
	 * @return the attribute that shows that profile property, or null.
	 */
	public AtlasTypeDefAttribute getAttributeOfProperty(String displayName) {
		for (Object a : attributeDefs)
			if (displayName.equals(((AtlasTypeDefAttribute) a).getDisplayName()))
				return (AtlasTypeDefAttribute) a;
		return null;
	}

	public boolean isSkipEntity() {
		return skipEntity;
	}

	public void setSkipEntity(boolean skipEntity) {
		this.skipEntity = skipEntity;
	}

	/**
	 * @return the type as an Atlas entity definition.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("category", "ENTITY"); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("name", name); //$NON-NLS-1$
		if (description != null)
			json.put("description", description); //$NON-NLS-1$
		json.put("serviceType", serviceType); //$NON-NLS-1$
		json.put("typeVersion", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("superTypes", new ArrayList<Object>(superTypes)); //$NON-NLS-1$
		List<Object> attributes = new ArrayList<>();
		for (Object a : attributeDefs)
			attributes.add(((AtlasTypeDefAttribute) a).toJson());
		json.put("attributeDefs", attributes); //$NON-NLS-1$
		return json;
	}
}
