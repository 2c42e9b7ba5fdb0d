package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Interaction fragment for the execution of a unit of behavior on a lifeline; adds no
 * members.
 */
public interface UMLExecutionSpecification extends UMLInteractionFragment {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXECUTIONSPECIFICATION;
	}
}
