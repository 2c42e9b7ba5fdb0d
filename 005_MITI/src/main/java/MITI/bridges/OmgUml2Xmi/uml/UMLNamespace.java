package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Named element that owns and imports named members, and owns the rules (constraints) on them.
 */
public interface UMLNamespace extends UMLNamedElement {

	Collection<UMLElementImport> getElementImport();
	void addElementImport(UMLElementImport value);
	Collection<UMLPackageImport> getPackageImport();
	void addPackageImport(UMLPackageImport value);
	Collection<UMLConstraint> getOwnedRule();
	void addOwnedRule(UMLConstraint value);
	Collection<UMLNamedElement> getMember();
	void addMember(UMLNamedElement value);
	Collection<UMLPackageableElement> getImportedMember();
	void addImportedMember(UMLPackageableElement value);
	Collection<UMLNamedElement> getOwnedMember();
	void addOwnedMember(UMLNamedElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.NAMESPACE;
	}
}
