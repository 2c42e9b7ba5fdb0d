package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Package grouping packageable elements; adds no members.
 */
public interface UMLPackage extends UMLPackageableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PACKAGE;
	}
}
