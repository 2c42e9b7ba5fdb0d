package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Link between connectable elements of a structured classifier; adds no members.
 */
public interface UMLConnector extends UMLFeature {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONNECTOR;
	}
}
