package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Execution specification of a behavior.
 */
public interface UMLBehaviorExecutionSpecification extends UMLExecutionSpecification {

	UMLBehavior getBehavior();
	void setBehavior(UMLBehavior value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.BEHAVIOREXECUTIONSPECIFICATION;
	}
}
