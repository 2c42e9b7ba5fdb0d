/*
 * Describes the ERwin 8 XML export bridge to the host and launches it. getParameters lists its
 * options, while run and test each build a class path containing CaErwin8Xml.jar and start the
 * class named by BRIDGE_CLASS through JavaBridgeExec. Browsing is rejected with an
 * unsupported-operation MIRException, and getSpecification delegates to MIRModelBridges.
 */
package MITI.bridges.ca.erwin8xml.Export;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRCaErwin8Xml.MBE_ER8;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.os.MachineInfo;

import java.io.File;

public class MIRCaErwin8XmlExportInterface
implements
		BridgeInterface
{
	/**
	 * JavaBridgeExec receives the bridge class only by this name, so renaming or moving
	 * MIRCaErwin8XmlExport requires updating this string.
	 */
	private static final String BRIDGE_CLASS = "MITI.bridges.ca.erwin8xml.Export.MIRCaErwin8XmlExport";

	public Parameters getParameters() {

		//	Create parameters
		Parameters result = new Parameters();

		// The erwin extension is offered only on Windows because .erwin output relies on running
		// cscript.exe from SystemRoot in ScriptUtils.
		boolean windows = MachineInfo.isWindows();
		result.addParameter(MBE_ER8.BP_FILE, true, 
				windows ? new String[] { "xml", "erwin" } : new String[] { "xml" }, Parameter.OpenMode.WRITE, true);
		// These are the options that decodeOptions reads in MIRCaErwin8XmlExport, so adding one
		// here needs a matching read there.
		result.addParameter(MBE_ER8.BP_VERSION, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(MBE_ER8.BP_DESIGN_LEVEL, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(MBE_ER8.BP_TARGET_DATABASE, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(MBE_ER8.BP_EXPORT_DIMENSIONAL_PROPERTIES, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(MBE_ER8.BP_XML_INDENTATION__PRETTY_PRINTING_, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(MBE_ER8.BP_VALIDATE_XML, false, null, Parameter.OpenMode.DEFAULT, true);
		result.addParameter(BLIB.BP_CONNECTION, false, null, Parameter.OpenMode.DEFAULT, false);

		return result;
	}

	/**
	 * The pif file is resolved to a model file before launch, and the method returns true whenever
	 * javaExport returns without throwing.
	 */
	public boolean run(String identity, File pif, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
		ClassPath path = new ClassPath(env, log, options);
		configureClassPath(path, options, env, log);
		JavaBridgeExec launcher = new JavaBridgeExec(log, BRIDGE_CLASS, path, env);
		launcher.javaExport(MIRMixManager.getModelFile(pif), options);
		return true;
	}

	@Override
	public void configureClassPath(ClassPath cp, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
		//	CaErwin8Xml jar
		cp.addRelativePaths(env.getJavaDirectory(), "CaErwin8Xml.jar");		

		// A missing jar only logs BLIB.SOME_JARS_NOT_FOUND, and the launch still goes ahead.
		if (!cp.isComplete())
			BLIB.SOME_JARS_NOT_FOUND.log(log);
	}

	/**
	 * Uses the same class path setup as run but calls javaTest and passes no model file.
	 */
	public boolean test(String identity, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
		ClassPath path = new ClassPath(env, log, options);
		configureClassPath(path, options, env, log);
		JavaBridgeExec launcher = new JavaBridgeExec(log, BRIDGE_CLASS, path, env);
		launcher.javaTest(options);
		return true;
	}

	public boolean browse(String bridgeLabel, File pif, String storeNode, MimbOptions options, BridgeEnvironment env, MIRLogger log)  throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("CaErwin8XmlExport", "browse"));
	}
	
	@Override
	public BridgeSpecification getSpecification(String logPrefix) throws MIRException {
		return MIRModelBridges.buildSpecification(logPrefix, true, MBLST.BRIDGE_SPEC_CAERWIN8XML_EXPORT, MBE_ER8.prefix(), getClass());
	}
}
