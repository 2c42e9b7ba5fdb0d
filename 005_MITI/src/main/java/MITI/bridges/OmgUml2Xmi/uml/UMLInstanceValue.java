package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Value specification that names an instance.
 */
public interface UMLInstanceValue extends UMLValueSpecification {

	UMLInstanceSpecification getInstance();
	void setInstance(UMLInstanceSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INSTANCEVALUE;
	}
}
