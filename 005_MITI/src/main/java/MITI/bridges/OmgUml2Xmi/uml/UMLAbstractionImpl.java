/*
 * Adds one mapping expression to the dependency state it inherits, and answers type checks for
 * ABSTRACTION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLAbstractionImpl extends UMLDependencyImpl implements UMLAbstraction {

	private UMLOpaqueExpression	mapping;
	
	@Override
	public UMLOpaqueExpression getMapping() {
		return this.mapping;
	}
	
	@Override
	public void setMapping(UMLOpaqueExpression value) {
		this.mapping = value;
	}
		
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// The enum must match exactly, so a query for DEPENDENCY returns false here.
		return (UMLAbstraction.getUMLElementType() == type);
	}
	
}
