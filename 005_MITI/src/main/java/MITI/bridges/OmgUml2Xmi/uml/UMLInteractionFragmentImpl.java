package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of interaction fragments; adds no state.
 */
public abstract class UMLInteractionFragmentImpl extends UMLNamedElementImpl implements UMLInteractionFragment {

	/**
	 * Exact match; only INTERACTIONFRAGMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInteractionFragment.getUMLElementType() == type);
	}
}
