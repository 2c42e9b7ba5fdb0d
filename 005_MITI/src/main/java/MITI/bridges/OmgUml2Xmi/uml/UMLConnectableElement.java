package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Typed element that connector ends can attach to.
 */
public interface UMLConnectableElement extends UMLTypedElement {

	Collection<UMLConnectorEnd> getEnd();
	void addEnd(UMLConnectorEnd value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONNECTABLEELEMENT;
	}
}
