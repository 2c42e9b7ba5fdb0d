/*
 * Holds the two lists of a redefinable element, each starting empty and growing only by appending;
 * getters return the lists themselves, so a caller's add goes straight into this element.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of redefinable elements (activity nodes and edges, features).
 */
public abstract class UMLRedefinableElementImpl extends UMLNamedElementImpl implements UMLRedefinableElement {

	private Collection<UMLRedefinableElement> redefinedElement = new ArrayList<UMLRedefinableElement>();
	private Collection<UMLClassifier> redefinitionContext = new ArrayList<UMLClassifier>();

	@Override
	public Collection<UMLRedefinableElement> getRedefinedElement() { return this.redefinedElement; }
	@Override
	public void addRedefinedElement(UMLRedefinableElement value) { this.redefinedElement.add(value); }

	@Override
	public Collection<UMLClassifier> getRedefinitionContext() { return this.redefinitionContext; }
	@Override
	public void addRedefinitionContext(UMLClassifier value) { this.redefinitionContext.add(value); }

	/**
	 * Exact match; only REDEFINABLEELEMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// A subclass that does not override this answers true only for REDEFINABLEELEMENT, never
		// for its own type.
		return (UMLRedefinableElement.getUMLElementType() == type);
	}
}
