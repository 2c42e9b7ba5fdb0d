package MITI.bridges.atlas.export.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An attribute of an Atlas entity type: its name, its Atlas type ("string", "int", "boolean",
 * "date", "array&lt;string&gt;") and the profile property it shows.
 */
public class AtlasTypeDefAttribute {

	private String name;
	private String typeName;
	private final String displayName;

	/**
	 * @param displayName the profile property the attribute shows, null for none.
	 */
	public AtlasTypeDefAttribute(String name, String typeName, String displayName) {
		this.name = name;
		this.typeName = typeName;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @return the attribute as an Atlas attribute definition.
	 */
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("name", name); //$NON-NLS-1$
		json.put("typeName", typeName); //$NON-NLS-1$
		json.put("isOptional", true); //$NON-NLS-1$
		json.put("cardinality", typeName.startsWith("array<") ? "LIST" : "SINGLE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		json.put("isUnique", false); //$NON-NLS-1$
		json.put("isIndexable", false); //$NON-NLS-1$
		return json;
	}
}
