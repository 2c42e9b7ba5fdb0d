package MITI.bridges.azuredatafactory.Import.entity;

import java.util.Objects;

/**
 * A resource of a data factory as the Azure Resource Manager REST API returns it (read with Gson):
 * a factory, or one of its pipelines, datasets, linked services, data flows, triggers or
 * integration runtimes. Its id is the resource id, e.g.
 * /subscriptions/s/resourceGroups/g/providers/Microsoft.DataFactory/factories/f/pipelines/p, from
 * which the entity id (type, factory and name) is taken. Two entities are equal when their entity
 * ids are.
 */
public class BasicEntity {

	/**
	 * The kinds of data factory resources, with the segment that names them in resource ids and
	 * request paths.
	 */
	public enum EntityType {
		FACTORIES("factories"), //$NON-NLS-1$
		PIPELINES("pipelines"), //$NON-NLS-1$
		DATASETS("datasets"), //$NON-NLS-1$
		LINKED_SERVICES("linkedservices"), //$NON-NLS-1$
		DATA_FLOWS("dataflows"), //$NON-NLS-1$
		TRIGGERS("triggers"), //$NON-NLS-1$
		INTEGRATION_RUNTIMES("integrationRuntimes"); //$NON-NLS-1$

		private final String typeText;

		EntityType(String typeText) {
			this.typeText = typeText;
		}

		public String getTypeText() {
			return typeText;
		}

		/**
		 * @return the type named by the resource id segment (case ignored), or null.
		 */
		static EntityType fromTypeText(String text) {
			for (EntityType type : values())
				if (type.typeText.equalsIgnoreCase(text))
					return type;
			return null;
		}
	}

	/**
	 * What identifies an entity: its type, the factory it belongs to (a factory belongs to
	 * itself) and its name. Names are compared ignoring case, as Azure does.
	 */
	public static class EntityId {
		private final EntityType entityType;
		private final String factoryName;
		private final String name;

		EntityId(EntityType entityType, String factoryName, String name) {
			this.entityType = entityType;
			this.factoryName = factoryName;
			this.name = name;
		}

		public EntityType getEntityType() {
			return entityType;
		}

		public String getFactoryName() {
			return factoryName;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof EntityId))
				return false;
			EntityId other = (EntityId) o;
			return entityType == other.entityType && Objects.equals(lower(factoryName), lower(other.factoryName))
					&& Objects.equals(lower(name), lower(other.name));
		}

		@Override
		public int hashCode() {
			return Objects.hash(entityType, lower(factoryName), lower(name));
		}

		@Override
		public String toString() {
			return entityType == EntityType.FACTORIES ? entityType.getTypeText() + "/" + name //$NON-NLS-1$
					: "factories/" + factoryName + "/" + (entityType != null ? entityType.getTypeText() : "?") + "/" + name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		private static String lower(String s) {
			return s != null ? s.toLowerCase() : null;
		}
	}

	/** Resource id. */
	private String id;
	private String name;

	/**
	 * @return the type, factory and name read from the resource id: the segment after "factories"
	 *         names the factory, and a following type segment and name make a factory's entity.
	 */
	public EntityId getEntityId() {
		String[] parts = id != null ? id.split("/") : new String[0]; //$NON-NLS-1$
		for (int i = 0; i + 1 < parts.length; i++) {
			if (parts[i].equalsIgnoreCase(EntityType.FACTORIES.getTypeText())) {
				String factory = parts[i + 1];
				if (i + 3 < parts.length)
					return new EntityId(EntityType.fromTypeText(parts[i + 2]), factory, parts[i + 3]);
				return new EntityId(EntityType.FACTORIES, factory, factory);
			}
		}
		return new EntityId(null, null, name);
	}

	/**
	 * @return the name of the resource, else the last segment of its id.
	 */
	public String getName() {
		if (name != null)
			return name;
		return getEntityId().getName();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BasicEntity && getEntityId().equals(((BasicEntity) o).getEntityId());
	}

	@Override
	public int hashCode() {
		return getEntityId().hashCode();
	}

	@Override
	public String toString() {
		return getEntityId().toString();
	}
}
