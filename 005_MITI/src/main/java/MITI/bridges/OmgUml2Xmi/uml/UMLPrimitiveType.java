package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Predefined data type (String, Integer, Boolean...), often one of a UML library that a file
 * refers to by href.
 */
public interface UMLPrimitiveType extends UMLDataType {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PRIMITIVETYPE;
	}
}
