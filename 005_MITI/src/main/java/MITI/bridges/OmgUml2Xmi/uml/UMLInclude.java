package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Relationship from a use case to a use case it includes.
 */
public interface UMLInclude extends UMLRelationship, UMLNamedElement {

	UMLUseCase getIncludingCase();
	void setIncludingCase(UMLUseCase value);
	UMLUseCase getAddition();
	void setAddition(UMLUseCase value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INCLUDE;
	}
}
