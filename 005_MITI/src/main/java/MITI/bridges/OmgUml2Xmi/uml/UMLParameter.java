package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Parameter of an operation or a behavior; adds no members.
 */
public interface UMLParameter extends UMLConnectableElement, UMLMultiplicityElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PARAMETER;
	}
}
