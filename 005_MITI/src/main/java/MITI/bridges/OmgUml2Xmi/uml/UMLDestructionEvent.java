package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the destruction of an object.
 */
public interface UMLDestructionEvent extends UMLEvent {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.DESTRUCTIONEVENT;
	}
}
