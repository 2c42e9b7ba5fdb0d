/*
 * Builds one store model per schema content, from either a generic database importer or a Hive
 * streaming loader.
 */
package MITI.bridges.hive.Import.database.multimodel;

import MITI.MIRException;
import MITI.bridges.hive.Import.database.metadata.HiveStreamingLoader;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

/**
 * Generate a set MIRModels for a model item
 */

public interface IMultiModelDirectoryImporter 
{
	public MIRStoreModel createMultiModel(IMultiModelDatabaseImporter loader, MIRStoreContent content) throws MIRException;

	/**
	 * ModelItemImporter calls this for schemas not found in cache, then names the returned model
	 * and adds it to the content.
	 */
	public MIRStoreModel loadMultiModel(HiveStreamingLoader loader, MIRStoreContent  storeContent) throws MIRException;
	
}
