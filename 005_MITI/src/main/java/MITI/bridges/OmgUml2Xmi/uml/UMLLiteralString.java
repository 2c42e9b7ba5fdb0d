package MITI.bridges.OmgUml2Xmi.uml;

/**
 * String literal.
 */
public interface UMLLiteralString extends UMLLiteralSpecification {

	String getValue();
	void setValue(String value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALSTRING;
	}
}
