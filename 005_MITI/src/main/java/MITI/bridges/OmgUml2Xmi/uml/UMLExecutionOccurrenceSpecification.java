package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Occurrence of the start or the finish of an execution.
 */
public interface UMLExecutionOccurrenceSpecification extends UMLOccurrenceSpecification {

	UMLExecutionSpecification getExecution();
	void setExecution(UMLExecutionSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXECUTIONOCCURRENCESPECIFICATION;
	}
}
