/*
 * Backs the four collections with separate ArrayLists. Adding a property as an owned attribute
 * does not also place it in part or role, so callers fill each list themselves.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public abstract class UMLStructuredClassifierImpl extends UMLClassifierImpl implements UMLStructuredClassifier {

    /**
     * Each list starts empty. The getters return the list itself, so outside changes alter this
     * classifier; the adds keep order and allow duplicates.
     */
    private Collection<UMLProperty> ownedAttribute = new ArrayList<>();
    private Collection<UMLProperty> part = new ArrayList<>();
    private Collection<UMLConnectableElement> role = new ArrayList<>();
    private Collection<UMLConnector> ownedConnector = new ArrayList<>();

    @Override
    public Collection<UMLProperty> getOwnedAttribute() {
        return ownedAttribute;
    }

    @Override
    public void addOwnedAttribute(UMLProperty value) {
        this.ownedAttribute.add(value);
    }

    @Override
    public Collection<UMLProperty> getPart() {
        return part;
    }

    @Override
    public void addPart(UMLProperty value) {
        this.part.add(value);
    }

    @Override
    public Collection<UMLConnectableElement> getRole() {
        return role;
    }

    @Override
    public void addRole(UMLConnectableElement value) {
        this.role.add(value);
    }

    @Override
    public Collection<UMLConnector> getOwnedConnector() {
        return ownedConnector;
    }

    @Override
    public void addOwnedConnector(UMLConnector value) {
        this.ownedConnector.add(value);
    }

    /**
     * Matches the STRUCTUREDCLASSIFIER tag exactly and nothing else.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLStructuredClassifier.getUMLElementType() == type;
    }
    
}
