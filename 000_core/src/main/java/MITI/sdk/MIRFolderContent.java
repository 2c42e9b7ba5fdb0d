package MITI.sdk;

/**
 * An item of a directory structure: it belongs to a folder, or to the top level of the structure.
 * It records who made and last changed the item in the source tool, and when.
 */
public abstract class MIRFolderContent extends MIRElement {

	MIRFolder folder;
	MIRFolderContentModel folderContentModel;
	private String author;
	private String modifier;
	private MIRDate creationTime;
	private MIRDate lastModificationTime;

	@Override
	public MIRObject getParent() {
		return folder != null ? folder : folderContentModel;
	}

	/**
	 * @return true when the item already has an owner.
	 */
	boolean hasPlace() {
		return getParent() != null;
	}

	/**
	 * @return the folder holding the item, null at the top level.
	 */
	public MIRFolder getFolder() {
		return folder;
	}

	/**
	 * @return the model holding the item at its top level, null for an item in a folder.
	 */
	public MIRFolderContentModel getFolderContentModel() {
		return folderContentModel;
	}

	public String getAuthor() {
		return text(author);
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getModifier() {
		return text(modifier);
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	/**
	 * @return the creation time, null when not known.
	 */
	public MIRDate getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(MIRDate creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * @return the time of the last change, null when not known.
	 */
	public MIRDate getLastModificationTime() {
		return lastModificationTime;
	}

	public void setLastModificationTime(MIRDate lastModificationTime) {
		this.lastModificationTime = lastModificationTime;
	}
}
