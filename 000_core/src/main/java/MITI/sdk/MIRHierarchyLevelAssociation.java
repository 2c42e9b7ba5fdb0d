package MITI.sdk;

/**
 * The place of a level in a hierarchy. It belongs to the hierarchy.
 */
public class MIRHierarchyLevelAssociation extends MIRModelObject {

	MIRHierarchy hierarchy;
	MIRLevel level;

	@Override
	public short getElementType() {
		return 1033;
	}

	@Override
	public MIRObject getParent() {
		return hierarchy;
	}

	public MIRLevel getLevel() {
		return level;
	}

	/**
	 * @return false, changing nothing, when the association already has a level.
	 */
	public boolean addLevel(MIRLevel value) {
		if (value == null || level != null)
			return false;
		level = value;
		return true;
	}
}
