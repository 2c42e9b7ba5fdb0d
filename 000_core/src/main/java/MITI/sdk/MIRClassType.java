package MITI.sdk;

import java.util.SortedSet;

/**
 * The type of a value that is a table (a set of records of a class): it refers to the classes
 * whose records it holds.
 */
public class MIRClassType extends MIRElement {

	final SortedSet<MIRClass> associatedClasses = newSet();

	@Override
	public short getElementType() {
		return 1068;
	}

	public boolean addAssociatedClass(MIRClass value) {
		if (value == null || !associatedClasses.add(value))
			return false;
		value.classTypes.add(this);
		return true;
	}
}
