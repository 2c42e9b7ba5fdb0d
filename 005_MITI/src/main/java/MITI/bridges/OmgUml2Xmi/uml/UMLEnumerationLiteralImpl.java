/*
 * Holds the enumeration a literal belongs to, null until set, and matches ENUMERATIONLITERAL alone
 * in type checks.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLEnumerationLiteral}.
 */
public class UMLEnumerationLiteralImpl extends UMLInstanceSpecificationImpl implements UMLEnumerationLiteral {

	private UMLEnumeration enumeration;

	@Override
	public UMLEnumeration getEnumeration() { return this.enumeration; }
	/**
	 * Does not add the literal to that enumeration's owned literals.
	 */
	@Override
	public void setEnumeration(UMLEnumeration value) { this.enumeration = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLEnumerationLiteral.getUMLElementType() == type);
	}
}
