/*
 * Declares what a slot holds: the instance specification that owns it, the structural feature that
 * defines it, a list of values grown through addValue, and the static tag SLOT used in type
 * checks.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLSlot extends UMLElement {

    UMLInstanceSpecification getOwningInstance();

    void setOwningInstance(UMLInstanceSpecification value);

    UMLStructuralFeature getDefiningFeature();

    void setDefiningFeature(UMLStructuralFeature value);

    Collection<UMLValueSpecification> getValue();

    void addValue(UMLValueSpecification value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.SLOT;
    }

}
