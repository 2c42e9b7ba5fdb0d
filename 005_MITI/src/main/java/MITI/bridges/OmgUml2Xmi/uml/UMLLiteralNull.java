package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Literal for the absence of a value.
 */
public interface UMLLiteralNull extends UMLLiteralSpecification {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALNULL;
	}
}
