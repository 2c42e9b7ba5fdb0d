package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete input pin, also the base of value pins; adds no state.
 */
public class UMLInputPinImpl extends UMLObjectNodeImpl implements UMLInputPin {

	/**
	 * Exact match; only INPUTPIN gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInputPin.getUMLElementType() == type);
	}
}
