/*
 * Keeps a class's nested classifiers, owned attributes, owned operations and receptions in lists
 * that start empty and grow through the add methods. Each getter hands back the live list rather
 * than a copy, so a caller that adds or removes through it changes this class. addOwnedAttribute
 * and addOwnedOperation touch only the lists declared here, not any inherited classifier list.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete class; also the base of behaviors. isActive starts false.
 */
public class UMLClassImpl extends UMLBehavioredClassifierImpl implements UMLClass {

	/**
	 * ArrayList keeps insertion order and accepts duplicates and null, so adding the same
	 * classifier twice lists it twice.
	 */
	private Collection<UMLClassifier> nestedClassifier = new ArrayList<UMLClassifier>();
	private Collection<UMLProperty> ownedAttribute = new ArrayList<UMLProperty>();
	private Collection<UMLOperation> ownedOperation = new ArrayList<UMLOperation>();
	private boolean isActive;
	private Collection<UMLReception> ownedReception = new ArrayList<UMLReception>();

	@Override
	public Collection<UMLClassifier> getNestedClassifier() {
		return this.nestedClassifier;
	}

	@Override
	public void addNestedClassifier(UMLClassifier value) {
		this.nestedClassifier.add(value);
	}

	@Override
	public Collection<UMLProperty> getOwnedAttribute() {
		return this.ownedAttribute;
	}

	@Override
	public void addOwnedAttribute(UMLProperty value) {
		this.ownedAttribute.add(value);
	}

	@Override
	public Collection<UMLOperation> getOwnedOperation() {
		return this.ownedOperation;
	}

	@Override
	public void addOwnedOperation(UMLOperation value) {
		this.ownedOperation.add(value);
	}

	@Override
	public boolean getIsActive() {
		return this.isActive;
	}

	@Override
	public void setIsActive(boolean value) {
		this.isActive = value;
	}

	@Override
	public Collection<UMLReception> getOwnedReception() {
		return this.ownedReception;
	}

	@Override
	public void addOwnedReception(UMLReception value) {
		this.ownedReception.add(value);
	}

	/**
	 * Exact match; only CLASS gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLClass.getUMLElementType() == type);
	}
}
