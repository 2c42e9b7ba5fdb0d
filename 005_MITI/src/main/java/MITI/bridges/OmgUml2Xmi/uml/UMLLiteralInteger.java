package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Integer literal; 0 until set.
 */
public interface UMLLiteralInteger extends UMLLiteralSpecification {

	int getValue();
	void setValue(int value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALINTEGER;
	}
}
