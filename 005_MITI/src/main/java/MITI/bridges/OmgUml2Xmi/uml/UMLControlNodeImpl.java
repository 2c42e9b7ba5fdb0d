package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of control nodes such as final nodes; adds no state.
 */
public abstract class UMLControlNodeImpl extends UMLActivityNodeImpl implements UMLControlNode {

	/**
	 * Exact match; only CONTROLNODE gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLControlNode.getUMLElementType() == type);
	}
}
