package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Typed element that a connector end can attach to; adds no members.
 */
public interface UMLConnectableElement extends UMLTypedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONNECTABLEELEMENT;
	}
}
