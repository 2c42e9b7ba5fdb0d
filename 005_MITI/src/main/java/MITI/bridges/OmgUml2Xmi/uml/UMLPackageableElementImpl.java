package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of elements a package can own; adds no state.
 */
public abstract class UMLPackageableElementImpl extends UMLNamedElementImpl implements UMLPackageableElement {

	/**
	 * Exact match; only PACKAGEABLEELEMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLPackageableElement.getUMLElementType() == type);
	}
}
