package MITI.sdk;

import java.util.SortedSet;

/**
 * A class, such as a database table or a record type. It owns its operations (stored procedures
 * of a package type, say) and may be associated with class types.
 */
public class MIRClass extends MIRClassifier {

	private byte cppClassType;
	private boolean cppPersistent;
	final SortedSet<MIRStoredProcedure> operations = newSet();
	final SortedSet<MIRClassType> classTypes = newSet();

	@Override
	public short getElementType() {
		return 13;
	}

	/**
	 * Sets the kind of class (0 a class, 1 a structure, ...).
	 */
	public void setCppClassType(byte cppClassType) {
		this.cppClassType = cppClassType;
	}

	/**
	 * Sets whether the class is stored (a table) rather than transient.
	 */
	public void setCppPersistent(boolean cppPersistent) {
		this.cppPersistent = cppPersistent;
	}

	/**
	 * @return false, changing nothing, when the procedure already has an owner.
	 */
	public boolean addOperation(MIRStoredProcedure value) {
		if (value == null || value.getParent() != null)
			return false;
		value.associatedClass = this;
		operations.add(value);
		return true;
	}
}
