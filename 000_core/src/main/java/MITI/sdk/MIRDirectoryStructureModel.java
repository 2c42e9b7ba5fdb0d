package MITI.sdk;

import java.util.SortedSet;

/**
 * The model of a multi-model file: a tree of contents, each holding one model saved in a file of
 * its own (see MIRMixManager).
 */
public class MIRDirectoryStructureModel extends MIRModel {

	final SortedSet<MIRFolderContent> folderContents = newSet();

	@Override
	public short getElementType() {
		return 286;
	}

	/**
	 * @return false, changing nothing, when the item already has a place in a directory
	 *         structure.
	 */
	public boolean addFolderContent(MIRFolderContent item) {
		if (item == null || item.directoryStructureModel != null)
			return false;
		item.directoryStructureModel = this;
		folderContents.add(item);
		return true;
	}
}
