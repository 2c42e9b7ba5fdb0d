package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Action that calls an operation on a target.
 */
public interface UMLCallOperationAction extends UMLCallAction {

	UMLOperation getOperation();
	void setOperation(UMLOperation value);
	UMLInputPin getTarget();
	void setTarget(UMLInputPin value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CALLOPERATIONACTION;
	}
}
