/*
 * Adds a read-only flag to the feature, typed-element and multiplicity contracts, and tags the
 * result STRUCTURALFEATURE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLStructuralFeature extends UMLFeature, UMLTypedElement, UMLMultiplicityElement {

    boolean getIsReadOnly();

    void setIsReadOnly(boolean value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.STRUCTURALFEATURE;
    }

}
