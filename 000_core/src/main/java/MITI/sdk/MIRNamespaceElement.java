package MITI.sdk;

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
	 * @return false, changing nothing, when the element already has a namespace.
	 */
	public boolean addNamespace(MIRDataPackage value) {
		if (value == null || namespace != null)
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
