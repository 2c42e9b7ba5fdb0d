package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete realization, also the base of substitutions; keeps the mapping of its abstraction
 * base.
 */
public class UMLRealizationImpl extends UMLAbstractionImpl implements UMLRealization {

	/**
	 * Exact match; only REALIZATION gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLRealization.getUMLElementType() == type);
	}
}
