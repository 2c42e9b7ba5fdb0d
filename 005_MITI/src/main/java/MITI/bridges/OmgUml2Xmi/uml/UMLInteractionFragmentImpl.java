/*
 * Abstract base that keeps, for any interaction fragment, the lifelines it covers, its general
 * orderings and the interaction that encloses it.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of interaction fragments.
 */
public abstract class UMLInteractionFragmentImpl extends UMLNamedElementImpl implements UMLInteractionFragment {

	/**
	 * Not kept in step with the lifeline's coveredBy list: addCovered changes only this list, so
	 * the lifeline's side is set with its own addCoveredBy.
	 */
	private Collection<UMLLifeline> covered = new ArrayList<UMLLifeline>();
	private Collection<UMLGeneralOrdering> generalOrdering = new ArrayList<UMLGeneralOrdering>();
	/**
	 * Null until set; setting it does not add this fragment to the interaction's fragment list.
	 */
	private UMLInteraction enclosingInteraction;

	@Override
	public Collection<UMLLifeline> getCovered() { return this.covered; }
	@Override
	public void addCovered(UMLLifeline value) { this.covered.add(value); }

	@Override
	public Collection<UMLGeneralOrdering> getGeneralOrdering() { return this.generalOrdering; }
	@Override
	public void addGeneralOrdering(UMLGeneralOrdering value) { this.generalOrdering.add(value); }

	@Override
	public UMLInteraction getEnclosingInteraction() { return this.enclosingInteraction; }
	@Override
	public void setEnclosingInteraction(UMLInteraction value) { this.enclosingInteraction = value; }

	/**
	 * Exact match; only INTERACTIONFRAGMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInteractionFragment.getUMLElementType() == type);
	}
}
