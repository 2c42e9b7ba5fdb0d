package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Import of one packageable element into a namespace, possibly under an alias.
 */
public interface UMLElementImport extends UMLDirectedRelationship {

	String getAlias();
	void setAlias(String value);
	UMLPackageableElement getImportedElement();
	void setImportedElement(UMLPackageableElement value);
	UMLNamespace getImportingNamespace();
	void setImportingNamespace(UMLNamespace value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ELEMENTIMPORT;
	}
}
