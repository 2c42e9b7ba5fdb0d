/*
 * Records the operation whose call this event stands for, as one reference that the setter
 * replaces or clears.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLCallEvent}.
 */
public class UMLCallEventImpl extends UMLMessageEventImpl implements UMLCallEvent {

	private UMLOperation operation;

	@Override
	public UMLOperation getOperation() { return this.operation; }
	@Override
	public void setOperation(UMLOperation value) { this.operation = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match: true only for CALLEVENT, and false for the message event type it extends.
		return (UMLCallEvent.getUMLElementType() == type);
	}
}
