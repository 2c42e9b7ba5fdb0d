package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Control node where an activity starts.
 */
public interface UMLInitialNode extends UMLControlNode {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INITIALNODE;
	}
}
