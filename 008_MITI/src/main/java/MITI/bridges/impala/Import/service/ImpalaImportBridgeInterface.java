/*
 * Describes the Impala import bridge to the bridge framework: the parameters it accepts, its
 * specification, the class that performs the import, and how the driver directory is added to the
 * class path. The parameter ids declared here are the ones ImpalaImportBridge.createOptions reads.
 * The bridge class named here is ImpalaImportBridge, so adding or renaming a parameter means
 * changing both classes together.
 */
package MITI.bridges.impala.Import.service;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

public class ImpalaImportBridgeInterface extends HiveImportBridgeInterfaceAbstract
{
	public Parameters getParameters()
	{
		// Only the driver directory and the Impala URL are passed true as the second argument,
		// which are the same two values createOptions reads with true. Every other parameter is
		// passed false.
		Parameters bridgeParameterList = new Parameters();
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_CLOUDERA_IMPALA_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_HIVE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_HIVE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_HIVE_TABLE, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, false);
		bridgeParameterList.addParameter(MBI_APCHHIVE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return bridgeParameterList;
	}

	@Override
	public BridgeSpecification getSpecification(String language) throws MIRException
	{
		// The specification is built from the Cloudera Impala import spec constant and the Apache
		// Hive message prefix, with this class as the reference class.
		return MIRModelBridges.buildSpecification(language, false, MBLST.BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT, MBI_APCHHIVE.prefix(), this.getClass());
	}

	@Override
	protected String getBridgeClass()
	{
		// Returning the fully qualified type name means that renaming or moving ImpalaImportBridge
		// updates this value automatically.
		return  ImpalaImportBridge.class.getTypeName();
	}

	@Override
	protected void configureDriversPath(MimbOptions options, File bridgePath, MIRLogger logger, ClassPath classPath) throws MIRException
	{
		// The driver directory is looked up again by its parameter id, this time with false as the
		// flag, and appended to the user class path together with bridgePath.
		appendUserClassPath(classPath, options.getOptionValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR.getParameterId(), false), bridgePath, logger);
	}
}
