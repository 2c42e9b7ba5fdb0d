/*
 * Stores a behavior's redefined behaviors, parameters and pre- and postconditions as lists that
 * grow by append and are returned as they are. It keeps the specification and the context as
 * single references that the setters replace. Nothing ties the context to that classifier's owned
 * behaviors, or the specification to that feature's methods.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of behaviors such as activities.
 */
public abstract class UMLBehaviorImpl extends UMLClassImpl implements UMLBehavior {

	private Collection<UMLBehavior> redefinedBehavior = new ArrayList<UMLBehavior>();
	/**
	 * Setting the specification does not add this behavior to the feature's methods, which
	 * UMLBehavioralFeatureImpl keeps in a list of its own.
	 */
	private UMLBehavioralFeature specification;
	private Collection<UMLParameter> ownedParameter = new ArrayList<UMLParameter>();
	private UMLBehavioredClassifier context;
	private Collection<UMLConstraint> precondition = new ArrayList<UMLConstraint>();
	private Collection<UMLConstraint> postcondition = new ArrayList<UMLConstraint>();

	@Override
	public Collection<UMLBehavior> getRedefinedBehavior() { return this.redefinedBehavior; }
	@Override
	public void addRedefinedBehavior(UMLBehavior value) { this.redefinedBehavior.add(value); }

	@Override
	public UMLBehavioralFeature getSpecification() { return this.specification; }
	@Override
	public void setSpecification(UMLBehavioralFeature value) { this.specification = value; }

	@Override
	public Collection<UMLParameter> getOwnedParameter() { return this.ownedParameter; }
	@Override
	public void addOwnedParameter(UMLParameter value) { this.ownedParameter.add(value); }

	@Override
	public UMLBehavioredClassifier getContext() { return this.context; }
	/**
	 * Setting the context does not register this behavior with the classifier, whose owned
	 * behaviors are a separate list.
	 */
	@Override
	public void setContext(UMLBehavioredClassifier value) { this.context = value; }

	@Override
	public Collection<UMLConstraint> getPrecondition() { return this.precondition; }
	@Override
	public void addPrecondition(UMLConstraint value) { this.precondition.add(value); }

	@Override
	public Collection<UMLConstraint> getPostcondition() { return this.postcondition; }
	@Override
	public void addPostcondition(UMLConstraint value) { this.postcondition.add(value); }

	/**
	 * Exact match; only BEHAVIOR gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// A subclass that does not override this answers true for BEHAVIOR and false for its own
		// type.
		return (UMLBehavior.getUMLElementType() == type);
	}
}
