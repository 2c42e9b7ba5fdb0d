package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Order between two occurrence specifications.
 */
public interface UMLGeneralOrdering extends UMLNamedElement {

	UMLOccurrenceSpecification getBefore();
	void setBefore(UMLOccurrenceSpecification value);
	UMLOccurrenceSpecification getAfter();
	void setAfter(UMLOccurrenceSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.GENERALORDERING;
	}
}
