package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Named element that a package can own; adds no members.
 */
public interface UMLPackageableElement extends UMLNamedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PACKAGEABLEELEMENT;
	}
}
