/*
 * Adds owned attribute and owned operation lists to the classifier base and answers type checks
 * for DATATYPE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLDataType}.
 */
public class UMLDataTypeImpl extends UMLClassifierImpl implements UMLDataType {

	/**
	 * Kept apart from the inherited attribute list: addOwnedAttribute does not change what
	 * getAttribute returns.
	 */
	private Collection<UMLProperty> ownedAttribute = new ArrayList<UMLProperty>();
	private Collection<UMLOperation> ownedOperation = new ArrayList<UMLOperation>();

	@Override
	public Collection<UMLProperty> getOwnedAttribute() { return this.ownedAttribute; }
	@Override
	public void addOwnedAttribute(UMLProperty value) { this.ownedAttribute.add(value); }

	@Override
	public Collection<UMLOperation> getOwnedOperation() { return this.ownedOperation; }
	@Override
	public void addOwnedOperation(UMLOperation value) { this.ownedOperation.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// UMLEnumerationImpl overrides this, so an enumeration gives false for DATATYPE.
		return (UMLDataType.getUMLElementType() == type);
	}
}
