/*
 * Holds a behaviored classifier's owned behaviors, interface realizations and triggers as growing
 * lists, and its classifier behavior as one replaceable reference.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of behaviored classifiers (actors, use cases, classes). Adds append to the
 * collections, which the getters return as they are.
 */
public abstract class UMLBehavioredClassifierImpl extends UMLClassifierImpl implements UMLBehavioredClassifier {

	private Collection<UMLBehavior> ownedBehavior = new ArrayList<UMLBehavior>();
	/**
	 * The setter replaces this single reference, and the value is not added to ownedBehavior, so a
	 * caller that needs it there too must add it.
	 */
	private UMLBehavior classifierBehavior;
	private Collection<UMLInterfaceRealization> interfaceRealization = new ArrayList<UMLInterfaceRealization>();
	private Collection<UMLTrigger> ownedTrigger = new ArrayList<UMLTrigger>();

	@Override
	public Collection<UMLBehavior> getOwnedBehavior() {
		return this.ownedBehavior;
	}

	@Override
	public void addOwnedBehavior(UMLBehavior value) {
		// Appends without setting the behavior's context; the classifier side and the behavior
		// side are filled independently.
		this.ownedBehavior.add(value);
	}

	@Override
	public UMLBehavior getClassifierBehavior() {
		return this.classifierBehavior;
	}

	@Override
	public void setClassifierBehavior(UMLBehavior value) {
		this.classifierBehavior = value;
	}

	@Override
	public Collection<UMLInterfaceRealization> getInterfaceRealization() {
		return this.interfaceRealization;
	}

	@Override
	public void addInterfaceRealization(UMLInterfaceRealization value) {
		this.interfaceRealization.add(value);
	}

	@Override
	public Collection<UMLTrigger> getOwnedTrigger() {
		return this.ownedTrigger;
	}

	@Override
	public void addOwnedTrigger(UMLTrigger value) {
		this.ownedTrigger.add(value);
	}

	/**
	 * Exact match; only BEHAVIOREDCLASSIFIER gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLBehavioredClassifier.getUMLElementType() == type);
	}
}
