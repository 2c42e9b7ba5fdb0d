package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Relationship in which client elements depend on supplier elements; adds no members.
 */
public interface UMLDependency extends UMLRelationship, UMLPackageableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.DEPENDENCY;
	}
}
