package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of features; adds no state.
 */
public abstract class UMLFeatureImpl extends UMLRedefinableElementImpl implements UMLFeature {

	/**
	 * Exact match; only FEATURE gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLFeature.getUMLElementType() == type);
	}
}
