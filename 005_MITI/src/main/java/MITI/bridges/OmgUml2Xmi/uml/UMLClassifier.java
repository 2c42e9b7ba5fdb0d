package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Type that classifies instances: it owns features and generalizations, and is a namespace.
 */
public interface UMLClassifier extends UMLNamespace, UMLType, UMLRedefinableElement {

	Collection<UMLGeneralization> getGeneralization();
	void addGeneralization(UMLGeneralization value);
	Collection<UMLFeature> getFeature();
	void addFeature(UMLFeature value);
	Collection<UMLNamedElement> getInheritedMember();
	void addInheritedMember(UMLNamedElement value);
	Collection<UMLClassifier> getRedefinedClassifier();
	void addRedefinedClassifier(UMLClassifier value);
	Collection<UMLSubstitution> getSubstitution();
	void addSubstitution(UMLSubstitution value);
	Collection<UMLProperty> getAttribute();
	void addAttribute(UMLProperty value);
	Collection<UMLUseCase> getOwnedUseCase();
	void addOwnedUseCase(UMLUseCase value);
	Collection<UMLUseCase> getUseCase();
	void addUseCase(UMLUseCase value);
	boolean getIsAbstract();
	void setIsAbstract(boolean value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CLASSIFIER;
	}
}
