/*
 * Joins the typed-element and packageable contracts without adding members, tagged
 * VALUESPECIFICATION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLValueSpecification extends UMLTypedElement, UMLPackageableElement {

    public static UMLElementType getUMLElementType() {
        return UMLElementType.VALUESPECIFICATION;
    }

}
