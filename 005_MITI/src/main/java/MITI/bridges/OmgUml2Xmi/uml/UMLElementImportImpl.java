/*
 * Holds an element import's alias, imported element and importing namespace, all null until set,
 * on top of the directed-relationship lists.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLElementImport}.
 */
public class UMLElementImportImpl extends UMLDirectedRelationshipImpl implements UMLElementImport {

	private String alias;
	private UMLPackageableElement importedElement;
	private UMLNamespace importingNamespace;

	@Override
	public String getAlias() { return this.alias; }
	@Override
	public void setAlias(String value) { this.alias = value; }

	@Override
	public UMLPackageableElement getImportedElement() { return this.importedElement; }
	/**
	 * Setting the imported element neither adds it to the inherited target list nor to the
	 * importing namespace's imported members.
	 */
	@Override
	public void setImportedElement(UMLPackageableElement value) { this.importedElement = value; }

	@Override
	public UMLNamespace getImportingNamespace() { return this.importingNamespace; }
	@Override
	public void setImportingNamespace(UMLNamespace value) { this.importingNamespace = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLElementImport.getUMLElementType() == type);
	}
}
