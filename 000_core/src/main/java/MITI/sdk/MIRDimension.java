package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A dimension (or fact table) of a business intelligence design: its features are dimension
 * attributes and measures, and it owns its levels and its hierarchies.
 */
public class MIRDimension extends MIRClassifier {

	private byte designLevel;
	private byte type;
	final SortedSet<MIRLevel> levels = newSet();
	final SortedSet<MIRHierarchy> hierarchies = newSet();

	@Override
	public short getElementType() {
		return 87;
	}

	/**
	 * Sets the level of design the dimension belongs to (0 physical, 1 logical/business, ...).
	 */
	public void setDesignLevel(byte designLevel) {
		this.designLevel = designLevel;
	}

	/**
	 * Sets the kind of dimension (0 regular, 1 time, 2 fact, ...).
	 */
	public void setType(byte type) {
		this.type = type;
	}

	public SortedSet<MIRLevel> getLevels() {
		return Collections.unmodifiableSortedSet(levels);
	}

	/**
	 * @return false, changing nothing, when the level already belongs to a dimension.
	 */
	public boolean addLevel(MIRLevel value) {
		if (value == null || value.dimension != null)
			return false;
		value.dimension = this;
		levels.add(value);
		return true;
	}

	/**
	 * @return the first hierarchy of that name, or null.
	 */
	public MIRHierarchy getHierarchy(String name) {
		return MIRObjectCollections.find(hierarchies, name);
	}

	/**
	 * @return false, changing nothing, when the hierarchy already belongs to a dimension.
	 */
	public boolean addHierarchy(MIRHierarchy value) {
		if (value == null || value.dimension != null)
			return false;
		value.dimension = this;
		hierarchies.add(value);
		return true;
	}
}
