package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event raised by the receipt or sending of a message; adds no members.
 */
public interface UMLMessageEvent extends UMLEvent {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MESSAGEEVENT;
	}
}
