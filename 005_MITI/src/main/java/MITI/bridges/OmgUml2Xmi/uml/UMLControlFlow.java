package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Activity edge that passes control only.
 */
public interface UMLControlFlow extends UMLActivityEdge {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONTROLFLOW;
	}
}
