/*
 * Stores a lifeline's covering fragments, the connectable element it represents, its interaction
 * and an optional selector; every reference starts null and every setter touches only its own
 * field.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLLifeline}.
 */
public class UMLLifelineImpl extends UMLNamedElementImpl implements UMLLifeline {

	/**
	 * Filled only by addCoveredBy and not synced with the fragments' covered lists, so a fragment
	 * listed here may still not list this lifeline.
	 */
	private Collection<UMLInteractionFragment> coveredBy = new ArrayList<UMLInteractionFragment>();
	private UMLConnectableElement represents;
	private UMLInteraction interaction;
	/**
	 * Null until setSelector is called.
	 */
	private UMLValueSpecification selector;

	@Override
	public Collection<UMLInteractionFragment> getCoveredBy() { return this.coveredBy; }
	@Override
	public void addCoveredBy(UMLInteractionFragment value) { this.coveredBy.add(value); }

	@Override
	public UMLConnectableElement getRepresents() { return this.represents; }
	@Override
	public void setRepresents(UMLConnectableElement value) { this.represents = value; }

	@Override
	public UMLInteraction getInteraction() { return this.interaction; }
	@Override
	public void setInteraction(UMLInteraction value) { this.interaction = value; }

	@Override
	public UMLValueSpecification getSelector() { return this.selector; }
	@Override
	public void setSelector(UMLValueSpecification value) { this.selector = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLLifeline.getUMLElementType() == type);
	}
}
