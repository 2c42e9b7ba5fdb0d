/*
 * Overrides the table location column of the metastore query so it reads the SerDe parameter whose
 * key upper-cases to PATH, matched by the row's SerDe id.
 */
package MITI.bridges.hive.Import.metastore;

import MITI.MIRException;
import MITI.bridges.hive.Import.HiveImportOptions;

/**
 * Metastore importer for Databricks: the table location is read from the SerDe 'path' parameter.
 */
public class HiveDatabricksMetastoreImporter extends HiveMetastoreImporter 
{
	
	HiveDatabricksMetastoreImporter(HiveImportOptions options)throws MIRException 
	{
		super(options);
	}

	@Override
	protected String buildTableLocation(String dbType) 
	{
		String tableLocation;
		
		// Only Oracle wraps the value in to_char; the trailing comma lets the fragment sit inside
		// a select list.
		if (dbType.equals("oracle")) 
		{
			tableLocation = "(SELECT to_char(@PARAM_VALUE@) FROM @SERDE_PARAMS@ WHERE UPPER(@PARAM_KEY@)='PATH' AND @SERDE_ID@=S.@SERDE_ID@) AS LOCATION, ";
		} 
		else 
		{
			tableLocation = "(SELECT @PARAM_VALUE@ FROM @SERDE_PARAMS@ WHERE UPPER(@PARAM_KEY@)='PATH' AND @SERDE_ID@=S.@SERDE_ID@) AS LOCATION, ";
		}
		return tableLocation;
	}
		
}
