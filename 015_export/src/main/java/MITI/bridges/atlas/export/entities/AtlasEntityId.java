package MITI.bridges.atlas.export.entities;

/**
 * The entry of a processed entity in the store: links find the entity of an object through it. A
 * manager may point it at another entity (the one an external entity resolves to).
 */
public class AtlasEntityId {

	private AtlasEntity entity;

	public AtlasEntityId(AtlasEntity entity) {
		this.entity = entity;
	}

	public AtlasEntity getEntity() {
		return entity;
	}

	public void setEntity(AtlasEntity entity) {
		this.entity = entity;
	}

	public String getTypeName() {
		return entity.getTypeName();
	}

	public String getQualifiedName() {
		return entity.getQualifiedName();
	}

	public String getName() {
		return entity.getName();
	}

	public Integer getGuid() {
		return entity.getGuid();
	}

	public boolean isLeaf() {
		return entity.isLeaf();
	}

	public boolean isUnsupportedExternalEntity() {
		return entity.isUnsupportedExternalEntity();
	}
}
