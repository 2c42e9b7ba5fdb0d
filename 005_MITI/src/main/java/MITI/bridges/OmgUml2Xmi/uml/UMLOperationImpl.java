/*
 * Operation node holding separate owner references for a class, an interface and a data type, its
 * return type, constraints split into pre-, post- and body conditions, and the operations it
 * redefines. The three owner references are independent fields, so setting one leaves the others
 * as they were. Setters store only this side and do not add the operation to the owner.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLOperation}.
 */
public class UMLOperationImpl extends UMLBehavioralFeatureImpl implements UMLOperation {

	/**
	 * umlClass, datatype and umlInterface each default to null, so finding the owner means
	 * checking each of the three.
	 */
	private UMLClass umlClass;
	private Collection<UMLConstraint> precondition = new ArrayList<UMLConstraint>();
	private Collection<UMLConstraint> postcondition = new ArrayList<UMLConstraint>();
	/**
	 * Redefined operations are kept as added, duplicates included.
	 */
	private Collection<UMLOperation> redefinedOperation = new ArrayList<UMLOperation>();
	private UMLDataType datatype;
	/**
	 * A single constraint that each setBodyCondition call replaces, while pre- and postconditions
	 * accumulate in their lists.
	 */
	private UMLConstraint bodyCondition;
	/**
	 * Return type as one reference, null until set.
	 */
	private UMLType type;
	private UMLInterface umlInterface;

	@Override
	public UMLClass getUmlClass() { return this.umlClass; }
	@Override
	public void setUmlClass(UMLClass value) { this.umlClass = value; }

	@Override
	public Collection<UMLConstraint> getPrecondition() { return this.precondition; }
	@Override
	public void addPrecondition(UMLConstraint value) { this.precondition.add(value); }

	@Override
	public Collection<UMLConstraint> getPostcondition() { return this.postcondition; }
	@Override
	public void addPostcondition(UMLConstraint value) { this.postcondition.add(value); }

	@Override
	public Collection<UMLOperation> getRedefinedOperation() { return this.redefinedOperation; }
	@Override
	public void addRedefinedOperation(UMLOperation value) { this.redefinedOperation.add(value); }

	@Override
	public UMLDataType getDatatype() { return this.datatype; }
	@Override
	public void setDatatype(UMLDataType value) { this.datatype = value; }

	@Override
	public UMLConstraint getBodyCondition() { return this.bodyCondition; }
	@Override
	public void setBodyCondition(UMLConstraint value) { this.bodyCondition = value; }

	@Override
	public UMLType getType() { return this.type; }
	@Override
	public void setType(UMLType value) { this.type = value; }

	@Override
	public UMLInterface getUmlInterface() { return this.umlInterface; }
	@Override
	public void setUmlInterface(UMLInterface value) { this.umlInterface = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on OPERATION; false for the behavioral feature types it extends.
		return (UMLOperation.getUMLElementType() == type);
	}
}
