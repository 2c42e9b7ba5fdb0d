package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the receipt of an operation call.
 */
public interface UMLReceiveOperationEvent extends UMLMessageEvent {

	UMLOperation getOperation();
	void setOperation(UMLOperation value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.RECEIVEOPERATIONEVENT;
	}
}
