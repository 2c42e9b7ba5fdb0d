package MITI.sdk;

/**
 * An attribute of a data set, such as a column of a procedure's result.
 */
public class MIRDataAttribute extends MIRStructuralFeature {

	public MIRDataAttribute() {
	}

	/**
	 * Makes a copy of the attribute's own values (name, native id and type, position, ...),
	 * without its links: the copy has no classifier and no type.
	 */
	public MIRDataAttribute(MIRDataAttribute other) {
		MIRFields.copyAttributes(other, this);
	}

	@Override
	public short getElementType() {
		return 105;
	}
}
