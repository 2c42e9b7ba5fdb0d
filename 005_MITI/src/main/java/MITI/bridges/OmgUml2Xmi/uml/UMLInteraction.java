package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Behavior given by messages exchanged between lifelines.
 */
public interface UMLInteraction extends UMLBehavior {

	Collection<UMLLifeline> getLifeline();
	void addLifeline(UMLLifeline value);
	Collection<UMLMessage> getMessage();
	void addMessage(UMLMessage value);
	Collection<UMLInteractionFragment> getFragment();
	void addFragment(UMLInteractionFragment value);
	Collection<UMLAction> getAction();
	void addAction(UMLAction value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERACTION;
	}
}
