/*
 * Keeps the collections a classifier needs as separate lists: its own features and relationships,
 * plus the namespace and redefinition members. The lists start empty and change only through the
 * add methods or through the live lists the getters return. No add method updates any other list,
 * so views such as member, feature or inheritedMember hold exactly what callers put in them. The
 * one scalar, isAbstract, starts false. Subclasses reuse these getters, add their own lists and
 * override isInstanceof for their own type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of classifiers. Java allows one superclass, so it extends the type base and also keeps the
 * members of UMLNamespace and UMLRedefinableElement.
 */
public abstract class UMLClassifierImpl extends UMLTypeImpl implements UMLClassifier {

	/**
	 * Classifier members; each list is an ArrayList, so insertion order is kept and duplicates and
	 * null are accepted.
	 */
	private Collection<UMLGeneralization> generalization = new ArrayList<UMLGeneralization>();
	private Collection<UMLFeature> feature = new ArrayList<UMLFeature>();
	private Collection<UMLNamedElement> inheritedMember = new ArrayList<UMLNamedElement>();
	private Collection<UMLClassifier> redefinedClassifier = new ArrayList<UMLClassifier>();
	private Collection<UMLSubstitution> substitution = new ArrayList<UMLSubstitution>();
	private Collection<UMLProperty> attribute = new ArrayList<UMLProperty>();
	private Collection<UMLUseCase> ownedUseCase = new ArrayList<UMLUseCase>();
	private Collection<UMLUseCase> useCase = new ArrayList<UMLUseCase>();
	private boolean isAbstract;
	/**
	 * Namespace members from elementImport to ownedMember, then redefinable-element members. The
	 * ones that could be derived, member and importedMember, hold only what callers add, not a
	 * union of imports and owned members.
	 */
	private Collection<UMLElementImport> elementImport = new ArrayList<UMLElementImport>();
	private Collection<UMLPackageImport> packageImport = new ArrayList<UMLPackageImport>();
	private Collection<UMLConstraint> ownedRule = new ArrayList<UMLConstraint>();
	private Collection<UMLNamedElement> member = new ArrayList<UMLNamedElement>();
	private Collection<UMLPackageableElement> importedMember = new ArrayList<UMLPackageableElement>();
	private Collection<UMLNamedElement> ownedMember = new ArrayList<UMLNamedElement>();
	private Collection<UMLRedefinableElement> redefinedElement = new ArrayList<UMLRedefinableElement>();
	private Collection<UMLClassifier> redefinitionContext = new ArrayList<UMLClassifier>();

	/**
	 * Returns the list itself, not a copy: a caller that removes from it changes this classifier.
	 */
	@Override
	public Collection<UMLGeneralization> getGeneralization() { return this.generalization; }
	@Override
	public void addGeneralization(UMLGeneralization value) { this.generalization.add(value); }

	/**
	 * Features are not derived from attributes; addAttribute leaves this list unchanged.
	 */
	@Override
	public Collection<UMLFeature> getFeature() { return this.feature; }
	@Override
	public void addFeature(UMLFeature value) { this.feature.add(value); }

	/**
	 * Filled only by callers; nothing here walks the generalizations to compute inherited members.
	 */
	@Override
	public Collection<UMLNamedElement> getInheritedMember() { return this.inheritedMember; }
	@Override
	public void addInheritedMember(UMLNamedElement value) { this.inheritedMember.add(value); }

	@Override
	public Collection<UMLClassifier> getRedefinedClassifier() { return this.redefinedClassifier; }
	@Override
	public void addRedefinedClassifier(UMLClassifier value) { this.redefinedClassifier.add(value); }

	@Override
	public Collection<UMLSubstitution> getSubstitution() { return this.substitution; }
	@Override
	public void addSubstitution(UMLSubstitution value) { this.substitution.add(value); }

	@Override
	public Collection<UMLProperty> getAttribute() { return this.attribute; }
	@Override
	public void addAttribute(UMLProperty value) { this.attribute.add(value); }

	@Override
	public Collection<UMLUseCase> getOwnedUseCase() { return this.ownedUseCase; }
	@Override
	public void addOwnedUseCase(UMLUseCase value) { this.ownedUseCase.add(value); }

	@Override
	public Collection<UMLUseCase> getUseCase() { return this.useCase; }
	@Override
	public void addUseCase(UMLUseCase value) { this.useCase.add(value); }

	@Override
	public boolean getIsAbstract() { return this.isAbstract; }
	@Override
	public void setIsAbstract(boolean value) { this.isAbstract = value; }

	/**
	 * Adding an element import leaves importedMember unchanged.
	 */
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
	/**
	 * Adds only to ownedMember; member stays as it was.
	 */
	@Override
	public void addOwnedMember(UMLNamedElement value) { this.ownedMember.add(value); }

	@Override
	public Collection<UMLRedefinableElement> getRedefinedElement() { return this.redefinedElement; }
	@Override
	public void addRedefinedElement(UMLRedefinableElement value) { this.redefinedElement.add(value); }

	@Override
	public Collection<UMLClassifier> getRedefinitionContext() { return this.redefinitionContext; }
	@Override
	public void addRedefinitionContext(UMLClassifier value) { this.redefinitionContext.add(value); }

	/**
	 * Exact match; only CLASSIFIER gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// The class is abstract, so this answer comes only from a subclass that does not override
		// the method.
		return (UMLClassifier.getUMLElementType() == type);
	}
}
