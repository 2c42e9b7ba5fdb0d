package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete dependency, also the base of abstractions and usages; adds no state.
 */
public class UMLDependencyImpl extends UMLPackageableElementImpl implements UMLDependency {

	/**
	 * Exact match; only DEPENDENCY gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLDependency.getUMLElementType() == type);
	}
}
