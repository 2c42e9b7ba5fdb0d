/*
 * Holds the invariant constraint in one field, which is null until setInvariant is called.
 * isInstanceof matches STATEINVARIANT only, not the tag of UMLInteractionFragment.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLStateInvariantImpl extends UMLInteractionFragmentImpl implements UMLStateInvariant {

    private UMLConstraint invariant;

    public UMLConstraint getInvariant() {
        return invariant;
    }

    public void setInvariant(UMLConstraint value) {
        this.invariant = value;
    }

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLStateInvariant.getUMLElementType() == type;
    }
    
}
