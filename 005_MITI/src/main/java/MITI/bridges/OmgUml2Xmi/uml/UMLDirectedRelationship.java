package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Relationship from source elements to target elements.
 */
public interface UMLDirectedRelationship extends UMLRelationship {

	Collection<UMLElement> getSource();
	void addSource(UMLElement value);
	Collection<UMLElement> getTarget();
	void addTarget(UMLElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.DIRECTEDRELATIONSHIP;
	}
}
