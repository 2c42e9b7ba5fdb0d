/*
 * Adds the received operation as one plain reference, null until set, to its message-event base;
 * isInstanceof is true only for RECEIVEOPERATIONEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLReceiveOperationEvent}.
 */
public class UMLReceiveOperationEventImpl extends UMLMessageEventImpl implements UMLReceiveOperationEvent {

	private UMLOperation operation;

	@Override
	public UMLOperation getOperation() { return this.operation; }
	@Override
	public void setOperation(UMLOperation value) { this.operation = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLReceiveOperationEvent.getUMLElementType() == type);
	}
}
