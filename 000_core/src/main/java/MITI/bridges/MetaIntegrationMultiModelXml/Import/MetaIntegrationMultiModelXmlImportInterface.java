/*
 * Moves multi-models between a multi-model XML directory and the run's working directory. run
 * copies from the option's directory into the working directory through copy, which the export
 * bridge also calls with the directories swapped. copy loads the directory structure, saves the
 * model of each content that loads, and saves the structure last. test only checks that the
 * structure loads. browse writes that structure to the working directory without copying any
 * model.
 */
package MITI.bridges.MetaIntegrationMultiModelXml.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.literals.MetaIntegrationXmlLiterals;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;

/**
 * Imports a set of models from a multi-model XML directory (its main.xml file and the model
 * files it names) into the run's multi-model. Browsing lists the directory's contents without
 * their models.
 */
public class MetaIntegrationMultiModelXmlImportInterface implements BridgeInterface {

	/**
	 * Shares the "Directory" identifier with the export bridge's option; only the description
	 * differs.
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral("Directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, //$NON-NLS-1$
		MetaIntegrationXmlLiterals.BP_DIRECTORY_NAME, MetaIntegrationXmlLiterals.BP_DIRECTORY_IMPORT_DESC, null);

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Opened for reading, as the directory is the source of the run.
		parameters.addParameter(BP_DIRECTORY, true, null, Parameter.OpenMode.READ, true);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, false), "MetaIntegrationXml", getClass()); //$NON-NLS-1$
	}

	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		copy(new File(options.getOptionValue(BP_DIRECTORY.getParameterId(), true)), dir);
		return true;
	}

	/**
	 * Copies a multi-model, with the models of its contents, from one directory to another.
	 */
	@SuppressWarnings("unchecked")
	public static void copy(File from, File to) throws MIRException {
		// Creates the target and any missing parents up front, so a caller can name a directory
		// that is not there yet.
		to.mkdirs();
		MIRMixManager source = new MIRMixManager(from);
		MIRMixManager target = new MIRMixManager(to);
		MIRDirectoryStructureModel model = source.loadDirectoryStructure();
		// Walks the contents the collector gathers from the loaded structure; the collected
		// objects are cast unchecked, hence the warning suppression above.
		for (MIRContent content : (Iterable<MIRContent>) new ObjectCollector(new short[] {159}).collect(model)) {
			// A content whose model does not load from the source is not saved to the target, yet
			// it stays in the structure written afterwards.
			if (source.loadModel(content) != null) {
				target.saveModel(content);
			}
		}
		// Written after the models, so an exception while saving a model stops the copy before the
		// structure is written.
		target.saveDirectoryStructure(model);
	}

	/**
	 * Reads the directory's main.xml file.
	 */
	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// A null structure means the directory holds no readable multi-model and fails the test.
		return new MIRMixManager(new File(options.getOptionValue(BP_DIRECTORY.getParameterId(), true))).loadDirectoryStructure() != null;
	}

	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Only the structure is copied, so the working directory lists the contents without their
		// models.
		new MIRMixManager(dir).saveDirectoryStructure(new MIRMixManager(new File(options.getOptionValue(BP_DIRECTORY.getParameterId(), true))).loadDirectoryStructure());
		return true;
	}
}
