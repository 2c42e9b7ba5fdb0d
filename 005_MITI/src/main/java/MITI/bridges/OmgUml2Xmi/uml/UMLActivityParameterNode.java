package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Object node bound to one parameter; tagged ACTIVITYPARAMETERNODE.
 */
public interface UMLActivityParameterNode extends UMLObjectNode {

	UMLParameter getParameter();
	void setParameter(UMLParameter value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIVITYPARAMETERNODE;
	}
	
}
