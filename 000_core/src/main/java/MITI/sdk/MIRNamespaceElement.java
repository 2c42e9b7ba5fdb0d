package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * An object named within a data package, its namespace. Other packages may import it.
 */
public abstract class MIRNamespaceElement extends MIRModelObject {

	MIRDataPackage namespace;
	final SortedSet<MIRDataPackage> importedByPackages = newSet();

	@Override
	public MIRObject getParent() {
		return namespace;
	}

	/**
	 * @return the package the element is named in, or null.
	 */
	public MIRDataPackage getNamespace() {
		return namespace;
	}

	/**
	 * @return false, changing nothing, when the element already has a namespace or is the
	 *         package itself.
	 */
	public boolean addNamespace(MIRDataPackage value) {
		if (value == null || namespace != null || value == this)
			return false;
		namespace = value;
		value.namespaceElements.add(this);
		return true;
	}

	public boolean removeNamespace() {
		if (namespace == null)
			return false;
		namespace.namespaceElements.remove(this);
		namespace = null;
		return true;
	}

	/**
	 * @return the packages importing the element.
	 */
	public SortedSet<MIRDataPackage> getImportedByPackages() {
		return Collections.unmodifiableSortedSet(importedByPackages);
	}

	public boolean addImportedByPackage(MIRDataPackage value) {
		if (value == null || !importedByPackages.add(value))
			return false;
		value.importedNamespaceElements.add(this);
		return true;
	}

	public boolean removeImportedByPackage(MIRDataPackage value) {
		if (value == null || !importedByPackages.remove(value))
			return false;
		value.importedNamespaceElements.remove(this);
		return true;
	}
}
