/*
 * Writes the single model held in the run's working directory to the XML file named by the File
 * option. run loads the model from the working directory's model file and saves it to the option's
 * path. The import bridge does the same with the two files swapped. test checks only that the file
 * can be written, and browse is refused.
 */
package MITI.bridges.MetaIntegrationXml.Export;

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
 * Exports the run's model to a model XML file.
 */
public class MetaIntegrationXmlExportInterface implements BridgeInterface {

	/**
	 * Uses the identifier "File", shared with the import bridge's option; its value is a file
	 * path, not a directory.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, //$NON-NLS-1$
		MetaIntegrationXmlLiterals.BP_FILE_NAME, MetaIntegrationXmlLiterals.BP_FILE_EXPORT_DESC, null);

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The extension list limits the file to "xml", and WRITE marks it as an output.
		parameters.addParameter(BP_FILE, true, new String[] {"xml"}, Parameter.OpenMode.WRITE, true); //$NON-NLS-1$
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, true, MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, true), "MetaIntegrationXml", getClass()); //$NON-NLS-1$
	}

	/**
	 * @throws MIRException when the run holds no single model.
	 */
	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The model is parsed from the working directory's model file and written out again by
		// MIRMIXExport rather than copied as bytes.
		MIRMIXExport.save(MIRMIXImport.load(MIRMixManager.getModelFile(dir)), new File(options.getOptionValue(BP_FILE.getParameterId(), true)));
		return true;
	}

	/**
	 * Checks that the file can be written.
	 */
	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		File file = new File(options.getOptionValue(BP_FILE.getParameterId(), true)).getAbsoluteFile();
		// An existing file must be writable. A new file only needs a writable parent directory,
		// where it will be created.
		return file.exists() ? file.canWrite() : file.getParentFile().canWrite();
	}

	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Exporting a single file leaves nothing to browse, so the operation is refused with the
		// shared unsupported-operation message.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse")); //$NON-NLS-1$
	}
}
