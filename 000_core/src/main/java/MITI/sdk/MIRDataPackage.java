package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A package of namespace elements: those it owns and those it imports from other packages. A
 * top-level package belongs to its model, any other to the package it is named in.
 */
public abstract class MIRDataPackage extends MIRNamespaceElement {

	MIRModel model;
	final SortedSet<MIRNamespaceElement> namespaceElements = newSet();
	final SortedSet<MIRNamespaceElement> importedNamespaceElements = newSet();

	@Override
	public MIRObject getParent() {
		return model != null ? model : super.getParent();
	}

	@Override
	public boolean addNamespace(MIRDataPackage value) {
		return model == null && super.addNamespace(value);
	}

	public SortedSet<MIRNamespaceElement> getNamespaceElements() {
		return Collections.unmodifiableSortedSet(namespaceElements);
	}

	/**
	 * @return the first element of that name the package owns, or null.
	 */
	public MIRNamespaceElement getNamespaceElement(String name) {
		return MIRObjectCollections.find(namespaceElements, name);
	}

	public boolean addNamespaceElement(MIRNamespaceElement value) {
		return value != null && value.addNamespace(this);
	}

	/**
	 * Adds the element, renamed first when another element of the package has its name (see
	 * MIRObjectCollections).
	 */
	public boolean addNamespaceElementUniqueName(MIRNamespaceElement value) {
		if (value == null || value.namespace != null)
			return false;
		MIRObjectCollections.makeUniqueName(namespaceElements, value, '_');
		return value.addNamespace(this);
	}

	public SortedSet<MIRNamespaceElement> getImportedNamespaceElements() {
		return Collections.unmodifiableSortedSet(importedNamespaceElements);
	}

	/**
	 * Imports the element, renamed first when another element the package imports has its name
	 * (see MIRObjectCollections).
	 */
	public boolean addImportedNamespaceElementUniqueName(MIRNamespaceElement value) {
		if (value == null || importedNamespaceElements.contains(value))
			return false;
		MIRObjectCollections.makeUniqueName(importedNamespaceElements, value, '_');
		return value.addImportedByPackage(this);
	}

	public boolean removeImportedNamespaceElement(MIRNamespaceElement value) {
		return value != null && value.removeImportedByPackage(this);
	}
}
