package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the sending of a signal.
 */
public interface UMLSendSignalEvent extends UMLMessageEvent {

	UMLSignal getSignal();
	void setSignal(UMLSignal value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.SENDSIGNALEVENT;
	}
}
