package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Occurrence of the sending or the receipt of a message.
 */
public interface UMLMessageOccurrenceSpecification extends UMLOccurrenceSpecification, UMLMessageEnd {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MESSAGEOCCURRENCESPECIFICATION;
	}
}
