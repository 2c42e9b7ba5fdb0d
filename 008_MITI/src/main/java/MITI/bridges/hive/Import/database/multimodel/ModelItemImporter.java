package MITI.bridges.hive.Import.database.multimodel;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRConnectionSummarizer;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.cache.CacheManager;
import MITI.bridges.hive.Import.cache.ModelCacheManager;
import MITI.bridges.hive.Import.database.metadata.HiveStreamingLoader;
import MITI.bridges.jdbc4.Import.DataIntegration.DiOperationHelper;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Generate a set MIRModels for a model item.
 */
public class ModelItemImporter 
{
	private ImportBridge bridge;
		
	private boolean isCatalogSupported;
	
	public final static MIRDate EMPTY_DATE = new MIRDate(0);
		
	private final DiOperationHelper operationHelper;
	
	private IMultiModelDirectoryImporter directoryImporter;
	
	/**
	 * ModelItemImporter constructor
	 */
	public ModelItemImporter(ImportBridge bridge, IMultiModelDirectoryImporter directoryImporter, boolean isCatalogSupported) 
	{
		this.bridge = bridge;
		this.directoryImporter = directoryImporter;
		this.isCatalogSupported = isCatalogSupported;
		this.operationHelper = new DiOperationHelper(bridge, isCatalogSupported);
	}
	
	/**
	 * Return the operation helper related to DiOperationHelper type.
	 */
	public DiOperationHelper getOperationHelper() 
	{
		return this.operationHelper;
	}
	

