package MITI.sdk;

/**
 * An item of a directory structure that holds a model. The model is kept in a file of its own,
 * named by the content relative to the multi-model file's folder (see MIRMixManager).
 */
public class MIRContent extends MIRFolderContent {

	MIRModel model;
	private String modelFile;

	@Override
	public short getElementType() {
		return 159;
	}

	/**
	 * @return the model loaded or added, null when none is.
	 */
	public MIRModel getModel() {
		return model;
	}

	/**
	 * @return false, changing nothing, when this content or the model is already paired.
	 */
	public boolean addModel(MIRModel value) {
		if (value == null || model != null || value.content != null)
			return false;
		model = value;
		value.content = this;
		return true;
	}

	/**
	 * @return the path of the model file, relative to the folder of the multi-model file and
	 *         with '/' separators; null until one is given.
	 */
	public String getModelFile() {
		return modelFile;
	}

	public void setModelFile(String modelFile) {
		this.modelFile = modelFile;
	}
}
