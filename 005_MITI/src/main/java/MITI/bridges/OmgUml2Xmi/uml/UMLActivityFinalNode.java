package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Control node that ends an activity; tagged ACTIVITYFINALNODE.
 */
public interface UMLActivityFinalNode extends UMLControlNode {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIVITYFINALNODE;
	}
	
}
