package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.List;

/**
 * The models of a multi-model file as a reader uses them: the directory structure is read once,
 * and the model of each content is read on first use and kept until it is removed.
 */
public class MIRMixCache {

	private final MIRMixManager manager;
	private MIRDirectoryStructureModel directoryStructure;
	private List<MIRObject> directoryStructureObjects;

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
	 * Finds an object by its identifier. Model id 0 is the directory structure, whose objects are
	 * numbered from 1 as in the multi-model file (the _id that MIRMIXExport writes).
	 *
	 * @return the object, or null when the directory structure is not read yet or the identifier
	 *         names no object of it.
	 */
	public MIRObject getMirObject(ObjectIdentifier id) {
		if (directoryStructure == null || id.getModelId() != 0)
			return null;
		if (directoryStructureObjects == null)
			directoryStructureObjects = MIRFields.members(directoryStructure);
		int index = id.getObjectId() - 1;
		return (index >= 0 && index < directoryStructureObjects.size()) ? directoryStructureObjects.get(index) : null;
	}

	/**
	 * Releases a model read through the cache; it is read again from its file on next use.
	 */
	public void removeModel(MIRModel model) {
		if (model != null && model.getContent() != null)
			model.getContent().removeModel();
	}
}
