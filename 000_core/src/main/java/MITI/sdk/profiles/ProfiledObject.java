package MITI.sdk.profiles;

import MITI.server.services.common.mir.ObjectDefinition;

/**
 * An object of a model as a profiler reports it: its definition (model id, object id, element
 * type), the profile entity it is an instance of, and its name. Objects compare, and are equal, by
 * their identity (model id and object id).
 */
public class ProfiledObject implements Comparable<ProfiledObject> {

	private final ObjectDefinition definition;
	private final MIRProfileEntity entity;
	private final String name;

	/**
	 * @param entity the profile entity, null when not known (e.g. an end of a lineage link read
	 *            from a file).
	 * @param name the name, null when not known.
	 */
	public ProfiledObject(ObjectDefinition definition, MIRProfileEntity entity, String name) {
		this.definition = definition;
		this.entity = entity;
		this.name = name;
	}

	public ObjectDefinition getObjectDefinition() {
		return definition;
	}

	public MIRProfileEntity getEntity() {
		return entity;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(ProfiledObject other) {
		return definition.compareTo(other.definition);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ProfiledObject && definition.equals(((ProfiledObject) other).definition);
	}

	@Override
	public int hashCode() {
		return definition.hashCode();
	}

	/**
	 * @return e.g. "Table orders [1:42]".
	 */
	@Override
	public String toString() {
		return (entity != null ? entity.getName() + " " : "") + (name != null ? name + " " : "") + "[" + definition + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
