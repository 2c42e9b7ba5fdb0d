package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Class with attributes, operations, receptions and nested classifiers. It does not extend
 * UMLStructuredClassifier, so an association class needs no parts, roles or connectors.
 */
public interface UMLClass extends UMLBehavioredClassifier {

	Collection<UMLClassifier> getNestedClassifier();
	void addNestedClassifier(UMLClassifier value);
	Collection<UMLProperty> getOwnedAttribute();
	void addOwnedAttribute(UMLProperty value);
	Collection<UMLOperation> getOwnedOperation();
	void addOwnedOperation(UMLOperation value);
	boolean getIsActive();
	void setIsActive(boolean value);
	Collection<UMLReception> getOwnedReception();
	void addOwnedReception(UMLReception value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CLASS;
	}
}
