package MITI.sdk;

/**
 * An attribute of a class, such as a column of a table.
 */
public class MIRAttribute extends MIRStructuralFeature {

	@Override
	public short getElementType() {
		return 1038;
	}
}
