package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Event of the creation of an object.
 */
public interface UMLCreationEvent extends UMLEvent {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CREATIONEVENT;
	}
}
