package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Classifier whose instances are identified by their value only.
 */
public interface UMLDataType extends UMLClassifier {

	Collection<UMLProperty> getOwnedAttribute();
	void addOwnedAttribute(UMLProperty value);
	Collection<UMLOperation> getOwnedOperation();
	void addOwnedOperation(UMLOperation value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.DATATYPE;
	}
}
