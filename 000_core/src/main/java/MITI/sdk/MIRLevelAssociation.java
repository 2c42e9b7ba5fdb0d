package MITI.sdk;

/**
 * The association of a parent level with a child level. It belongs to the parent level.
 */
public class MIRLevelAssociation extends MIRModelObject {

	MIRLevel parentLevel;
	MIRLevel childLevel;

	@Override
	public short getElementType() {
		return 1034;
	}

	@Override
	public MIRObject getParent() {
		return parentLevel;
	}

	/**
	 * @return false, changing nothing, when the association already has a parent level.
	 */
	public boolean addParentLevel(MIRLevel value) {
		if (value == null || parentLevel != null)
			return false;
		parentLevel = value;
		value.parentOfLevelAssociations.add(this);
		return true;
	}

	public MIRLevel getChildLevel() {
		return childLevel;
	}

	/**
	 * @return false, changing nothing, when the association already has a child level.
	 */
	public boolean addChildLevel(MIRLevel value) {
		if (value == null || childLevel != null)
			return false;
		childLevel = value;
		value.childOfLevelAssociations.add(this);
		return true;
	}
}
