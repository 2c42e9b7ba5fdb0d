/*
 * Adds a reference to one action to the execution-specification state, and answers type checks for
 * its own element type only.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLActionExecutionSpecificationImpl	extends UMLExecutionSpecificationImpl
													implements UMLActionExecutionSpecification {

	private UMLAction action;
	
	@Override
	public UMLAction getAction() {
		return this.action;
	}
	
	@Override
	public void setAction(UMLAction value) {
		this.action = value;
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Only ACTIONEXECUTIONSPECIFICATION matches; the parent type is not reported.
		return (UMLActionExecutionSpecification.getUMLElementType() == type);
	}
	
}
