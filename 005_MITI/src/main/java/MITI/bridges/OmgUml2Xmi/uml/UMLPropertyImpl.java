/*
 * Keeps a property's state in plain fields: single references behind getters and setters, and
 * lists that start empty and grow only by appending, through an add method or the live list a
 * getter returns. Setters store what they are given, null included, and touch no other element, so
 * links meant to point both ways, such as opposite ends or an association and its member ends, are
 * set on each side only by the caller.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLProperty}. Java allows one superclass, so it also keeps
 * the members of UMLConnectableElement.
 */
public class UMLPropertyImpl extends UMLStructuralFeatureImpl implements UMLProperty {

	private String defaultString;
	private UMLClass umlClass;
	/**
	 * Kept in call order; adds neither drop duplicates nor check for null, and
	 * getRedefinedProperty returns this list itself.
	 */
	private Collection<UMLProperty> redefinedProperty = new ArrayList<UMLProperty>();
	/**
	 * Held apart from association: setting either leaves the other as it was, so a property can
	 * name an association without being owned by it.
	 */
	private UMLAssociation owningAssociation;
	private UMLDataType datatype;
	private UMLValueSpecification defaultValue;
	/**
	 * setOpposite changes only this side; the other property's opposite stays as it was.
	 */
	private UMLProperty opposite;
	private Collection<UMLProperty> subsettedProperty = new ArrayList<UMLProperty>();
	private UMLAssociation association;
	/**
	 * Null until setAggregation runs, not a default kind.
	 */
	private UMLAggregationKind aggregation;
	private boolean isDerived;
	private Collection<UMLConnectorEnd> end = new ArrayList<UMLConnectorEnd>();

	@Override
	public String getDefault() { return this.defaultString; }
	@Override
	public void setDefault(String value) { this.defaultString = value; }

	@Override
	public UMLClass getUmlClass() { return this.umlClass; }
	@Override
	public void setUmlClass(UMLClass value) { this.umlClass = value; }

	@Override
	public Collection<UMLProperty> getRedefinedProperty() { return this.redefinedProperty; }
	@Override
	public void addRedefinedProperty(UMLProperty value) { this.redefinedProperty.add(value); }

	@Override
	public UMLAssociation getOwningAssociation() { return this.owningAssociation; }
	@Override
	public void setOwningAssociation(UMLAssociation value) { this.owningAssociation = value; }

	@Override
	public UMLDataType getDatatype() { return this.datatype; }
	@Override
	public void setDatatype(UMLDataType value) { this.datatype = value; }

	@Override
	public UMLValueSpecification getDefaultValue() { return this.defaultValue; }
	@Override
	public void setDefaultValue(UMLValueSpecification value) { this.defaultValue = value; }

	@Override
	public UMLProperty getOpposite() { return this.opposite; }
	@Override
	public void setOpposite(UMLProperty value) { this.opposite = value; }

	@Override
	public Collection<UMLProperty> getSubsettedProperty() { return this.subsettedProperty; }
	@Override
	public void addSubsettedProperty(UMLProperty value) { this.subsettedProperty.add(value); }

	@Override
	public UMLAssociation getAssociation() { return this.association; }
	@Override
	public void setAssociation(UMLAssociation value) { this.association = value; }

	@Override
	public UMLAggregationKind getAggregation() { return this.aggregation; }
	@Override
	public void setAggregation(UMLAggregationKind value) { this.aggregation = value; }

	@Override
	public boolean getIsDerived() { return this.isDerived; }
	@Override
	public void setIsDerived(boolean value) { this.isDerived = value; }

	@Override
	public Collection<UMLConnectorEnd> getEnd() { return this.end; }
	@Override
	public void addEnd(UMLConnectorEnd value) { this.end.add(value); }

	/**
	 * Only PROPERTY gives true; an exact match, not a subtype test.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLProperty.getUMLElementType() == type);
	}
}
