/*
 * Upper-bound literal kept as an int whose text form turns any negative value into the unlimited
 * mark.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLLiteralUnlimitedNatural}.
 */
public class UMLLiteralUnlimitedNaturalImpl extends UMLValueSpecificationImpl implements UMLLiteralUnlimitedNatural {

	/**
	 * Starts at 0 until set, which stringValue writes as "0".
	 */
	private int value;

	@Override
	public int getValue() { return this.value; }
	@Override
	public void setValue(int value) { this.value = value; }

	/**
	 * Any negative value gives "*", not only -1: -1 and -7 both give "*", while 5 gives "5".
	 */
	@Override
	public String stringValue() { return (this.value < 0 ? "*" : String.valueOf(this.value)); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLLiteralUnlimitedNatural.getUMLElementType() == type);
	}
}
