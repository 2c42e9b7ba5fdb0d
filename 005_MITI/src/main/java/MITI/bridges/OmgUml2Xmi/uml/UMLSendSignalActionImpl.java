/*
 * Adds two references to its invocation-action base, the input pin giving the target and the
 * signal to send, each null until set; isInstanceof is true only for SENDSIGNALACTION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLSendSignalAction}.
 */
public class UMLSendSignalActionImpl extends UMLInvocationActionImpl implements UMLSendSignalAction {

	private UMLInputPin target;
	private UMLSignal signal;

	@Override
	public UMLInputPin getTarget() { return this.target; }
	@Override
	public void setTarget(UMLInputPin value) { this.target = value; }

	@Override
	public UMLSignal getSignal() { return this.signal; }
	@Override
	public void setSignal(UMLSignal value) { this.signal = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLSendSignalAction.getUMLElementType() == type);
	}
}
