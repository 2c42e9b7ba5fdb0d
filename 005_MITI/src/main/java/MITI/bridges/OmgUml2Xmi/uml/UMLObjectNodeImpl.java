package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of object nodes such as pins and parameter nodes; adds no state.
 */
public abstract class UMLObjectNodeImpl extends UMLActivityNodeImpl implements UMLObjectNode {

	/**
	 * Exact match; only OBJECTNODE gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLObjectNode.getUMLElementType() == type);
	}
}
