package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Parameter of an operation or a behavior, with its direction (in, out, return...).
 */
public interface UMLParameter extends UMLConnectableElement, UMLMultiplicityElement {

	String getDefault();
	void setDefault(String value);
	UMLValueSpecification getDefaultValue();
	void setDefaultValue(UMLValueSpecification value);
	UMLOperation getOperation();
	void setOperation(UMLOperation value);
	UMLParameterDirectionKind getDirection();
	void setDirection(UMLParameterDirectionKind value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PARAMETER;
	}
}
