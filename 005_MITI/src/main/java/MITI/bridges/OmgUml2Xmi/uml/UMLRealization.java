package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Abstraction in which the client realizes the supplier; adds no members.
 */
public interface UMLRealization extends UMLAbstraction {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.REALIZATION;
	}
}
