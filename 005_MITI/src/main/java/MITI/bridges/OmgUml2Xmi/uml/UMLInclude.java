package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Relationship from a use case to a use case it includes; adds no members.
 */
public interface UMLInclude extends UMLRelationship, UMLNamedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INCLUDE;
	}
}
