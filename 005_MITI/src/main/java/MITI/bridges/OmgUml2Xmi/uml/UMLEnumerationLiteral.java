package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Value of an enumeration.
 */
public interface UMLEnumerationLiteral extends UMLInstanceSpecification {

	UMLEnumeration getEnumeration();
	void setEnumeration(UMLEnumeration value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ENUMERATIONLITERAL;
	}
}
