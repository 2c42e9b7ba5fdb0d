/*
 * Package node of the parsed model, and the base class of the model root. Besides its own package
 * lists, it stores the namespace lists itself, each an independent list filled only through its
 * add method or through the live list that its getter returns. No list is derived from another:
 * adding a packaged element does not add it to ownedMember, member or ownedType, and adding a
 * nested package does not set that package's nestingPackage. A caller that needs these views must
 * fill each one.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLPackage}. Java allows one superclass, so it also keeps
 * the members of UMLNamespace.
 */
public class UMLPackageImpl extends UMLPackageableElementImpl implements UMLPackage {

	private Collection<UMLPackageMerge> packageMerge = new ArrayList<UMLPackageMerge>();
	/**
	 * Main containment list, kept in insertion order with duplicates.
	 */
	private Collection<UMLPackageableElement> packagedElement = new ArrayList<UMLPackageableElement>();
	private Collection<UMLType> ownedType = new ArrayList<UMLType>();
	/**
	 * addNestedPackage does not touch the child's nestingPackage, which has to be set through
	 * setNestingPackage on the child.
	 */
	private Collection<UMLPackage> nestedPackage = new ArrayList<UMLPackage>();
	private UMLPackage nestingPackage;
	private Collection<UMLElementImport> elementImport = new ArrayList<UMLElementImport>();
	private Collection<UMLPackageImport> packageImport = new ArrayList<UMLPackageImport>();
	private Collection<UMLConstraint> ownedRule = new ArrayList<UMLConstraint>();
	/**
	 * member, importedMember and ownedMember are stored, not computed, so they hold only what was
	 * added to them, whatever elementImport or packageImport contain.
	 */
	private Collection<UMLNamedElement> member = new ArrayList<UMLNamedElement>();
	private Collection<UMLPackageableElement> importedMember = new ArrayList<UMLPackageableElement>();
	private Collection<UMLNamedElement> ownedMember = new ArrayList<UMLNamedElement>();

	@Override
	public Collection<UMLPackageMerge> getPackageMerge() { return this.packageMerge; }
	@Override
	public void addPackageMerge(UMLPackageMerge value) { this.packageMerge.add(value); }

	@Override
	public Collection<UMLPackageableElement> getPackagedElement() { return this.packagedElement; }
	@Override
	public void addPackagedElement(UMLPackageableElement value) { this.packagedElement.add(value); }

	@Override
	public Collection<UMLType> getOwnedType() { return this.ownedType; }
	@Override
	public void addOwnedType(UMLType value) { this.ownedType.add(value); }

	@Override
	public Collection<UMLPackage> getNestedPackage() { return this.nestedPackage; }
	@Override
	public void addNestedPackage(UMLPackage value) { this.nestedPackage.add(value); }

	@Override
	public UMLPackage getNestingPackage() { return this.nestingPackage; }
	@Override
	public void setNestingPackage(UMLPackage value) { this.nestingPackage = value; }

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
		// UMLModelImpl overrides this, so a model answers only MODEL and not PACKAGE.
		return (UMLPackage.getUMLElementType() == type);
	}
}
