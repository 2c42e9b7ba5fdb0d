/*
 * Object node that also holds a reference to one parameter, and answers type checks for
 * ACTIVITYPARAMETERNODE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLActivityParameterNodeImpl	extends UMLObjectNodeImpl
											implements UMLActivityParameterNode {

	private UMLParameter	parameter;
	
	@Override
	public UMLParameter getParameter() {
		return this.parameter;
	}
	
	@Override
	public void setParameter(UMLParameter value) {
		// Stored as given, so passing null clears the link.
		this.parameter = value;
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLActivityParameterNode.getUMLElementType() == type);
	}
	
}
