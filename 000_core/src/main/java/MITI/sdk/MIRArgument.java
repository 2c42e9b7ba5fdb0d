package MITI.sdk;

/**
 * An argument of a stored procedure, with its position (1 for the first) and its type.
 */
public class MIRArgument extends MIRModelObject {

	MIRStoredProcedure storedProcedure;
	private short position;
	private MIRType type;

	@Override
	public short getElementType() {
		return 1044;
	}

	@Override
	public MIRObject getParent() {
		return storedProcedure;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public MIRType getType() {
		return type;
	}

	/**
	 * @return false, changing nothing, when the argument already has a type.
	 */
	public boolean addType(MIRType value) {
		if (value == null || type != null)
			return false;
		type = value;
		return true;
	}
}
