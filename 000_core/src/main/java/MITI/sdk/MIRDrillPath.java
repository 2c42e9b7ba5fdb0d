package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A drill path (a user hierarchy) of a business intelligence design: the levels a user drills
 * through, held by drill path level associations that the path owns. Some of them are marked as
 * the top or the bottom of the path.
 */
public class MIRDrillPath extends MIRNamespaceElement {

	final SortedSet<MIRDrillPathLevelAssociation> drillPathLevelAssociations = newSet();
	final SortedSet<MIRDrillPathLevelAssociation> topDrillPathLevelAssociations = newSet();
	final SortedSet<MIRDrillPathLevelAssociation> bottomDrillPathLevelAssociations = newSet();

	@Override
	public short getElementType() {
		return 1035;
	}

	public SortedSet<MIRDrillPathLevelAssociation> getDrillPathLevelAssociations() {
		return Collections.unmodifiableSortedSet(drillPathLevelAssociations);
	}

	/**
	 * Marks one of the path's associations as a top of the path.
	 */
	public boolean addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation value) {
		return value != null && value.drillPath == this && topDrillPathLevelAssociations.add(value);
	}

	public boolean containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation value) {
		return value != null && topDrillPathLevelAssociations.contains(value);
	}

	/**
	 * Marks one of the path's associations as a bottom of the path.
	 */
	public boolean addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation value) {
		return value != null && value.drillPath == this && bottomDrillPathLevelAssociations.add(value);
	}

	public boolean containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation value) {
		return value != null && bottomDrillPathLevelAssociations.contains(value);
	}
}
