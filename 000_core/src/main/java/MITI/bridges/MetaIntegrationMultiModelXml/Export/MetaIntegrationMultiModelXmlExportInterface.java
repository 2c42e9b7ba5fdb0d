/*
 * Writes the multi-model held in the run's working directory out to the directory named by the
 * Directory option. It calls the import bridge's copy routine with the two directories swapped.
 * getParameters declares that one option, and run and test read its value through the option's
 * parameter id. Browsing is refused.
 */
package MITI.bridges.MetaIntegrationMultiModelXml.Export;

import MITI.MIRException;
import MITI.bridges.MetaIntegrationMultiModelXml.Import.MetaIntegrationMultiModelXmlImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.literals.MetaIntegrationXmlLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;

/**
 * Exports the run's multi-model to a multi-model XML directory.
 */
public class MetaIntegrationMultiModelXmlExportInterface implements BridgeInterface {

	/**
	 * Uses the identifier "Directory", like the import bridge's option, but carries the export
	 * description. run and test look its value up by getParameterId().
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral("Directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, //$NON-NLS-1$
		MetaIntegrationXmlLiterals.BP_DIRECTORY_NAME, MetaIntegrationXmlLiterals.BP_DIRECTORY_EXPORT_DESC, null);

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Opened for writing, with no extension list, since the value names a directory rather
		// than a file.
		parameters.addParameter(BP_DIRECTORY, true, null, Parameter.OpenMode.WRITE, true);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, true, MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, true), "MetaIntegrationXml", getClass()); //$NON-NLS-1$
	}

	/**
	 * @throws MIRException when the run holds no multi-model.
	 */
	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The run's working directory is the source and the option's directory the target, the
		// reverse of the import bridge's run. copy creates the target folders itself, so the
		// option may name a directory that does not exist yet.
		MetaIntegrationMultiModelXmlImportInterface.copy(dir, new File(options.getOptionValue(BP_DIRECTORY.getParameterId(), true)));
		return true;
	}

	/**
	 * Checks that the directory can be written.
	 */
	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		File directory = new File(options.getOptionValue(BP_DIRECTORY.getParameterId(), true)).getAbsoluteFile();
		// An existing directory must itself be writable. A directory not yet there only needs a
		// writable parent, since run creates it with mkdirs.
		return directory.isDirectory() ? directory.canWrite() : directory.getParentFile().canWrite();
	}

	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse")); //$NON-NLS-1$
	}
}
