package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of events; adds no state.
 */
public abstract class UMLEventImpl extends UMLPackageableElementImpl implements UMLEvent {

	/**
	 * Exact match; only EVENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLEvent.getUMLElementType() == type);
	}
}
