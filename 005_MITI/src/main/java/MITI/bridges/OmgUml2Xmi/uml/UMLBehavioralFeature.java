package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Feature that a behavior carries out: operations and receptions.
 */
public interface UMLBehavioralFeature extends UMLFeature, UMLNamespace {

	Collection<UMLParameter> getOwnedParameter();
	void addOwnedParameter(UMLParameter value);
	Collection<UMLBehavior> getMethod();
	void addMethod(UMLBehavior value);
	Collection<UMLType> getRaisedException();
	void addRaisedException(UMLType value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.BEHAVIORALFEATURE;
	}
}
