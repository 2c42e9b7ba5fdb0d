/*
 * Output pin that adds no state to the object node base and matches only OUTPUTPIN in its type
 * check.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLOutputPin}.
 */
public class UMLOutputPinImpl extends UMLObjectNodeImpl implements UMLOutputPin {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLOutputPin.getUMLElementType() == type);
	}
}
