package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of execution specifications; adds no state.
 */
public abstract class UMLExecutionSpecificationImpl extends UMLInteractionFragmentImpl implements UMLExecutionSpecification {

	/**
	 * Exact match; only EXECUTIONSPECIFICATION gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExecutionSpecification.getUMLElementType() == type);
	}
}
