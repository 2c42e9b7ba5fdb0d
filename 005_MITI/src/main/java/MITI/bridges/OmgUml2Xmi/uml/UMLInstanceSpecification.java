package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Instance of one or more classifiers, described by slots; adds no members.
 */
public interface UMLInstanceSpecification extends UMLPackageableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INSTANCESPECIFICATION;
	}
}
