/*
 * Adds no state to opaque behavior; it only narrows the type test so that FUNCTIONBEHAVIOR alone
 * matches.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLFunctionBehavior}.
 */
public class UMLFunctionBehaviorImpl extends UMLOpaqueBehaviorImpl implements UMLFunctionBehavior {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLFunctionBehavior.getUMLElementType() == type);
	}
}
