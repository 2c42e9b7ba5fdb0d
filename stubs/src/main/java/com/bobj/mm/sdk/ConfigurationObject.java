// Stand-in for com.bobj.mm.sdk.ConfigurationObject of the metadata management server's SDK, which
// no registry serves, and for the repository it is kept in: the objects an integrator loads form a
// tree under the object of its source configuration, in memory.
package com.bobj.mm.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An object of the repository: its object type (Relational_Table, say), its technical and business
 * names, the objects it contains and the relationships it is the source of.
 */
public class ConfigurationObject {

	/**
	 * A relationship from an object to the target: its type (LINEAGE, say) and its attributes (the
	 * mapping, the expression, ...).
	 */
	public static record Relationship(String type, ConfigurationObject target, Map<String, String> attributes) {
	}

	private final String objectType;
	private final String technicalName;
	private final String businessName;
	private final List<ConfigurationObject> children = new ArrayList<>();
	private final Set<Relationship> relationships = new LinkedHashSet<>();

	public ConfigurationObject(String objectType, String technicalName, String businessName) {
		this.objectType = objectType;
		this.technicalName = technicalName;
		this.businessName = businessName;
	}

	public String getTechnicalName() {
		return technicalName;
	}

	/**
	 * @return the contained object of that type and technical name, or null.
	 */
	public ConfigurationObject getChild(String type, String name) {
		for (ConfigurationObject child : children) {
			if (child.objectType.equals(type) && child.technicalName.equals(name)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the contained object of that type and technical name, created when there is none.
	 */
	public ConfigurationObject findOrCreateChild(String type, String technicalName, String businessName) {
		ConfigurationObject child = getChild(type, technicalName);
		if (child == null) {
			child = new ConfigurationObject(type, technicalName, businessName);
			children.add(child);
		}
		return child;
	}

	/**
	 * Adds a relationship from this object; one equal to a relationship it has is not added again.
	 */
	public void addRelationship(String type, ConfigurationObject target, Map<String, String> attributes) {
		relationships.add(new Relationship(type, target, Map.copyOf(attributes)));
	}

	/**
	 * @return the relationships from this object, in the order they were added.
	 */
	public Set<Relationship> getRelationships() {
		return Collections.unmodifiableSet(relationships);
	}
}
