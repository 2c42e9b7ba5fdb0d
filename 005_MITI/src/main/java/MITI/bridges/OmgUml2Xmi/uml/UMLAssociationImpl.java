/*
 * Holds an association's derived flag, its related elements and four kinds of end, each in its own
 * list. Each add method appends without checking for null or duplicates. Each getter hands out the
 * stored list itself, so a change made through it shows in the association.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete association, also the base of association classes. The end collections are
 * independent: adding an owned end does not add it to the member ends.
 */
public class UMLAssociationImpl extends UMLClassifierImpl implements UMLAssociation {

	/**
	 * Related elements are filled only through addRelatedElement; adding an end or an end type
	 * does not add to this list.
	 */
	private Collection<UMLElement> relatedElement = new ArrayList<UMLElement>();

	private boolean isDerived;
	private Collection<UMLProperty> ownedEnd = new ArrayList<UMLProperty>();
	/**
	 * End types are kept apart from the end properties, so nothing keeps them in step with the
	 * types of the member ends.
	 */
	private Collection<UMLType> endType = new ArrayList<UMLType>();
	private Collection<UMLProperty> memberEnd = new ArrayList<UMLProperty>();
	/**
	 * Navigable owned ends form their own list; an end added here is not added to the owned ends
	 * or the member ends.
	 */
	private Collection<UMLProperty> navigableOwnedEnd = new ArrayList<UMLProperty>();

	@Override
	public boolean getIsDerived() {
		return this.isDerived;
	}

	@Override
	public void setIsDerived(boolean value) {
		this.isDerived = value;
	}

	@Override
	public Collection<UMLProperty> getOwnedEnd() {
		return this.ownedEnd;
	}

	@Override
	public void addOwnedEnd(UMLProperty value) {
		this.ownedEnd.add(value);
	}

	@Override
	public Collection<UMLType> getEndType() {
		return this.endType;
	}

	@Override
	public void addEndType(UMLType value) {
		this.endType.add(value);
	}

	@Override
	public Collection<UMLProperty> getMemberEnd() {
		return this.memberEnd;
	}

	@Override
	public void addMemberEnd(UMLProperty value) {
		this.memberEnd.add(value);
	}

	@Override
	public Collection<UMLProperty> getNavigableOwnedEnd() {
		return this.navigableOwnedEnd;
	}

	@Override
	public void addNavigableOwnedEnd(UMLProperty value) {
		this.navigableOwnedEnd.add(value);
	}

	@Override
	public Collection<UMLElement> getRelatedElement() { return this.relatedElement; }
	@Override
	public void addRelatedElement(UMLElement value) { this.relatedElement.add(value); }

	/**
	 * Exact match; only ASSOCIATION gives true, not ASSOCIATIONCLASS.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLAssociation.getUMLElementType() == type);
	}
}
