package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Behavioral feature of a classifier that can be invoked; adds no members.
 */
public interface UMLOperation extends UMLFeature {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPERATION;
	}
}
