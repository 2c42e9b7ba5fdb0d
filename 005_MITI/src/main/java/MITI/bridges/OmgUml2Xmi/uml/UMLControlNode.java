package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Activity node that routes control flow; adds no members.
 */
public interface UMLControlNode extends UMLActivityNode {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONTROLNODE;
	}
}
