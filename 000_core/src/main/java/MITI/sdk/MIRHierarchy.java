package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A hierarchy of a dimension: an ordered list of its levels, held by hierarchy level
 * associations that the hierarchy owns.
 */
public class MIRHierarchy extends MIRModelObject {

	MIRDimension dimension;
	final SortedSet<MIRHierarchyLevelAssociation> hierarchyLevelAssociations = newSet();

	@Override
	public short getElementType() {
		return 1032;
	}

	@Override
	public MIRObject getParent() {
		return dimension;
	}

	public SortedSet<MIRHierarchyLevelAssociation> getHierarchyLevelAssociations() {
		return Collections.unmodifiableSortedSet(hierarchyLevelAssociations);
	}

	/**
	 * @return false, changing nothing, when the association already belongs to a hierarchy.
	 */
	public boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) {
		if (value == null || value.hierarchy != null)
			return false;
		value.hierarchy = this;
		hierarchyLevelAssociations.add(value);
		return true;
	}
}
