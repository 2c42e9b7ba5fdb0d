/*
 * Contract for an association, which is both a relationship and a classifier: its ends, their
 * types, its navigable owned ends and a derived flag.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Extends two interfaces, so an implementation must meet both the relationship contract and the
 * classifier contract.
 */
public interface UMLAssociation extends UMLRelationship, UMLClassifier {

	boolean getIsDerived();
	void setIsDerived(boolean value);
	
	Collection<UMLProperty> getOwnedEnd();
	void addOwnedEnd(UMLProperty value);
	
	Collection<UMLType> getEndType();
	void addEndType(UMLType value);

	Collection<UMLProperty> getMemberEnd();
	void addMemberEnd(UMLProperty value);
	
	Collection<UMLProperty> getNavigableOwnedEnd();
	void addNavigableOwnedEnd(UMLProperty value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ASSOCIATION;
	}
	
}
