package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of redefinable elements (activity nodes and edges, features); adds no state.
 */
public abstract class UMLRedefinableElementImpl extends UMLNamedElementImpl implements UMLRedefinableElement {

	/**
	 * Exact match; only REDEFINABLEELEMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLRedefinableElement.getUMLElementType() == type);
	}
}
