/*
 * Stores a generalization's specific and general classifiers and the generalization sets it
 * belongs to, on top of the directed-relationship base.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLGeneralization}.
 */
public class UMLGeneralizationImpl extends UMLDirectedRelationshipImpl implements UMLGeneralization {

	/**
	 * Null until set; nothing stops specific and general from being the same classifier.
	 */
	private UMLClassifier specific;
	private UMLClassifier general;
	/**
	 * Membership is recorded only here; addGeneralizationSet does not add this generalization to
	 * the set's own list, which UMLGeneralizationSetImpl keeps separately, so the two sides can
	 * disagree.
	 */
	private Collection<UMLGeneralizationSet> generalizationSet = new ArrayList<UMLGeneralizationSet>();

	@Override
	public UMLClassifier getSpecific() { return this.specific; }
	@Override
	public void setSpecific(UMLClassifier value) { this.specific = value; }

	@Override
	public UMLClassifier getGeneral() { return this.general; }
	@Override
	public void setGeneral(UMLClassifier value) { this.general = value; }

	@Override
	public Collection<UMLGeneralizationSet> getGeneralizationSet() { return this.generalizationSet; }
	@Override
	public void addGeneralizationSet(UMLGeneralizationSet value) { this.generalizationSet.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLGeneralization.getUMLElementType() == type);
	}
}
