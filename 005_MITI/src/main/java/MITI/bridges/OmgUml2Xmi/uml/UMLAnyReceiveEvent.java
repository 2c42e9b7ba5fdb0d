package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Message event that matches any received message; tagged ANYRECEIVEEVENT.
 */
public interface UMLAnyReceiveEvent extends UMLMessageEvent {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ANYRECEIVEEVENT;
	}
	
}
