/*
 * Records a dependency's suppliers and clients in two lists. Because it extends the packageable
 * element base, it also keeps the relationship's related elements in a third list of its own.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete dependency, also the base of abstractions and usages.
 */
public class UMLDependencyImpl extends UMLPackageableElementImpl implements UMLDependency {

	private Collection<UMLNamedElement> supplier = new ArrayList<UMLNamedElement>();
	private Collection<UMLNamedElement> client = new ArrayList<UMLNamedElement>();
	/**
	 * Not derived from supplier and client: adding either leaves this list unchanged.
	 */
	private Collection<UMLElement> relatedElement = new ArrayList<UMLElement>();

	@Override
	public Collection<UMLNamedElement> getSupplier() { return this.supplier; }
	/**
	 * Duplicates and null are kept; suppliers and clients keep insertion order.
	 */
	@Override
	public void addSupplier(UMLNamedElement value) { this.supplier.add(value); }

	@Override
	public Collection<UMLNamedElement> getClient() { return this.client; }
	@Override
	public void addClient(UMLNamedElement value) { this.client.add(value); }

	@Override
	public Collection<UMLElement> getRelatedElement() { return this.relatedElement; }
	@Override
	public void addRelatedElement(UMLElement value) { this.relatedElement.add(value); }

	/**
	 * Exact match; only DEPENDENCY gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLDependency.getUMLElementType() == type);
	}
}
