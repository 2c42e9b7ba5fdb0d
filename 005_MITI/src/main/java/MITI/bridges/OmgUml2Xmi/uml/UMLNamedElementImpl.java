/*
 * Shared state for the named elements built on this class: a name and a qualified name stored as
 * given, with neither derived from the other, plus a visibility, an owning namespace and a list of
 * client dependencies. Subclasses inherit these fields, and the subclasses shown here replace
 * isInstanceof with a check for their own type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of named elements; keeps the name and qualified name, both null until set, the
 * visibility, the namespace and the client dependencies.
 */
public abstract class UMLNamedElementImpl extends UMLElementImpl implements UMLNamedElement {

	private Collection<UMLDependency> clientDependency = new ArrayList<UMLDependency>();
	/**
	 * setNamespace stores only this reference; it does not add the element to the namespace's
	 * member or ownedMember lists.
	 */
	private UMLNamespace namespace;
	/**
	 * Null until set; no default visibility is assigned.
	 */
	private UMLVisibilityKind visibility;

	/**
	 * The qualified name is not built from name and namespace, so setting one leaves the other
	 * unchanged.
	 */
	private String name;
	private String qualifiedName;

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String value) {
		this.name = value;
	}

	@Override
	public String getQualifiedName() {
		return this.qualifiedName;
	}

	@Override
	public void setQualifiedName(String value) {
		this.qualifiedName = value;
	}

	@Override
	public Collection<UMLDependency> getClientDependency() { return this.clientDependency; }
	@Override
	public void addClientDependency(UMLDependency value) { this.clientDependency.add(value); }

	@Override
	public UMLNamespace getNamespace() { return this.namespace; }
	@Override
	public void setNamespace(UMLNamespace value) { this.namespace = value; }

	@Override
	public UMLVisibilityKind getVisibility() { return this.visibility; }
	@Override
	public void setVisibility(UMLVisibilityKind value) { this.visibility = value; }

	/**
	 * Exact match; only NAMEDELEMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Subclasses override this, so an instance of a subclass does not match NAMEDELEMENT.
		return (UMLNamedElement.getUMLElementType() == type);
	}
}
