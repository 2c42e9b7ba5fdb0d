/*
 * Adds no state to the event base; isInstanceof matches DESTRUCTIONEVENT alone, so EVENT gives
 * false.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLDestructionEvent}.
 */
public class UMLDestructionEventImpl extends UMLEventImpl implements UMLDestructionEvent {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLDestructionEvent.getUMLElementType() == type);
	}
}
