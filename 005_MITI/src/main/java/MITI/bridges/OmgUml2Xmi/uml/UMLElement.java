package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Root of the UML metamodel: every element may own elements and comments, knows its owner and can
 * tell whether it is of a given {@link UMLElementType}.
 */
public interface UMLElement {

	/**
	 * Tells whether this element is of the given type. The Impl classes answer for their own type
	 * only (exact match), so a supertype gives false.
	 */
	boolean isInstanceof(UMLElementType type);

	Collection<UMLElement> getOwnedElement();
	void addOwnedElement(UMLElement value);
	UMLElement getOwner();
	void setOwner(UMLElement value);
	Collection<UMLComment> getOwnedComment();
	void addOwnedComment(UMLComment value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ELEMENT;
	}
}
