package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Classifier declaring features that realizing classifiers must offer.
 */
public interface UMLInterface extends UMLClassifier {

	Collection<UMLProperty> getOwnedAttribute();
	void addOwnedAttribute(UMLProperty value);
	Collection<UMLOperation> getOwnedOperation();
	void addOwnedOperation(UMLOperation value);
	Collection<UMLClassifier> getNestedClassifier();
	void addNestedClassifier(UMLClassifier value);
	Collection<UMLInterface> getRedefinedInterface();
	void addRedefinedInterface(UMLInterface value);
	Collection<UMLReception> getOwnedReception();
	void addOwnedReception(UMLReception value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERFACE;
	}
}
