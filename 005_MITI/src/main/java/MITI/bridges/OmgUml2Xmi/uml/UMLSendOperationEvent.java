package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the sending of an operation call.
 */
public interface UMLSendOperationEvent extends UMLMessageEvent {

	UMLOperation getOperation();
	void setOperation(UMLOperation value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.SENDOPERATIONEVENT;
	}
}
