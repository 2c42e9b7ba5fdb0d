package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Value specification written as text in some language; adds no members.
 */
public interface UMLOpaqueExpression extends UMLValueSpecification {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPAQUEEXPRESSION;
	}
}
