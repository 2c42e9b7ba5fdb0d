package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of all UML element classes. Subclasses override isInstanceof to answer for their own
 * type.
 */
public abstract class UMLElementImpl implements UMLElement {

	/**
	 * Exact match, as in every subclass: only ELEMENT gives true here.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLElement.getUMLElementType() == type);
	}
}
