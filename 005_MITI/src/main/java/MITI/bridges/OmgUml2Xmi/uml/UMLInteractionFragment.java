package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Piece of an interaction; adds no members.
 */
public interface UMLInteractionFragment extends UMLNamedElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERACTIONFRAGMENT;
	}
}
