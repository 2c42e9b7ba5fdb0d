/*
 * Describes a packageable type that records its package, tagged TYPE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLType extends UMLPackageableElement {

    UMLPackage getUmlPackage();

    void setUmlPackage(UMLPackage value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.TYPE;
    }

}
