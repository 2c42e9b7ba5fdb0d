package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Execution specification tied to one action; tagged ACTIONEXECUTIONSPECIFICATION.
 */
public interface UMLActionExecutionSpecification extends UMLExecutionSpecification {

	UMLAction getAction();
	void setAction(UMLAction value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIONEXECUTIONSPECIFICATION;
	}
	
}
