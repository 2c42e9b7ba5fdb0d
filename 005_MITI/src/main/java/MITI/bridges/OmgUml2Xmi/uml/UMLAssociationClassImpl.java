/*
 * Concrete association class. It inherits all association state from UMLAssociationImpl, and
 * because Java allows only one superclass it declares the class side's state here itself. That
 * state covers owned behaviors and a classifier behavior, interface realizations, triggers, nested
 * classifiers, attributes, operations, receptions and an active flag. Every getter returns the
 * live list, and every add method appends without checks.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public class UMLAssociationClassImpl	extends UMLAssociationImpl
										implements UMLAssociationClass {

	/**
	 * Each list is made empty for each instance, so the getters never return null.
	 */
	private Collection<UMLBehavior>				ownedBehavior = new ArrayList<>();
	private UMLBehavior							classifierBehavior;
	private Collection<UMLInterfaceRealization> interfaceRealization = new ArrayList<>();
	private Collection<UMLTrigger>				ownedTrigger = new ArrayList<>();
	private Collection<UMLClassifier>			nestedClassifier = new ArrayList<>();
	private Collection<UMLProperty>				ownedAttribute = new ArrayList<>();
	private Collection<UMLOperation>			ownedOperation = new ArrayList<>();
	/**
	 * False unless setIsActive is called.
	 */
	private boolean								isActive;
	private Collection<UMLReception>			ownedReception = new ArrayList<>();

	@Override
	public Collection<UMLBehavior> getOwnedBehavior() { return this.ownedBehavior; }
	
	@Override
	public void addOwnedBehavior(UMLBehavior value) { this.ownedBehavior.add(value); }
	
	@Override
	public UMLBehavior getClassifierBehavior() { return this.classifierBehavior; }
	
	@Override
	public void setClassifierBehavior(UMLBehavior value) { this.classifierBehavior = value; }
	
	@Override
	public Collection<UMLInterfaceRealization> getInterfaceRealization() { return this.interfaceRealization; }
	
	/**
	 * Only appends; the realization's own fields are not set from here.
	 */
	@Override
	public void addInterfaceRealization(UMLInterfaceRealization value) { this.interfaceRealization.add(value); }

	@Override
	public Collection<UMLTrigger> getOwnedTrigger() { return this.ownedTrigger; }
	
	@Override
	public void addOwnedTrigger(UMLTrigger value) { this.ownedTrigger.add(value); }
	
	@Override
	public Collection<UMLClassifier> getNestedClassifier() { return this.nestedClassifier; }
	
	@Override
	public void addNestedClassifier(UMLClassifier value) { this.nestedClassifier.add(value); }
	
	@Override
	public Collection<UMLProperty> getOwnedAttribute() { return this.ownedAttribute; }
	
	/**
	 * Attributes are stored apart from the association's member ends, so adding one here does not
	 * add it to those lists.
	 */
	@Override
	public void addOwnedAttribute(UMLProperty value) { this.ownedAttribute.add(value); }
	
	@Override
	public Collection<UMLOperation> getOwnedOperation() { return this.ownedOperation; }
	
	@Override
	public void addOwnedOperation(UMLOperation value) { this.ownedOperation.add(value); }
	
	@Override
	public boolean getIsActive() { return this.isActive; }
	
	@Override
	public void setIsActive(boolean value) { this.isActive = value; }
	
	@Override
	public Collection<UMLReception> getOwnedReception() { return this.ownedReception; }
	
	@Override
	public void addOwnedReception(UMLReception value) { this.ownedReception.add(value); }
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Matches only ASSOCIATIONCLASS, so a query for ASSOCIATION or CLASS returns false.
		return (UMLAssociationClass.getUMLElementType() == type);
	}
	
}
