package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A level of a dimension: its features are level attributes, one of which may be its default.
 * Level associations link a parent level to its child levels; the parent owns them.
 */
public class MIRLevel extends MIRClassifier {

	MIRDimension dimension;
	MIRLevelAttribute defaultLevelAttribute;
	final SortedSet<MIRLevelAssociation> parentOfLevelAssociations = newSet();
	final SortedSet<MIRLevelAssociation> childOfLevelAssociations = newSet();

	@Override
	public short getElementType() {
		return 1029;
	}

	@Override
	public MIRObject getParent() {
		return dimension != null ? dimension : super.getParent();
	}

	/**
	 * @return the level attribute shown for the level by default, or null.
	 */
	public MIRLevelAttribute getDefaultLevelAttribute() {
		return defaultLevelAttribute;
	}

	/**
	 * Makes one of the level's attributes its default.
	 *
	 * @return false, changing nothing, when the level has a default already or the attribute is
	 *         not the level's.
	 */
	public boolean addDefaultLevelAttribute(MIRLevelAttribute value) {
		if (value == null || defaultLevelAttribute != null || value.classifier != this)
			return false;
		defaultLevelAttribute = value;
		return true;
	}

	/**
	 * @return the associations to the child levels of this level.
	 */
	public SortedSet<MIRLevelAssociation> getParentOfLevelAssociations() {
		return Collections.unmodifiableSortedSet(parentOfLevelAssociations);
	}
}
