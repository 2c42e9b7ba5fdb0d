/*
 * Keeps a boolean literal in a primitive field and renders it as text.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLLiteralBoolean}.
 */
public class UMLLiteralBooleanImpl extends UMLValueSpecificationImpl implements UMLLiteralBoolean {

	private boolean value;

	@Override
	public boolean getValue() { return this.value; }
	@Override
	public void setValue(boolean value) { this.value = value; }

	/**
	 * String.valueOf gives "true" or "false"; a fresh instance returns "false".
	 */
	@Override
	public String stringValue() { return String.valueOf(this.value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLLiteralBoolean.getUMLElementType() == type);
	}
}
