package MITI.bridges.hive.Import.database.multimodel;

import MITI.MIRException;
import MITI.bridges.sql.SchemaChecksumData;

/**
 * Set of methods expected to be implemented by a bridge database importer related to a different model to import.
 * 
 * The database importer is expected to have a set of methods to retrieve information of a specific model to be separtely imported a model/database/schema based on the bridge source. 
 */
public interface IMultiModelDatabaseImporter
{
	/**
	 * Load the checksum data used for cache synchronization.
	 */
	public SchemaChecksumData loadChecksumData() throws MIRException;
	
	/**
	 * Detect if stored procedure lineage should be gathered.
	 */
	public boolean isImportStoredProceduresLineage();	
}
