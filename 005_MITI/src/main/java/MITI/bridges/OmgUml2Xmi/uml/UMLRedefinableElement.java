package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Named element that a specialization may redefine.
 */
public interface UMLRedefinableElement extends UMLNamedElement {

	Collection<UMLRedefinableElement> getRedefinedElement();
	void addRedefinedElement(UMLRedefinableElement value);
	Collection<UMLClassifier> getRedefinitionContext();
	void addRedefinitionContext(UMLClassifier value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.REDEFINABLEELEMENT;
	}
}
