/*
 * Object-flow edge that adds no state to its edge base and matches only OBJECTFLOW in its type
 * check.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLObjectFlow}.
 */
public class UMLObjectFlowImpl extends UMLActivityEdgeImpl implements UMLObjectFlow {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLObjectFlow.getUMLElementType() == type);
	}
}
