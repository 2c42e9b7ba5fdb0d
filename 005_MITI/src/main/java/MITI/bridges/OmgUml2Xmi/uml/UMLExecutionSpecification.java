package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Interaction fragment for the execution of a unit of behavior on a lifeline, between its start
 * and finish occurrences.
 */
public interface UMLExecutionSpecification extends UMLInteractionFragment {

	UMLOccurrenceSpecification getStart();
	void setStart(UMLOccurrenceSpecification value);
	UMLOccurrenceSpecification getFinish();
	void setFinish(UMLOccurrenceSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXECUTIONSPECIFICATION;
	}
}
