package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Condition on the elements it constrains, given by a value specification (an OCL expression,
 * say).
 */
public interface UMLConstraint extends UMLPackageableElement {

	Collection<UMLElement> getConstrainedElement();
	void addConstrainedElement(UMLElement value);
	UMLValueSpecification getSpecification();
	void setSpecification(UMLValueSpecification value);
	UMLNamespace getContext();
	void setContext(UMLNamespace value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONSTRAINT;
	}
}
