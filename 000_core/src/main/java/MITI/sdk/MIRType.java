package MITI.sdk;

/**
 * A data type, given to features. Features refer to it; it keeps no list of them.
 */
public class MIRType extends MIRModelObject {

	@Override
	public short getElementType() {
		return 1015;
	}
}
