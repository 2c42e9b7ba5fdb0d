/*
 * Literal with no stored value: its text form is always "null", and its type check matches only
 * LITERALNULL.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLLiteralNull}.
 */
public class UMLLiteralNullImpl extends UMLValueSpecificationImpl implements UMLLiteralNull {

	@Override
	public String stringValue() { return "null"; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match, so LITERALSPECIFICATION and the other supertypes' types give false.
		return (UMLLiteralNull.getUMLElementType() == type);
	}
}
