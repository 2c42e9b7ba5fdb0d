/*
 * Adds the sent signal as one reference, null until set, to its message-event base; isInstanceof
 * is true only for SENDSIGNALEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLSendSignalEvent}.
 */
public class UMLSendSignalEventImpl extends UMLMessageEventImpl implements UMLSendSignalEvent {

	private UMLSignal signal;

	@Override
	public UMLSignal getSignal() { return this.signal; }
	@Override
	public void setSignal(UMLSignal value) { this.signal = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLSendSignalEvent.getUMLElementType() == type);
	}
}
