package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.database.multimodel.ModelItemImporter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;

/**
 * The base of the bridges that read Hive through the SQL of its server (HiveServer2 and its kin,
 * such as Impala): the metadata comes from SHOW and DESCRIBE statements (see
 * HiveDatabaseImporter), and the databases are imported incrementally, table by table (see
 * HiveModelItemImporter). A subclass reads its options and names its JDBC driver classes.
 */
public abstract class HiveImportBridge extends ImportBridge
{
	/** The reader of the server, made once per run. */
	protected HiveDatabaseImporter dbImporter = null;

	/**
	 * @return the JDBC driver classes of the server, the first that loads is used.
	 */
	protected abstract String[] getJdbcDriverClassNamesList();

	@Override
	public DatabaseImporter getDatabaseImporter() throws MIRException
	{
		if (dbImporter == null)
		{
			dbImporter = new HiveDatabaseImporter(options);
		}
		return dbImporter;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId)
	{
		return parameterId.equals(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId());
	}

	@Override
	public String getSystemType()
	{
		return "HIVE"; //$NON-NLS-1$
	}

	@Override
	protected ModelItemImporter getHiveModelImporter()
	{
		return new HiveModelItemImporter(this, this, false);
	}
}
