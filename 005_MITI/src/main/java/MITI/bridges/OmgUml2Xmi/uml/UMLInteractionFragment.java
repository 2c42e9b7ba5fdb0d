package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Piece of an interaction, covering lifelines.
 */
public interface UMLInteractionFragment extends UMLNamedElement {

	Collection<UMLLifeline> getCovered();
	void addCovered(UMLLifeline value);
	Collection<UMLGeneralOrdering> getGeneralOrdering();
	void addGeneralOrdering(UMLGeneralOrdering value);
	UMLInteraction getEnclosingInteraction();
	void setEnclosingInteraction(UMLInteraction value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERACTIONFRAGMENT;
	}
}
