package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Declaration that a classifier can receive a signal; adds no members.
 */
public interface UMLReception extends UMLFeature {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.RECEPTION;
	}
}
