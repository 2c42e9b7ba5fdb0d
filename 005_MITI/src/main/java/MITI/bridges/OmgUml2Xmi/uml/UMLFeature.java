package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Structural or behavioral characteristic of a classifier; adds no members.
 */
public interface UMLFeature extends UMLRedefinableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.FEATURE;
	}
}
