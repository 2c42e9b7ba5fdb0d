package MITI.sdk;

import java.util.SortedSet;

/**
 * The place of a level in a drill path, with the level associations the path drills along from
 * it. It belongs to the drill path.
 */
public class MIRDrillPathLevelAssociation extends MIRModelObject {

	MIRDrillPath drillPath;
	MIRLevel level;
	final SortedSet<MIRLevelAssociation> levelAssociations = newSet();

	@Override
	public short getElementType() {
		return 1036;
	}

	@Override
	public MIRObject getParent() {
		return drillPath;
	}

	/**
	 * @return false, changing nothing, when the association already belongs to a drill path.
	 */
	public boolean addDrillPath(MIRDrillPath value) {
		if (value == null || drillPath != null)
			return false;
		drillPath = value;
		value.drillPathLevelAssociations.add(this);
		return true;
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

	public boolean addLevelAssociation(MIRLevelAssociation value) {
		return value != null && levelAssociations.add(value);
	}

	public boolean containsLevelAssociation(MIRLevelAssociation value) {
		return value != null && levelAssociations.contains(value);
	}

	public int getLevelAssociationCount() {
		return levelAssociations.size();
	}
}
