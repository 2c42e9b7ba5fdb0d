/*
 * Adds one signal reference, null until set, to its message-event base; setSignal stores what it
 * is given, and isInstanceof is true only for RECEIVESIGNALEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLReceiveSignalEvent}.
 */
public class UMLReceiveSignalEventImpl extends UMLMessageEventImpl implements UMLReceiveSignalEvent {

	private UMLSignal signal;

	@Override
	public UMLSignal getSignal() { return this.signal; }
	@Override
	public void setSignal(UMLSignal value) { this.signal = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLReceiveSignalEvent.getUMLElementType() == type);
	}
}
