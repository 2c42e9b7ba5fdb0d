package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Element that relates other elements.
 */
public interface UMLRelationship extends UMLElement {

	Collection<UMLElement> getRelatedElement();
	void addRelatedElement(UMLElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.RELATIONSHIP;
	}
}
