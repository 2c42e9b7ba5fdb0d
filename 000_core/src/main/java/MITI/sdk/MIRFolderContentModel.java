package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A model made of folder contents: the top level of a directory structure.
 */
public abstract class MIRFolderContentModel extends MIRModel {

	final SortedSet<MIRFolderContent> folderContents = newSet();

	public SortedSet<MIRFolderContent> getFolderContents() {
		return Collections.unmodifiableSortedSet(folderContents);
	}

	/**
	 * @return the first item of that name at the top level, or null.
	 */
	public MIRFolderContent getFolderContent(String name) {
		return MIRObjectCollections.find(folderContents, name);
	}

	/**
	 * @return false, changing nothing, when the item already has a place in a directory
	 *         structure.
	 */
	public boolean addFolderContent(MIRFolderContent item) {
		if (item == null || item.hasPlace())
			return false;
		item.folderContentModel = this;
		folderContents.add(item);
		return true;
	}

	/**
	 * Adds the item, renamed first when another item of the top level has its name (see
	 * MIRObjectCollections).
	 */
	public boolean addFolderContentUniqueName(MIRFolderContent item) {
		if (item == null || item.hasPlace())
			return false;
		MIRObjectCollections.makeUniqueName(folderContents, item, '_');
		return addFolderContent(item);
	}
}
