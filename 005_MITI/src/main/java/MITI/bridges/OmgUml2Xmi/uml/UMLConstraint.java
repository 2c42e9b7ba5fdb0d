package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Condition on the elements it constrains; adds no members.
 */
public interface UMLConstraint extends UMLPackageableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONSTRAINT;
	}
}
