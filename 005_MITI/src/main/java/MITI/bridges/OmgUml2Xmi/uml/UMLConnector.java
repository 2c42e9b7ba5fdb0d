package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Link between connectable elements of a structured classifier, typed by an association.
 */
public interface UMLConnector extends UMLFeature {

	UMLAssociation getType();
	void setType(UMLAssociation value);
	Collection<UMLConnector> getRedefinedConnector();
	void addRedefinedConnector(UMLConnector value);
	Collection<UMLConnectorEnd> getEnd();
	void addEnd(UMLConnectorEnd value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONNECTOR;
	}
}
