/*
 * String literal whose text form is its stored value exactly as set, with no quoting or escaping
 * added.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLLiteralString}.
 */
public class UMLLiteralStringImpl extends UMLValueSpecificationImpl implements UMLLiteralString {

	/**
	 * Null until setValue is called, so until then stringValue returns null.
	 */
	private String value;

	@Override
	public String getValue() { return this.value; }
	@Override
	public void setValue(String value) { this.value = value; }

	@Override
	public String stringValue() { return this.value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLLiteralString.getUMLElementType() == type);
	}
}
