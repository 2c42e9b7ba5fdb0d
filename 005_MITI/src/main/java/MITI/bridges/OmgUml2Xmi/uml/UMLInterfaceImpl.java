/*
 * Stores the members of an interface in five ordered lists: owned attributes, owned operations,
 * nested classifiers, redefined interfaces and owned receptions. Each list starts empty, grows
 * only by append, keeps duplicates and nulls as ArrayList does, and is returned live by its
 * getter, so callers can also change it through the returned collection.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLInterface}.
 */
public class UMLInterfaceImpl extends UMLClassifierImpl implements UMLInterface {

	private Collection<UMLProperty> ownedAttribute = new ArrayList<UMLProperty>();
	private Collection<UMLOperation> ownedOperation = new ArrayList<UMLOperation>();
	private Collection<UMLClassifier> nestedClassifier = new ArrayList<UMLClassifier>();
	private Collection<UMLInterface> redefinedInterface = new ArrayList<UMLInterface>();
	private Collection<UMLReception> ownedReception = new ArrayList<UMLReception>();

	@Override
	public Collection<UMLProperty> getOwnedAttribute() { return this.ownedAttribute; }
	@Override
	public void addOwnedAttribute(UMLProperty value) { this.ownedAttribute.add(value); }

	@Override
	public Collection<UMLOperation> getOwnedOperation() { return this.ownedOperation; }
	@Override
	public void addOwnedOperation(UMLOperation value) { this.ownedOperation.add(value); }

	@Override
	public Collection<UMLClassifier> getNestedClassifier() { return this.nestedClassifier; }
	@Override
	public void addNestedClassifier(UMLClassifier value) { this.nestedClassifier.add(value); }

	@Override
	public Collection<UMLInterface> getRedefinedInterface() { return this.redefinedInterface; }
	@Override
	public void addRedefinedInterface(UMLInterface value) { this.redefinedInterface.add(value); }

	@Override
	public Collection<UMLReception> getOwnedReception() { return this.ownedReception; }
	@Override
	public void addOwnedReception(UMLReception value) { this.ownedReception.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on INTERFACE, so the type of UMLClassifier gives false although this class
		// extends UMLClassifierImpl.
		return (UMLInterface.getUMLElementType() == type);
	}
}
