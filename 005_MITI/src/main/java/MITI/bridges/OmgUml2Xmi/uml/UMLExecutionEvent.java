package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the start or the end of an execution.
 */
public interface UMLExecutionEvent extends UMLEvent {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXECUTIONEVENT;
	}
}
