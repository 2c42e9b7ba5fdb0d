package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Import of the members of a package into a namespace.
 */
public interface UMLPackageImport extends UMLDirectedRelationship {

	UMLNamespace getImportingNamespace();
	void setImportingNamespace(UMLNamespace value);
	UMLPackage getImportedPackage();
	void setImportedPackage(UMLPackage value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PACKAGEIMPORT;
	}
}
