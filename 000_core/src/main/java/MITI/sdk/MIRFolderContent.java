package MITI.sdk;

/**
 * An item of a directory structure.
 */
public abstract class MIRFolderContent extends MIRElement {

	MIRDirectoryStructureModel directoryStructureModel;

	@Override
	public MIRObject getParent() {
		return directoryStructureModel;
	}
}
