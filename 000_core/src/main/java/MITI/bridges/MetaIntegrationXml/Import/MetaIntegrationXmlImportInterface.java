/*
 * Reads the model XML file named by the File option and writes its model as the run's model file
 * in the working directory. Its run mirrors the XML export bridge: it loads from the option's file
 * and saves to the model file MIRMixManager gives for the directory. test loads the same file
 * without saving it, and browse is refused.
 */
package MITI.bridges.MetaIntegrationXml.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.literals.MetaIntegrationXmlLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;

/**
 * Imports a model from a model XML file: the file is read, and the model it holds is written as
 * the run's model.
 */
public class MetaIntegrationXmlImportInterface implements BridgeInterface {

	/**
	 * The import description tells this option apart from the export bridge's, which uses the same
	 * "File" identifier.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, //$NON-NLS-1$
		MetaIntegrationXmlLiterals.BP_FILE_NAME, MetaIntegrationXmlLiterals.BP_FILE_IMPORT_DESC, null);

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Restricted to "xml" files and opened for reading only.
		parameters.addParameter(BP_FILE, true, new String[] {"xml"}, Parameter.OpenMode.READ, true); //$NON-NLS-1$
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, false), "MetaIntegrationXml", getClass()); //$NON-NLS-1$
	}

	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The save target comes from MIRMixManager.getModelFile, the same file the XML export
		// bridge's run reads, so the two bridges meet on that file.
		MIRMIXExport.save(MIRMIXImport.load(new File(options.getOptionValue(BP_FILE.getParameterId(), true))), MIRMixManager.getModelFile(dir));
		return true;
	}

	/**
	 * Reads the file, to see that it holds a model.
	 */
	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The model is parsed in full just for the check, and a null result fails the test.
		return MIRMIXImport.load(new File(options.getOptionValue(BP_FILE.getParameterId(), true))) != null;
	}

	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// A single file has no node tree to list, so browsing is refused.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse")); //$NON-NLS-1$
	}
}
