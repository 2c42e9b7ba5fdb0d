/*
 * Stores a slot's owning instance, defining feature and values in plain fields. The setters
 * overwrite, addValue appends, and isInstanceof answers true only for the SLOT tag.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public class UMLSlotImpl extends UMLElementImpl implements UMLSlot {

    private UMLInstanceSpecification owningInstance;
    private UMLStructuralFeature definingFeature;
    /**
     * The list starts empty and is never null. getValue returns this same list, so changes made
     * through it show in the slot. addValue keeps insertion order and accepts duplicates.
     */
    private Collection<UMLValueSpecification> value = new ArrayList<>();

    public UMLInstanceSpecification getOwningInstance() {
        return owningInstance;
    }

    public void setOwningInstance(UMLInstanceSpecification value) {
        this.owningInstance = value;
    }

    public UMLStructuralFeature getDefiningFeature() {
        return definingFeature;
    }

    public void setDefiningFeature(UMLStructuralFeature value) {
        this.definingFeature = value;
    }

    public Collection<UMLValueSpecification> getValue() {
        return value;
    }

    public void addValue(UMLValueSpecification value) {
        this.value.add(value);
    }

    /**
     * Compares against the exact tag only, so asking about a parent type's tag returns false.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLSlot.getUMLElementType() == type;
    }

}
