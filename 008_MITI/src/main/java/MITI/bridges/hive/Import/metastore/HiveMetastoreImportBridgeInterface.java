/*
 * Tells the bridge framework what the Hive metastore import accepts and how to launch it. It
 * supplies the parameter list, a specification built from the bridge's message constant, the name
 * of the bridge class to run, and the extra driver class path taken from one option.
 */
package MITI.bridges.hive.Import.metastore;

import MITI.MIRException;
import MITI.bridges.hive.Import.service.HiveImportBridgeInterfaceAbstract;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The interface of the Hive metastore import bridge: its parameters (the JDBC connection to the
 * metastore database, the filters), its specification, and the bridge class it runs. The JDBC
 * driver of the metastore's database is that of the bridge's class path (MariaDB, PostgreSQL),
 * or comes from the driver location when one is given.
 */
public class HiveMetastoreImportBridgeInterface extends HiveImportBridgeInterfaceAbstract
{
	@Override
	public Parameters getParameters()
	{
		// A new Parameters object is built on each call, so callers never share one list. The
		// entries are added in the order that follows.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_APCHHIVE.BP_DRIVER_CLASS, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_JDBC_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_METASTORE_DBNAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_HIVE_USER_META, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_PASSWORD_META, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_HIVE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_HIVE_TABLE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_HIVE_URL, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_SECRET_AZURE_ACCESS_TOKEN_DATABRICKS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_APCHHIVE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		// The specification is assembled from the bridge id it is asked for, the metastore
		// import's specification constant and this object's runtime class.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT, "ApacheHiveMetastoreImport", this.getClass()); //$NON-NLS-1$
	}

	@Override
	protected String getBridgeClass()
	{
		// getTypeName gives the fully qualified name, here
		// MITI.bridges.hive.Import.metastore.HiveMetastoreImportBridge.
		return HiveMetastoreImportBridge.class.getTypeName();
	}

	@Override
	protected void configureDriversPath(MimbOptions options, File bridgePath, MIRLogger logger, ClassPath classPath) throws MIRException
	{
		// The option is read by the same parameter id that getParameters registers as
		// BP_JAVA_DRIVER_DIR. If either side is renamed alone, the driver location is never read.
		appendUserClassPath(classPath, options.getOptionValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR.getParameterId(), false), bridgePath, logger);
	}
}
