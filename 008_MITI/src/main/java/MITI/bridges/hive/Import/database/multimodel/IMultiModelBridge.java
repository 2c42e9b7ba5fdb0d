package MITI.bridges.hive.Import.database.multimodel;

import MITI.MIRException;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;

/**
 * Set of methods required to implement a bridge that creates different MIMB model depending on the storing requirements.
 * 
 * The resultant MIMB model can be a single model instance containing different schemas or a hierarchical folders containing diffent MIMB model depending on the schemas to be represented.
 */

public interface IMultiModelBridge 
{
	/**
	 * Return the Profiling OK status. Should be called after specific metadata importing.
	 */
	public int getModelProfileId();
	
	/**
	 * Build a specific metadata import ojbect 
	 */
	public IMultiModelDatabaseImporter loadMetadata(String schemaName) throws MIRException;
	
	/**
	 * Generate metadata origin base on the data import parameters
	 */
	public MIRMetadataOrigin generateMetadataOrigin();
	
	/**
	 * Import profiling data specific to the bridge.  Should be called after specific metadata importing.
	 */
	public void importProfilingData(IMultiModelDatabaseImporter loader, MIRStoreModel miModel) throws MIRException;
}
