/*
 * Stores the entities of one resource group, grouped first by data factory and then by entity
 * type. A factory entity creates a DataFactory keyed by its entity id name. Any other entity goes
 * to the factory named by its id's factory name, so its factory must be added first. Per-type
 * loaded flags let callers record which entity types have already been fetched for a factory.
 * Queries across factories merge the per-factory sets into a new set.
 */
package MITI.bridges.azuredatafactory.Import.repository;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ResourceGroup {
	String name;

	// DataFactory object holds the entities of one data factory, grouped by type
	public static class DataFactory {
		BasicEntity factory;

		public DataFactory(BasicEntity entity) {
			// Only a FACTORIES entity can anchor a DataFactory; any other type fails here, before
			// any state is set.
			if (entity.getEntityId().getEntityType() != EntityType.FACTORIES) {
				throw new IllegalArgumentException(
						"incorrect entity type " + entity.getEntityId().getEntityType());
			}
			factory = entity;
		}

		/**
		 * A type that was never set reads as not loaded, as does a type explicitly set to false.
		 */
		Map<EntityType, Boolean> loadedFlag = new HashMap<>();
		Map<EntityType, Set<BasicEntity>> entitiesByType = new HashMap<>();

		public boolean isTypeLoaded(EntityType type) {
			if (loadedFlag.containsKey(type)) {
				return loadedFlag.get(type);
			}
			return false;
		}

		public void setTypeLoaded(EntityType type, boolean value) {
			loadedFlag.put(type, value);
		}

		public void addEntity(BasicEntity entity) {
			EntityType dataType = entity.getEntityId().getEntityType();
			// The set for a type is created on first use, so a type with no entities has no key in
			// the map.
			Set<BasicEntity> entityStore = entitiesByType.get(dataType);
			if (entityStore == null) {
				entityStore = new HashSet<>();
				entitiesByType.put(dataType, entityStore);
			}
			// Duplicates are detected by BasicEntity equality and hashing. On a duplicate, the
			// first instance is kept and a warning is logged.
			if (!entityStore.contains(entity)) {
				entityStore.add(entity);
			} else {
				MBI_ADF.WARNING_DUPLICATE_ENTITY.log(new Object[] { entity.getEntityId() });
			}
		}

		public Collection<? extends BasicEntity> getEntitiesByType(EntityType dataType) {
			// When the type exists, the stored set itself is returned. Otherwise a fresh empty set
			// is returned, not kept in the map.
			if (entitiesByType.containsKey(dataType)) {
				return entitiesByType.get(dataType);
			}
			return new HashSet<>();
		}

		public BasicEntity getEntity(EntityType dataType, String entityName) {
			// Names are matched ignoring case, and null is returned when nothing matches. If
			// several names differ only in case, findAny may return any of them.
			return getEntitiesByType(dataType).stream()
					.filter(entity -> entity.getName().toLowerCase().equals(entityName.toLowerCase())).findAny()
					.orElse(null);
		}

		public String getName() {
			return factory.getName();
		}

		public BasicEntity getDataFactoryEntity() {
			return factory;
		}
	}

	Map<String, DataFactory> factories = new HashMap<>();

	public String getName() {
		return name;
	}

	public ResourceGroup(String name) {
		this.name = name;
	}

	/**
	 * get seq. of DataFactory objects
	 */
	public Collection<DataFactory> getDataFactories() {
		return factories.values();
	}

	/**
	 * add list of entities
	 *
	 * @param entityList
	 */
	public <T extends BasicEntity> void addEntities(Collection<T> entityList) {
		for (BasicEntity entity : entityList) {
			addEntity(entity);
		}
	}

	/**
	 * add single entity
	 *
	 * @param entity
	 */
	public void addEntity(BasicEntity entity) {
		BLIB.DBG_DEBUG.log(new Object[] { getClass().getSimpleName() + ": Adding entity :" + entity });
		String factoryName = entity.getEntityId().getFactoryName();
		// Routing and insertion run under the factories map lock, so concurrent adds see a
		// consistent map.
		synchronized (factories) {
			if (entity.getEntityId().getEntityType() == EntityType.FACTORIES) {
				addFactory(entity);
			} else {
				DataFactory factory = factories.get(factoryName);
				if (factory == null) {
					// An entity whose factory has not been added yet is rejected rather than
					// dropped.
					throw new IllegalArgumentException("Factory " + factoryName + " not found");
				}
				factory.addEntity(entity);
			}
		}
	}

	/**
	 * get list entities of certain type from all factories
	 *
	 * @param dataType - data type
	 * @return seq. of all entities
	 */
	public Set<BasicEntity> getEntitiesByType(EntityType dataType) {
		Set<BasicEntity> entities = new HashSet<>();
		// Factory entities are never put in entitiesByType, so they are collected from each
		// DataFactory's own entity instead.
		if (dataType == EntityType.FACTORIES) {
			entities.addAll(factories.values()
					.stream()
					.map(DataFactory::getDataFactoryEntity)
					.collect(Collectors.toSet()));
		} else {
			for (DataFactory factory : factories.values()) {
				entities.addAll(factory.getEntitiesByType(dataType));
			}
		}
		return entities;
	}

	public DataFactory getFactory(String factoryName) {
		return factories.get(factoryName);
	}

	private DataFactory addFactory(BasicEntity factoryEntity) {
		// A second factory with the same name is ignored with a warning; the existing DataFactory
		// and its entities remain.
		DataFactory factory = getFactory(factoryEntity.getEntityId().getName());
		if (factory == null) {
			factory = new DataFactory(factoryEntity);
			factories.put(factoryEntity.getEntityId().getName(), factory);
		} else {
			MBI_ADF.WARNING_DUPLICATE_FACTORY.log(new Object[] { factoryEntity.getEntityId() });
		}
		return factory;
	}

}
