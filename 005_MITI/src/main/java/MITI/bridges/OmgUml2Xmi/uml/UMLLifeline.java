package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Participant of an interaction.
 */
public interface UMLLifeline extends UMLNamedElement {

	Collection<UMLInteractionFragment> getCoveredBy();
	void addCoveredBy(UMLInteractionFragment value);
	UMLConnectableElement getRepresents();
	void setRepresents(UMLConnectableElement value);
	UMLInteraction getInteraction();
	void setInteraction(UMLInteraction value);
	UMLValueSpecification getSelector();
	void setSelector(UMLValueSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LIFELINE;
	}
}
