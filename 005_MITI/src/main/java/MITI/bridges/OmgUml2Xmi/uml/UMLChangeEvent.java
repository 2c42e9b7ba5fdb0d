package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of a condition becoming true.
 */
public interface UMLChangeEvent extends UMLEvent {

	UMLValueSpecification getChangeExpression();
	void setChangeExpression(UMLValueSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CHANGEEVENT;
	}
}
