package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * The model of a multi-model file: a tree of folders and contents, each content holding one model
 * saved in a file of its own (see MIRMixManager). Besides its tree it holds the store contents
 * of the connections the models use (shared data sources, say), and records what kind of
 * structure it is (see getType).
 */
public class MIRDirectoryStructureModel extends MIRFolderContentModel {

	final SortedSet<MIRStoreContent> connectionStoreContents = newSet();
	private byte type;

	@Override
	public short getElementType() {
		return 286;
	}

	/**
	 * @return the kind of structure: 0 ETL, 3 file system, 4 multi-model database, ...
	 */
	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public SortedSet<MIRStoreContent> getConnectionStoreContents() {
		return Collections.unmodifiableSortedSet(connectionStoreContents);
	}

	/**
	 * @return the first connection store content of that name, or null.
	 */
	public MIRStoreContent getConnectionStoreContent(String name) {
		return MIRObjectCollections.find(connectionStoreContents, name);
	}

	/**
	 * Adds the content as a connection store content, renamed first when another has its name
	 * (see MIRObjectCollections).
	 *
	 * @return false, changing nothing, when the content already has a place in a directory
	 *         structure.
	 */
	public boolean addConnectionStoreContentUniqueName(MIRStoreContent content) {
		if (content == null || content.hasPlace())
			return false;
		MIRObjectCollections.makeUniqueName(connectionStoreContents, content, '_');
		content.connectionOfDirectoryStructureModel = this;
		connectionStoreContents.add(content);
		return true;
	}

	public boolean removeConnectionStoreContent(MIRStoreContent content) {
		if (content == null || !connectionStoreContents.remove(content))
			return false;
		content.connectionOfDirectoryStructureModel = null;
		return true;
	}
}
