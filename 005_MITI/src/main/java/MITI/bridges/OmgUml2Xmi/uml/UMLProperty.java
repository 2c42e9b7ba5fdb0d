package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Attribute of a classifier or end of an association; adds no members.
 */
public interface UMLProperty extends UMLStructuralFeature, UMLConnectableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PROPERTY;
	}
}
