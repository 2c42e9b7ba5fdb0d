package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Named element that a specialization may redefine; adds no members.
 */
public interface UMLRedefinableElement extends UMLNamedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.REDEFINABLEELEMENT;
	}
}
