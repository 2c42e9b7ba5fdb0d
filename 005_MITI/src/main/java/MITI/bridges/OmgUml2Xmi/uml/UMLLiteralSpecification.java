package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Value specification given by a literal.
 */
public interface UMLLiteralSpecification extends UMLValueSpecification {

	/**
	 * Returns the literal as text, as an XMI file writes it: "*" for the unlimited natural.
	 */
	String stringValue();

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALSPECIFICATION;
	}
}
