package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Moment of an interaction on a lifeline.
 */
public interface UMLOccurrenceSpecification extends UMLInteractionFragment {

	Collection<UMLGeneralOrdering> getToAfter();
	void addToAfter(UMLGeneralOrdering value);
	Collection<UMLGeneralOrdering> getToBefore();
	void addToBefore(UMLGeneralOrdering value);
	UMLEvent getEvent();
	void setEvent(UMLEvent value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OCCURRENCESPECIFICATION;
	}
}
