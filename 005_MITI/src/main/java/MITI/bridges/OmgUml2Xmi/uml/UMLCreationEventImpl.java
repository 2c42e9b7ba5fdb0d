/*
 * Adds no state to the event base; isInstanceof matches CREATIONEVENT alone, so EVENT gives false.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLCreationEvent}.
 */
public class UMLCreationEventImpl extends UMLEventImpl implements UMLCreationEvent {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLCreationEvent.getUMLElementType() == type);
	}
}
