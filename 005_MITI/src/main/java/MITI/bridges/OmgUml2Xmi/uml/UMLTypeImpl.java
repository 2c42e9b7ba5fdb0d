/*
 * Abstract base that stores the package reference, null until setUmlPackage is called. Subclasses
 * that do not override isInstanceof answer true only for TYPE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public abstract class UMLTypeImpl extends UMLPackageableElementImpl implements UMLType {

    private UMLPackage umlPackage;

    @Override
    public UMLPackage getUmlPackage() {
        return umlPackage;
    }

    @Override
    public void setUmlPackage(UMLPackage value) {
        this.umlPackage = value;
    }

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLType.getUMLElementType() == type;
    }

}
