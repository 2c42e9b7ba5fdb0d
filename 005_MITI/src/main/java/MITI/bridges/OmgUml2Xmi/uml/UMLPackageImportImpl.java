/*
 * Package import holding the importing namespace and the imported package as plain references;
 * neither setter adds the import to the namespace's packageImport list.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLPackageImport}.
 */
public class UMLPackageImportImpl extends UMLDirectedRelationshipImpl implements UMLPackageImport {

	private UMLNamespace importingNamespace;
	private UMLPackage importedPackage;

	@Override
	public UMLNamespace getImportingNamespace() { return this.importingNamespace; }
	@Override
	public void setImportingNamespace(UMLNamespace value) { this.importingNamespace = value; }

	@Override
	public UMLPackage getImportedPackage() { return this.importedPackage; }
	@Override
	public void setImportedPackage(UMLPackage value) { this.importedPackage = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on PACKAGEIMPORT only.
		return (UMLPackageImport.getUMLElementType() == type);
	}
}