	/**
	 * Create a MIRStoreContent for the specified schema, import its content and import associated ETL OPERATION models.
	 * 
	 * @param manager		the MIR Manager
	 * @param cache			the cache to use
	 * @param dirStrucModel	the global model
	 * @param schemaName	the the name of the model to import
	 * @param schemaType	the type of the model to import
	 * @param importer		the loader of the model content
	 * @throws MIRException 
	 */
	public void createDirectoryStructureNode(MIRMixManager manager, MIMBCache cache, MIRDirectoryStructureModel dirStrucModel,
			String schemaName, String schemaType, HiveStreamingLoader importer) throws MIRException 
	{
		// A null checksum result ends the import before any folder or store content is created, so
		// the directory model is left unchanged.
		SchemaChecksumData data = importer.loadChecksumData();
		if (null == data) 
		{
			return; // appropriately handled
		}

		// Folders are looked up by schema name, so a second call with the same name adds another
		// store content under the existing folder.
		MIRFolder schemaFolderContent = (MIRFolder) dirStrucModel.getFolderContent(schemaName);

		if (null == schemaFolderContent) 
		{
			schemaFolderContent = new MIRFolder();
			schemaFolderContent.setName(schemaName);
			dirStrucModel.addFolderContent(schemaFolderContent);
		} 
		else 
		{
			BLIB.DBG_DEBUG.log("Reused folder '" + schemaFolderContent.getName() + "' for database item '" + schemaName + "'");
		}

		MIRStoreModel model = null;
		MIRStoreContent schemaContent = new MIRStoreContent(); // SCHEMA
		schemaContent.setName(schemaName);
		// schemaType must not be null; it is upper-cased before the try block, so a failure here
		// skips the cleanup below.
		schemaContent.setNativeType(schemaType.toUpperCase());
		schemaFolderContent.addFolderContent(schemaContent);

		boolean supportsCacheSync = data.isChecksumDataSupported();
		String schemaId = null;
		
		// Without checksum data the schema gets no creation time, and cache use is switched off
		// through the static CacheManager rather than per schema; nothing here switches it back
		// on.
		if (supportsCacheSync) 
		{
			schemaContent.setCreationTime(data.getLastModificationDate());
		} 
		else 
		{
			// No checksum data: disable cached results
			CacheManager.setUseCachedResults(false);
		}


		boolean isStoredProcedureLineage = false;
		boolean isImportStoredProcedures = false;

		// The cache id joins the name and the object count, e.g. schema "sales" with 42 objects
		// gives "sales-42", so a change in count selects a different entry.
		schemaId = buildCacheId(schemaName, data);
			
		// try-with-resources closes the cache manager before the catch block runs, whether the
		// import succeeds or fails.
		try (ModelCacheManager modelCache = new ModelCacheManager(manager, cache, schemaType, schemaId)) 
		{
			
			if (modelCache.isObjectInCache(data.getLastModificationDate())) // Same version found in cache
			{
				MBI_JDBC4.INCR_SCHEMA_NO_CHANGES.log(schemaName);
				BLIB.DBG_DEBUG.log("Restore model " + schemaContent.getPath(false));
				// Load from cache
				modelCache.restoreFromCache(schemaContent);
				// Re-load as we need model to be persisted
				model = (MIRStoreModel) manager.loadModel(schemaContent);
				// do not add it again to directory structure model
				if (cachedModelPostProcess(this.bridge, manager, cache, modelCache, data, schemaType, schemaContent, model)) 
				{
					// The final save must rewrite the cached entry because post-processing changed
					// the restored model.
					modelCache.setOwerwriteMode(); // force save of schema
				}

				if (!isStoredProcedureLineage) 
				{
					if (isImportStoredProcedures) 
					{
						BLIB.DBG_DEBUG.log("Restoring operations models ...");
						this.operationHelper.processOperations(manager, cache, model, schemaId, data);
					} 
					else 
					{
						BLIB.DBG_DEBUG.log("Restore operations skipped for this " + schemaType);
					}
				}
			} 
			else // Not in cache (new or has changes)
			{
				if (supportsCacheSync) 
				{
					MBI_JDBC4.INCR_SCHEMA_CHANGES.log(schemaName);
					BLIB.DBG_DEBUG.log("Importing schema content " + schemaContent.getPath(false));
					BLIB.DBG_DEBUG.log(String.format("Detected metadata changes (%s) for %s '%s'", data.toString(), schemaType, schemaName));
					MBI_JDBC4.INCR_SCHEMA_LOADING.log(schemaName);
				} 
				else 
				{
					BLIB.DBG_DEBUG.log("Importing schema content " + schemaContent.getPath(false));
					MBI_JDBC4.INCR_SCHEMA_LOADING.log(schemaName);
				}
				
				//Load model per standard mechanism
				model = directoryImporter.loadMultiModel(importer, schemaContent);
				
				// Both the model and its store content carry the schema name.
				model.setName(schemaContent.getName());
				if (!this.isCatalogSupported) 
				{
					model.setNativeType("DATABASE_SCHEMA");
				}

				// Cached models are already attached by restoreFromCache, so only freshly loaded
				// models are added here.
				schemaContent.addModel(model);

				if (!isStoredProcedureLineage) 
				{
					if (isImportStoredProcedures) 
					{
						BLIB.DBG_DEBUG.log("Post-processing operations");
						this.operationHelper.processOperations(manager, cache, model, schemaId, data);
					} 
					else 
					{
						BLIB.DBG_DEBUG.log("Post-processing operations skipped for this " + schemaType);
					}
				}
				
				// Profiling is imported only when the root loader implements
				// IMultiModelDatabaseImporter.
				if (importer.getRootLoader() instanceof IMultiModelDatabaseImporter) 
				{
					this.bridge.importProfilingData((IMultiModelDatabaseImporter) importer.getRootLoader(), model );
				}
			}

			// Runs for both restored and freshly loaded models, so post-processing always sees a
			// description and native id.
			schemaContent.setDescription(model.getDescription());
			schemaContent.setNativeId(schemaName);

			modelPostProcess(this.bridge, manager, cache, modelCache, data, schemaType, schemaContent, model);

			// Connection Summarization
			MIRConnectionSummarizer.summarizeConnections(model, null, true);

			// Saved last, so the cache holds the post-processed and summarized model.
			modelCache.saveModelToCache(schemaContent, null);
		} 
		catch (Exception e) 
		{
			// Any failure deletes the model and the store content so no partial schema stays in
			// the folder; the folder itself is kept. The error is logged, not rethrown.
			if (null != schemaContent) 
			{
				MIRModel schemacontentModel = schemaContent.getModel();

				if (null != schemacontentModel) 
				{
					schemaContent.removeModel();
					schemacontentModel.delete();
				}

				// Remove schemaContent as it may be corrupted
				schemaContent.delete();
			}
			MBI_JDBC4.ERR_MODEL_LOADING.log(e, schemaName, e.getMessage());
		}
	}


	/**
	 * Hook run for every model; subclasses add work after the cache or fresh load.
	 */
	protected void modelPostProcess(IMultiModelBridge bridge, MIRMixManager manager, MIMBCache cache,ModelCacheManager modelCache, SchemaChecksumData data, String schemaType, 
			MIRStoreContent schemaContent, MIRStoreModel model) 
	{
		return;
	}

	/**
	 * Subclasses may override to change what makes two cache entries distinct.
	 */
	protected String buildCacheId(String schemaName, SchemaChecksumData data) {
		return String.format("%s-%d", schemaName, data.getObjectsCount());
	}


	/**
	 * Return true to force the restored model to be written back to the cache.
	 */
	protected boolean cachedModelPostProcess(IMultiModelBridge bridge, MIRMixManager manager, MIMBCache cache,
			ModelCacheManager modelCache, SchemaChecksumData data, String schemaType, MIRStoreContent schemaContent,
			MIRStoreModel model) {
		return false;
	}
		
}
