package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Behavioral feature of a classifier that can be invoked, with its parameters and conditions.
 */
public interface UMLOperation extends UMLBehavioralFeature {

	UMLClass getUmlClass();
	void setUmlClass(UMLClass value);
	Collection<UMLConstraint> getPrecondition();
	void addPrecondition(UMLConstraint value);
	Collection<UMLConstraint> getPostcondition();
	void addPostcondition(UMLConstraint value);
	Collection<UMLOperation> getRedefinedOperation();
	void addRedefinedOperation(UMLOperation value);
	UMLDataType getDatatype();
	void setDatatype(UMLDataType value);
	UMLConstraint getBodyCondition();
	void setBodyCondition(UMLConstraint value);
	UMLType getType();
	void setType(UMLType value);
	UMLInterface getUmlInterface();
	void setUmlInterface(UMLInterface value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPERATION;
	}
}
