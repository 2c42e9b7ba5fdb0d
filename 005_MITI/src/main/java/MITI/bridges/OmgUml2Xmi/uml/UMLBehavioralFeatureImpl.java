/*
 * Gives behavioral features their parameters, methods and raised exceptions, plus the namespace
 * lists of imports, rules and members. Each add method appends without a null or duplicate check,
 * and each getter returns the stored list itself. The lists are independent of one another, so a
 * caller that wants an owned member to appear among the members as well must add it to both.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base implementation of {@link UMLBehavioralFeature}. Java allows one superclass, so it also
 * keeps the members of UMLNamespace.
 */
public abstract class UMLBehavioralFeatureImpl extends UMLFeatureImpl implements UMLBehavioralFeature {

	/**
	 * These are the feature's own parameters; UMLBehaviorImpl keeps a separate ownedParameter
	 * list, and nothing copies entries between the two.
	 */
	private Collection<UMLParameter> ownedParameter = new ArrayList<UMLParameter>();
	/**
	 * Behaviors that carry out this feature; adding one here does not set that behavior's
	 * specification.
	 */
	private Collection<UMLBehavior> method = new ArrayList<UMLBehavior>();
	/**
	 * Raised exceptions are held as types, not as parameters, and stay in the order they were
	 * added.
	 */
	private Collection<UMLType> raisedException = new ArrayList<UMLType>();
	private Collection<UMLElementImport> elementImport = new ArrayList<UMLElementImport>();
	private Collection<UMLPackageImport> packageImport = new ArrayList<UMLPackageImport>();
	private Collection<UMLConstraint> ownedRule = new ArrayList<UMLConstraint>();
	/**
	 * The member, importedMember and ownedMember lists are filled separately: adding an owned or
	 * imported member does not add it to the members.
	 */
	private Collection<UMLNamedElement> member = new ArrayList<UMLNamedElement>();
	private Collection<UMLPackageableElement> importedMember = new ArrayList<UMLPackageableElement>();
	private Collection<UMLNamedElement> ownedMember = new ArrayList<UMLNamedElement>();

	@Override
	public Collection<UMLParameter> getOwnedParameter() { return this.ownedParameter; }
	@Override
	public void addOwnedParameter(UMLParameter value) { this.ownedParameter.add(value); }

	@Override
	public Collection<UMLBehavior> getMethod() { return this.method; }
	@Override
	public void addMethod(UMLBehavior value) { this.method.add(value); }

	@Override
	public Collection<UMLType> getRaisedException() { return this.raisedException; }
	@Override
	public void addRaisedException(UMLType value) { this.raisedException.add(value); }

	@Override
	public Collection<UMLElementImport> getElementImport() { return this.elementImport; }
	@Override
	public void addElementImport(UMLElementImport value) { this.elementImport.add(value); }

	@Override
	public Collection<UMLPackageImport> getPackageImport() { return this.packageImport; }
	@Override
	public void addPackageImport(UMLPackageImport value) { this.packageImport.add(value); }

	@Override
	public Collection<UMLConstraint> getOwnedRule() { return this.ownedRule; }
	@Override
	public void addOwnedRule(UMLConstraint value) { this.ownedRule.add(value); }

	@Override
	public Collection<UMLNamedElement> getMember() { return this.member; }
	@Override
	public void addMember(UMLNamedElement value) { this.member.add(value); }

	@Override
	public Collection<UMLPackageableElement> getImportedMember() { return this.importedMember; }
	@Override
	public void addImportedMember(UMLPackageableElement value) { this.importedMember.add(value); }

	@Override
	public Collection<UMLNamedElement> getOwnedMember() { return this.ownedMember; }
	@Override
	public void addOwnedMember(UMLNamedElement value) { this.ownedMember.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Answers true only for BEHAVIORALFEATURE; a subclass that does not override this answers
		// false for its own type.
		return (UMLBehavioralFeature.getUMLElementType() == type);
	}
}
