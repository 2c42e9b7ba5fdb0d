package MITI.bridges.atlas.export.entities.qualified;

import MITI.bridges.atlas.export.entities.AtlasEntity;

/**
 * Builds the qualified name of an entity, or the part of it a manager puts after its own prefix.
 */
public interface QualifiedNameBuilder {

	String buildQualifiedName(AtlasEntity entity);
}
