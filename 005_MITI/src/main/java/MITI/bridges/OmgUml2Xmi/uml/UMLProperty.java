/*
 * Declares a property's state as getter and setter pairs, with add-only methods for the redefined
 * and subsetted lists, and the static element type PROPERTY for exact type checks.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Attribute of a classifier or end of an association.
 */
public interface UMLProperty extends UMLStructuralFeature, UMLConnectableElement {

	String getDefault();
	void setDefault(String value);
	UMLClass getUmlClass();
	void setUmlClass(UMLClass value);
	Collection<UMLProperty> getRedefinedProperty();
	void addRedefinedProperty(UMLProperty value);
	/**
	 * Owning association and association are separate pairs; in UMLPropertyImpl setting one leaves
	 * the other unchanged.
	 */
	UMLAssociation getOwningAssociation();
	void setOwningAssociation(UMLAssociation value);
	UMLDataType getDatatype();
	void setDatatype(UMLDataType value);
	/**
	 * Default as a value specification, apart from the text of getDefault.
	 */
	UMLValueSpecification getDefaultValue();
	void setDefaultValue(UMLValueSpecification value);
	UMLProperty getOpposite();
	void setOpposite(UMLProperty value);
	Collection<UMLProperty> getSubsettedProperty();
	void addSubsettedProperty(UMLProperty value);
	UMLAssociation getAssociation();
	void setAssociation(UMLAssociation value);
	UMLAggregationKind getAggregation();
	void setAggregation(UMLAggregationKind value);
	boolean getIsDerived();
	void setIsDerived(boolean value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PROPERTY;
	}
}
