package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Object node of an action, for its inputs or outputs.
 */
public interface UMLPin extends UMLObjectNode {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PIN;
	}
}
