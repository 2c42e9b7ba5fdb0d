/*
 * Describes a state invariant fragment: one constraint reference plus the static tag
 * STATEINVARIANT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLStateInvariant extends UMLInteractionFragment {

    UMLConstraint getInvariant();

    void setInvariant(UMLConstraint value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.STATEINVARIANT;
    }

}
