package MITI.bridges.atlas.export.external;

import MITI.MIRException;
import MITI.bridges.atlas.export.entities.AtlasEntity;

/**
 * Builds the entity an external entity stands for: the entity of the other system (e.g. a file of
 * a storage account read by a table), registered in the store.
 */
public abstract class ExternalEntityMaker {

	public abstract AtlasEntity buildExternalEntity() throws MIRException;
}
