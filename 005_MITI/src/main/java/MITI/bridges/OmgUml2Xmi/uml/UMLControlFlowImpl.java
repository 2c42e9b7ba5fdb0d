/*
 * Adds no state to the activity edge base and matches CONTROLFLOW alone in type checks.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLControlFlow}.
 */
public class UMLControlFlowImpl extends UMLActivityEdgeImpl implements UMLControlFlow {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLControlFlow.getUMLElementType() == type);
	}
}
