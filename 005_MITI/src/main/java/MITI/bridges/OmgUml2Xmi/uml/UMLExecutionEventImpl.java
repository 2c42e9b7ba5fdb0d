/*
 * Adds no state to the event base; isInstanceof matches EXECUTIONEVENT alone, so EVENT gives
 * false.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLExecutionEvent}.
 */
public class UMLExecutionEventImpl extends UMLEventImpl implements UMLExecutionEvent {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExecutionEvent.getUMLElementType() == type);
	}
}
