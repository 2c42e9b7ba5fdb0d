package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of all UML element classes; keeps the owner, the owned elements and the owned comments.
 * Subclasses override isInstanceof to answer for their own type.
 */
public abstract class UMLElementImpl implements UMLElement {

	private Collection<UMLElement> ownedElement = new ArrayList<UMLElement>();
	private UMLElement owner;
	private Collection<UMLComment> ownedComment = new ArrayList<UMLComment>();

	@Override
	public Collection<UMLElement> getOwnedElement() { return this.ownedElement; }
	@Override
	public void addOwnedElement(UMLElement value) { this.ownedElement.add(value); }

	@Override
	public UMLElement getOwner() { return this.owner; }
	@Override
	public void setOwner(UMLElement value) { this.owner = value; }

	@Override
	public Collection<UMLComment> getOwnedComment() { return this.ownedComment; }
	@Override
	public void addOwnedComment(UMLComment value) { this.ownedComment.add(value); }

	/**
	 * Exact match, as in every subclass: only ELEMENT gives true here.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLElement.getUMLElementType() == type);
	}
}
