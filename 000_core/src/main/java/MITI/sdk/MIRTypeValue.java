package MITI.sdk;

/**
 * A value standing for a type, as given to an expression (a type name in a formula, say); its
 * name is the type's name.
 */
public class MIRTypeValue extends MIRElement {

	@Override
	public short getElementType() {
		return 1069;
	}
}
