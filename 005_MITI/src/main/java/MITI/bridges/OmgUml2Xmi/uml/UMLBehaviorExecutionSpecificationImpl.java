/*
 * Keeps the behavior this execution specification runs, as one reference that the setter replaces
 * or clears with null.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLBehaviorExecutionSpecification}.
 */
public class UMLBehaviorExecutionSpecificationImpl extends UMLExecutionSpecificationImpl implements UMLBehaviorExecutionSpecification {

	private UMLBehavior behavior;

	@Override
	public UMLBehavior getBehavior() { return this.behavior; }
	@Override
	public void setBehavior(UMLBehavior value) { this.behavior = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Answers true only for BEHAVIOREXECUTIONSPECIFICATION, not for the execution
		// specification type it extends.
		return (UMLBehaviorExecutionSpecification.getUMLElementType() == type);
	}
}
