package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Class that describes a behavior, such as an activity, with its parameters and conditions.
 */
public interface UMLBehavior extends UMLClass {

	Collection<UMLBehavior> getRedefinedBehavior();
	void addRedefinedBehavior(UMLBehavior value);
	UMLBehavioralFeature getSpecification();
	void setSpecification(UMLBehavioralFeature value);
	Collection<UMLParameter> getOwnedParameter();
	void addOwnedParameter(UMLParameter value);
	UMLBehavioredClassifier getContext();
	void setContext(UMLBehavioredClassifier value);
	Collection<UMLConstraint> getPrecondition();
	void addPrecondition(UMLConstraint value);
	Collection<UMLConstraint> getPostcondition();
	void addPostcondition(UMLConstraint value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.BEHAVIOR;
	}
}
