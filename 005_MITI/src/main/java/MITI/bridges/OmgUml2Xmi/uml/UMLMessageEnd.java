package MITI.bridges.OmgUml2Xmi.uml;

/**
 * End of a message.
 */
public interface UMLMessageEnd extends UMLNamedElement {

	UMLMessage getMessage();
	void setMessage(UMLMessage value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MESSAGEEND;
	}
}
