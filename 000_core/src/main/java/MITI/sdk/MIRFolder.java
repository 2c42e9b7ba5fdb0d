package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A folder of a directory structure: it owns folders and contents, and may refer to contents
 * held elsewhere in the structure.
 */
public class MIRFolder extends MIRFolderContent {

	final SortedSet<MIRFolderContent> folderContents = newSet();
	final SortedSet<MIRFolderContent> referencedFolderContents = newSet();

	@Override
	public short getElementType() {
		return 157;
	}

	public SortedSet<MIRFolderContent> getFolderContents() {
		return Collections.unmodifiableSortedSet(folderContents);
	}

	public int getFolderContentCount() {
		return folderContents.size();
	}

	/**
	 * @return the first item of the folder with that name, or null.
	 */
	public MIRFolderContent getFolderContent(String name) {
		return MIRObjectCollections.find(folderContents, name);
	}

	/**
	 * @return false, changing nothing, when the item already has a place in a directory
	 *         structure.
	 */
	public boolean addFolderContent(MIRFolderContent item) {
		if (item == null || item == this || item.hasPlace())
			return false;
		item.folder = this;
		folderContents.add(item);
		return true;
	}

	/**
	 * Adds the item, renamed first when another item of the folder has its name (see
	 * MIRObjectCollections).
	 */
	public boolean addFolderContentUniqueName(MIRFolderContent item) {
		if (item == null || item == this || item.hasPlace())
			return false;
		MIRObjectCollections.makeUniqueName(folderContents, item, '_');
		return addFolderContent(item);
	}

	/**
	 * Makes the folder refer to an item held elsewhere.
	 */
	public boolean addReferencedFolderContent(MIRFolderContent item) {
		return item != null && referencedFolderContents.add(item);
	}

	public boolean containsReferencedFolderContent(MIRFolderContent item) {
		return item != null && referencedFolderContents.contains(item);
	}
}
