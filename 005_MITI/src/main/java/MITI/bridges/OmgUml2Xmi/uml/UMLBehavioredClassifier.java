package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Classifier that owns behaviors, a classifier behavior, interface realizations and
 * triggers.
 */
public interface UMLBehavioredClassifier extends UMLClassifier {

	Collection<UMLBehavior> getOwnedBehavior();
	void addOwnedBehavior(UMLBehavior value);
	UMLBehavior getClassifierBehavior();
	void setClassifierBehavior(UMLBehavior value);
	Collection<UMLInterfaceRealization> getInterfaceRealization();
	void addInterfaceRealization(UMLInterfaceRealization value);
	Collection<UMLTrigger> getOwnedTrigger();
	void addOwnedTrigger(UMLTrigger value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.BEHAVIOREDCLASSIFIER;
	}
}
