package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Relationship in which client elements depend on supplier elements.
 */
public interface UMLDependency extends UMLRelationship, UMLPackageableElement {

	Collection<UMLNamedElement> getSupplier();
	void addSupplier(UMLNamedElement value);
	Collection<UMLNamedElement> getClient();
	void addClient(UMLNamedElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.DEPENDENCY;
	}
}
