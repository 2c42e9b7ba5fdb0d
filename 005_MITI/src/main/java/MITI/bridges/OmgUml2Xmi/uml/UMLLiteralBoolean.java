package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Boolean literal; false until set.
 */
public interface UMLLiteralBoolean extends UMLLiteralSpecification {

	boolean getValue();
	void setValue(boolean value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALBOOLEAN;
	}
}
