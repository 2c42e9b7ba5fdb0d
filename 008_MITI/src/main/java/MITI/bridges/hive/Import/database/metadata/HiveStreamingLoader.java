package MITI.bridges.hive.Import.database.metadata;

import MITI.MIRException;
import MITI.bridges.sql.SchemaChecksumData;

/**
 * The reader of the metadata of a Hive database (a schema), or of all of them (the root loader).
 */
public interface HiveStreamingLoader
{
	/**
	 * @return what tells whether the cached model is current, null to leave the database out.
	 */
	public SchemaChecksumData loadChecksumData() throws MIRException;

	/**
	 * @return the loader of all the databases, which connects to the server.
	 */
	public HiveStreamingLoader getRootLoader();
}
