/*
 * Stores a parameter's own state with the connectable-element and multiplicity state its
 * interfaces ask for, as plain fields whose setters do no checking or conversion. Paired fields
 * are not linked: the default text and default value, or each bound and its value specification,
 * change only through their own setters.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLParameter}. Java allows one superclass, so it also keeps
 * the members of UMLConnectableElement and UMLMultiplicityElement.
 */
public class UMLParameterImpl extends UMLTypedElementImpl implements UMLParameter {

	/**
	 * Default as text; setDefault leaves defaultValue as it is and setDefaultValue leaves this
	 * text, so a reader needing both must set both.
	 */
	private String defaultString;
	private UMLValueSpecification defaultValue;
	private UMLOperation operation;
	private UMLParameterDirectionKind direction;
	/**
	 * Starts empty, never null; getEnd hands out this very list, so adding through it acts like
	 * addEnd, and duplicates and nulls are kept in call order.
	 */
	private Collection<UMLConnectorEnd> end = new ArrayList<UMLConnectorEnd>();
	private boolean isOrdered;
	private boolean isUnique;
	/**
	 * Upper bound as text, null until set, so an unlimited bound such as "*" fits; lower is an int
	 * and reads 0 until setLower runs.
	 */
	private String upper;
	private int lower;
	private UMLValueSpecification upperValue;
	private UMLValueSpecification lowerValue;

	@Override
	public String getDefault() { return this.defaultString; }
	@Override
	public void setDefault(String value) { this.defaultString = value; }

	@Override
	public UMLValueSpecification getDefaultValue() { return this.defaultValue; }
	@Override
	public void setDefaultValue(UMLValueSpecification value) { this.defaultValue = value; }

	@Override
	public UMLOperation getOperation() { return this.operation; }
	@Override
	public void setOperation(UMLOperation value) { this.operation = value; }

	@Override
	public UMLParameterDirectionKind getDirection() { return this.direction; }
	@Override
	public void setDirection(UMLParameterDirectionKind value) { this.direction = value; }

	@Override
	public Collection<UMLConnectorEnd> getEnd() { return this.end; }
	@Override
	public void addEnd(UMLConnectorEnd value) { this.end.add(value); }

	@Override
	public boolean getIsOrdered() { return this.isOrdered; }
	@Override
	public void setIsOrdered(boolean value) { this.isOrdered = value; }

	@Override
	public boolean getIsUnique() { return this.isUnique; }
	@Override
	public void setIsUnique(boolean value) { this.isUnique = value; }

	@Override
	public String getUpper() { return this.upper; }
	@Override
	public void setUpper(String value) { this.upper = value; }

	@Override
	public int getLower() { return this.lower; }
	@Override
	public void setLower(int value) { this.lower = value; }

	@Override
	public UMLValueSpecification getUpperValue() { return this.upperValue; }
	@Override
	public void setUpperValue(UMLValueSpecification value) { this.upperValue = value; }

	@Override
	public UMLValueSpecification getLowerValue() { return this.lowerValue; }
	@Override
	public void setLowerValue(UMLValueSpecification value) { this.lowerValue = value; }

	/**
	 * Only PARAMETER gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLParameter.getUMLElementType() == type);
	}
}
