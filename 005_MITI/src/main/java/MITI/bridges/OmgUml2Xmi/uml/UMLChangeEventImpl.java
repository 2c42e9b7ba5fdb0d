/*
 * Stores a change event's change expression, which stays null until the setter is called, and
 * answers type checks for CHANGEEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLChangeEvent}.
 */
public class UMLChangeEventImpl extends UMLEventImpl implements UMLChangeEvent {

	private UMLValueSpecification changeExpression;

	@Override
	public UMLValueSpecification getChangeExpression() { return this.changeExpression; }
	@Override
	public void setChangeExpression(UMLValueSpecification value) { this.changeExpression = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match, so EVENT gives false for a change event.
		return (UMLChangeEvent.getUMLElementType() == type);
	}
}
