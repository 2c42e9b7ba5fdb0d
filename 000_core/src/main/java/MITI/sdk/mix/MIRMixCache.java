package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;

/**
 * The models of a multi-model file as a reader uses them: the directory structure is read once,
 * and the model of each content is read on first use and kept until it is removed.
 */
public class MIRMixCache {

	private final MIRMixManager manager;
	private MIRDirectoryStructureModel directoryStructure;

	public MIRMixCache(MIRMixManager manager) {
		this.manager = manager;
	}

	/**
	 * @return the directory structure, read from the multi-model file on the first call.
	 */
	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException {
		if (directoryStructure == null)
			directoryStructure = manager.loadDirectoryStructure();
		return directoryStructure;
	}

	/**
	 * @return the model of the content, read from its file on first use; null when the content
	 *         has none.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException {
		return manager.loadModel(content);
	}

	/**
	 * Releases a model read through the cache; it is read again from its file on next use.
	 */
	public void removeModel(MIRModel model) {
		if (model != null && model.getContent() != null)
			model.getContent().removeModel();
	}
}
