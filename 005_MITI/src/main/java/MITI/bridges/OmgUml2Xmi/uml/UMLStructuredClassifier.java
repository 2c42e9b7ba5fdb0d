/*
 * Describes a classifier with owned attributes, parts, roles and connectors. Each is read as a
 * collection, grown one item at a time through its add method, and the type is tagged
 * STRUCTUREDCLASSIFIER.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLStructuredClassifier extends UMLClassifier {

    Collection<UMLProperty> getOwnedAttribute();

    void addOwnedAttribute(UMLProperty value);

    Collection<UMLProperty> getPart();

    void addPart(UMLProperty value);

    Collection<UMLConnectableElement> getRole();

    void addRole(UMLConnectableElement value);

    Collection<UMLConnector> getOwnedConnector();

    void addOwnedConnector(UMLConnector value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.STRUCTUREDCLASSIFIER;
    }

}
