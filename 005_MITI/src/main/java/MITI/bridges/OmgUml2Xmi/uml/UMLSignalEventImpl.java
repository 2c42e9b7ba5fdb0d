/*
 * Adds one signal reference, null until set, to its message-event base; isInstanceof is true only
 * for SIGNALEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLSignalEvent}.
 */
public class UMLSignalEventImpl extends UMLMessageEventImpl implements UMLSignalEvent {

	private UMLSignal signal;

	@Override
	public UMLSignal getSignal() { return this.signal; }
	@Override
	public void setSignal(UMLSignal value) { this.signal = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLSignalEvent.getUMLElementType() == type);
	}
}
