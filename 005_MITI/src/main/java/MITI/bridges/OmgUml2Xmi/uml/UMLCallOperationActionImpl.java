/*
 * Adds to a call action the operation it calls and the input pin that supplies the target, each as
 * one reference replaced by its setter; the result pins stay in UMLCallActionImpl.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLCallOperationAction}.
 */
public class UMLCallOperationActionImpl extends UMLCallActionImpl implements UMLCallOperationAction {

	private UMLOperation operation;
	/**
	 * The target pin is a separate field, not one of the result pins kept by the superclass.
	 */
	private UMLInputPin target;

	@Override
	public UMLOperation getOperation() { return this.operation; }
	@Override
	public void setOperation(UMLOperation value) { this.operation = value; }

	@Override
	public UMLInputPin getTarget() { return this.target; }
	@Override
	public void setTarget(UMLInputPin value) { this.target = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Answers true only for CALLOPERATIONACTION, not for CALLACTION.
		return (UMLCallOperationAction.getUMLElementType() == type);
	}
}
