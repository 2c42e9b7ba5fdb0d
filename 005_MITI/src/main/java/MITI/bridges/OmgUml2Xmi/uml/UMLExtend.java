package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Relationship from an extending use case to the use case it extends; adds no members.
 */
public interface UMLExtend extends UMLRelationship, UMLNamedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXTEND;
	}
}
