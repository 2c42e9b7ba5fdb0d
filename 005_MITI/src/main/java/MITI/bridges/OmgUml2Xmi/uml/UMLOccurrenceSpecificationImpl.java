/*
 * Occurrence on a lifeline that holds the general orderings linked on either side of it and the
 * event it stands for. The message occurrence class extends it and adds the message link.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLOccurrenceSpecification}.
 */
public class UMLOccurrenceSpecificationImpl extends UMLInteractionFragmentImpl implements UMLOccurrenceSpecification {

	/**
	 * Both lists keep orderings as added, duplicates included; adding one does not link the
	 * ordering back to this occurrence.
	 */
	private Collection<UMLGeneralOrdering> toAfter = new ArrayList<UMLGeneralOrdering>();
	private Collection<UMLGeneralOrdering> toBefore = new ArrayList<UMLGeneralOrdering>();
	/**
	 * Null until setEvent is called; each call replaces the previous event.
	 */
	private UMLEvent event;

	@Override
	public Collection<UMLGeneralOrdering> getToAfter() { return this.toAfter; }
	@Override
	public void addToAfter(UMLGeneralOrdering value) { this.toAfter.add(value); }

	@Override
	public Collection<UMLGeneralOrdering> getToBefore() { return this.toBefore; }
	@Override
	public void addToBefore(UMLGeneralOrdering value) { this.toBefore.add(value); }

	@Override
	public UMLEvent getEvent() { return this.event; }
	@Override
	public void setEvent(UMLEvent value) { this.event = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// The message occurrence subclass overrides this, so OCCURRENCESPECIFICATION matches only
		// a plain instance of this class.
		return (UMLOccurrenceSpecification.getUMLElementType() == type);
	}
}
