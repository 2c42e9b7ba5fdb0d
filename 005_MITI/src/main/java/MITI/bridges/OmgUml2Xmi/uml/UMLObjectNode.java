package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Activity node that holds objects; adds no members.
 */
public interface UMLObjectNode extends UMLActivityNode {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OBJECTNODE;
	}
}
