/*
 * Describes the ERwin 9 XML export bridge to the host and launches it. getParameters lists the
 * options and getSpecification builds the bridge specification. run and test set up a class path
 * holding CaErwin9Xml.jar and start MIRCaErwin9XmlExport through JavaBridgeExec, and browse is
 * refused.
 */
package MITI.bridges.ca.erwin9xml.Export;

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
import MITI.messages.MIRCaErwin9Xml.MBE_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.os.MachineInfo;

import java.io.File;

/***
 * CaErwin9XmlExport bridge Main interface implementation
 */
public class MIRCaErwin9XmlExportInterface implements BridgeInterface
{
    private static final String BRIDGE_CLASS = "MITI.bridges.ca.erwin9xml.Export.MIRCaErwin9XmlExport";

    
    public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// The .erwin extension is offered only on Windows, where the export class converts XML to
		// .erwin through cscript; elsewhere only .xml is allowed.
		boolean windows = MachineInfo.isWindows();

		parameters.addParameter(MBE_ER9.BP_FILE, true, windows ? new String[] { "xml", "erwin" } : new String[] { "xml" }, Parameter.OpenMode.WRITE, true);
		parameters.addParameter(MBE_ER9.BP_VERSION, false, null, Parameter.OpenMode.DEFAULT, true);
		
		parameters.addParameter(MBE_ER9.BP_DESIGN_LEVEL, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBE_ER9.BP_TARGET_DATABASE, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBE_ER9.BP_EXPORT_DIMENSIONAL_PROPERTIES, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBE_ER9.BP_XML_INDENTATION__PRETTY_PRINTING_, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBE_ER9.BP_VALIDATE_XML, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(BLIB.BP_CONNECTION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ER9.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		
		return parameters;
	}
    
    
	/**
	 * Builds the class path, then passes the model file found in modelDirectory, together with the
	 * options, to the export class through JavaBridgeExec. It returns true unless an exception
	 * propagates.
	 */
	public boolean run(String bridgeInstanceID, File modelDirectory, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger bridgeLogger) throws MIRException
	{
		ClassPath cp = new ClassPath(bridgeEnvironment, bridgeLogger, options);
    	configureClassPath(cp, options, bridgeEnvironment, bridgeLogger);
		JavaBridgeExec javaExec = new JavaBridgeExec(bridgeLogger, "MITI.bridges.ca.erwin9xml.Export.MIRCaErwin9XmlExport", cp, bridgeEnvironment);
	    javaExec.javaExport(MIRMixManager.getModelFile(modelDirectory), options);
	    
        return true;
    }
	

    /**
     * Adds CaErwin9Xml.jar relative to the Java directory. An incomplete class path is only logged
     * as a warning and does not stop run or test.
     */
    public void configureClassPath(ClassPath classPath, MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger bridgeLogger) throws MIRException
    {
        classPath.addRelativePaths(bridgeEnvironment.getJavaDirectory(), "CaErwin9Xml.jar");
        
        if (classPath.isComplete() == false)
        {
        	BLIB.SOME_JARS_NOT_FOUND.log(bridgeLogger);
        }
    }
	
		
	/**
	 * Uses the same class path setup as run, but calls javaTest with the options alone and no
	 * model file.
	 */
	public boolean test(String bridgeInstanceID, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger bridgeLogger) throws MIRException
	{
		ClassPath cp = new ClassPath(bridgeEnvironment, bridgeLogger, options);
    	configureClassPath(cp, options, bridgeEnvironment, bridgeLogger);
    	JavaBridgeExec javaExec = new JavaBridgeExec(bridgeLogger, "MITI.bridges.ca.erwin9xml.Export.MIRCaErwin9XmlExport", cp, bridgeEnvironment);
        javaExec.javaTest(options);
        return true;
	}

	
	/**
	 * Always throws, naming the bridge and the browse operation in the message.
	 */
	public boolean browse(String bridgeInstanceID, File modelDirectory, String disablingParameter, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger bridgeLogger) throws MIRException
	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("CaErwin9XmlExport", "browse"));
    }
    	
	
	/**
	 * The specification is built from the bridge instance id, the MBE_ER9 message prefix and this
	 * class.
	 */
	public BridgeSpecification getSpecification(String bridgeInstanceID) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeInstanceID, true, MBLST.BRIDGE_SPEC_CAERWIN9XML_EXPORT, MBE_ER9.prefix(), this.getClass());
    }
    

}
