package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Element that relates other elements; adds no members.
 */
public interface UMLRelationship extends UMLElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.RELATIONSHIP;
	}
}
