package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Element with a name and a qualified name, both as read from the XMI.
 */
public interface UMLNamedElement extends UMLElement {

	String getName();
	void setName(String value);
	String getQualifiedName();
	void setQualifiedName(String value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.NAMEDELEMENT;
	}
}
