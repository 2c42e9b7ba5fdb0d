package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;

/**
 * An item of a directory structure that holds a model. The model is kept in a file of its own,
 * named by the content relative to the multi-model file's folder (see MIRMixManager). The content
 * owns the connections through which its model uses the models of store contents (it is their
 * client).
 */
public class MIRContent extends MIRFolderContent {

	MIRModel model;
	private String modelFile;
	final SortedSet<MIRConnection> clientOfConnections = newSet();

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
	 * Releases the model from the content; its file is kept, so it can be loaded again.
	 */
	public boolean removeModel() {
		if (model == null)
			return false;
		model.content = null;
		model = null;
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

	/**
	 * @return the first connection of that name the content is the client of, or null.
	 */
	public MIRConnection getClientOfConnection(String name) {
		return MIRObjectCollections.find(clientOfConnections, name);
	}

	public Iterator<MIRConnection> getClientOfConnectionIterator() {
		return Collections.unmodifiableSortedSet(clientOfConnections).iterator();
	}
}
