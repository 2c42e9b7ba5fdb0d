package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Object node that receives a value out of an action; adds no members.
 */
public interface UMLOutputPin extends UMLPin {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OUTPUTPIN;
	}
}
