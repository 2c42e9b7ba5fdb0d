/*
 * Keeps a directed relationship's sources, targets and related elements in three separate lists
 * that start empty.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base implementation of {@link UMLDirectedRelationship}. Java allows one superclass, so it
 * also keeps the members of UMLRelationship.
 */
public abstract class UMLDirectedRelationshipImpl extends UMLElementImpl implements UMLDirectedRelationship {

	private Collection<UMLElement> source = new ArrayList<UMLElement>();
	private Collection<UMLElement> target = new ArrayList<UMLElement>();
	/**
	 * Not computed from source and target: after one addSource and one addTarget, this list still
	 * holds zero elements until addRelatedElement is called.
	 */
	private Collection<UMLElement> relatedElement = new ArrayList<UMLElement>();

	@Override
	public Collection<UMLElement> getSource() { return this.source; }
	@Override
	public void addSource(UMLElement value) { this.source.add(value); }

	@Override
	public Collection<UMLElement> getTarget() { return this.target; }
	@Override
	public void addTarget(UMLElement value) { this.target.add(value); }

	@Override
	public Collection<UMLElement> getRelatedElement() { return this.relatedElement; }
	@Override
	public void addRelatedElement(UMLElement value) { this.relatedElement.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// The class is abstract, so this answer comes only from a subclass that does not override
		// it.
		return (UMLDirectedRelationship.getUMLElementType() == type);
	}
}
