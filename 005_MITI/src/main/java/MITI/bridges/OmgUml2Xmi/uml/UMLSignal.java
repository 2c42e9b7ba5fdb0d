package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Classifier of messages sent asynchronously.
 */
public interface UMLSignal extends UMLClassifier {

	Collection<UMLProperty> getOwnedAttribute();
	void addOwnedAttribute(UMLProperty value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.SIGNAL;
	}
}
