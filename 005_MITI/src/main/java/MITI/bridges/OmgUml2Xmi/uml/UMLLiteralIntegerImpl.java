/*
 * Keeps an int literal in a primitive field and renders it as decimal text.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLLiteralInteger}.
 */
public class UMLLiteralIntegerImpl extends UMLValueSpecificationImpl implements UMLLiteralInteger {

	private int value;

	@Override
	public int getValue() { return this.value; }
	@Override
	public void setValue(int value) { this.value = value; }

	/**
	 * String.valueOf gives decimal text, so 42 becomes "42" and -7 becomes "-7"; a fresh instance
	 * returns "0".
	 */
	@Override
	public String stringValue() { return String.valueOf(this.value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLLiteralInteger.getUMLElementType() == type);
	}
}
