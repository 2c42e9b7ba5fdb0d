package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Element with a name and a qualified name, both as read from the XMI, a visibility, its namespace
 * and the dependencies it is the client of.
 */
public interface UMLNamedElement extends UMLElement {

	String getName();
	void setName(String value);
	String getQualifiedName();
	void setQualifiedName(String value);

	Collection<UMLDependency> getClientDependency();
	void addClientDependency(UMLDependency value);
	UMLNamespace getNamespace();
	void setNamespace(UMLNamespace value);
	UMLVisibilityKind getVisibility();
	void setVisibility(UMLVisibilityKind value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.NAMEDELEMENT;
	}
}
