package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Element with a multiplicity: ordering, uniqueness, bounds as numbers and as value
 * specifications.
 */
public interface UMLMultiplicityElement extends UMLElement {

	boolean getIsOrdered();
	void setIsOrdered(boolean value);
	boolean getIsUnique();
	void setIsUnique(boolean value);
	/**
	 * Upper bound as written in the XMI, "*" for unlimited.
	 */
	String getUpper();
	void setUpper(String value);
	int getLower();
	void setLower(int value);
	UMLValueSpecification getUpperValue();
	void setUpperValue(UMLValueSpecification value);
	UMLValueSpecification getLowerValue();
	void setLowerValue(UMLValueSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MULTIPLICITYELEMENT;
	}
}
