package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Action that sends a signal to a target.
 */
public interface UMLSendSignalAction extends UMLInvocationAction {

	UMLInputPin getTarget();
	void setTarget(UMLInputPin value);
	UMLSignal getSignal();
	void setSignal(UMLSignal value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.SENDSIGNALACTION;
	}
}
