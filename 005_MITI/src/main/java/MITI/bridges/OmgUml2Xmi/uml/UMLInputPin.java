package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Object node that feeds a value into an action; adds no members.
 */
public interface UMLInputPin extends UMLPin {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INPUTPIN;
	}
}
