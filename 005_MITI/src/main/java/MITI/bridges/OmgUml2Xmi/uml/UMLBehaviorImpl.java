package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of behaviors such as activities; adds no state.
 */
public abstract class UMLBehaviorImpl extends UMLClassImpl implements UMLBehavior {

	/**
	 * Exact match; only BEHAVIOR gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLBehavior.getUMLElementType() == type);
	}
}
