/*
 * Control node with no added state that reports only the ACTIVITYFINALNODE type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLActivityFinalNodeImpl	extends UMLControlNodeImpl
										implements UMLActivityFinalNode {
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLActivityFinalNode.getUMLElementType() == type);
	}
	
}
