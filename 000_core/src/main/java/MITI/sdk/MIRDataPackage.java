package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A package of namespace elements: those it owns and those it imports from other packages.
 */
public abstract class MIRDataPackage extends MIRNamespaceElement {

	final SortedSet<MIRNamespaceElement> namespaceElements = newSet();
	final SortedSet<MIRNamespaceElement> importedNamespaceElements = newSet();

	public SortedSet<MIRNamespaceElement> getNamespaceElements() {
		return Collections.unmodifiableSortedSet(namespaceElements);
	}

	public SortedSet<MIRNamespaceElement> getImportedNamespaceElements() {
		return Collections.unmodifiableSortedSet(importedNamespaceElements);
	}
}
