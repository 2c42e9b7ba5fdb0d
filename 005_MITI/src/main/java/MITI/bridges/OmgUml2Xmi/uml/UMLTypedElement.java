/*
 * Describes a named element with one type reference, tagged TYPEDELEMENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLTypedElement extends UMLNamedElement {

    UMLType getType();

    void setType(UMLType value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.TYPEDELEMENT;
    }

}
