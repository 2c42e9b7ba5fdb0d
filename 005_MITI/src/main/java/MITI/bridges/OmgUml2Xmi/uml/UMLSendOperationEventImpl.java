/*
 * Adds the sent operation as one reference, null until set, to its message-event base;
 * isInstanceof is true only for SENDOPERATIONEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLSendOperationEvent}.
 */
public class UMLSendOperationEventImpl extends UMLMessageEventImpl implements UMLSendOperationEvent {

	private UMLOperation operation;

	@Override
	public UMLOperation getOperation() { return this.operation; }
	@Override
	public void setOperation(UMLOperation value) { this.operation = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLSendOperationEvent.getUMLElementType() == type);
	}
}
