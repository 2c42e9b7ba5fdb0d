package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Occurrence that a trigger can wait for; adds no members.
 */
public interface UMLEvent extends UMLPackageableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EVENT;
	}
}
