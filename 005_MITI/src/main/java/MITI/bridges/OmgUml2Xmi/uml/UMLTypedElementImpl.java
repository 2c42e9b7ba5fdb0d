/*
 * Abstract base holding the element's type, null until setType is called. In isInstanceof the
 * parameter named type shadows this field, so the comparison uses the argument.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public abstract class UMLTypedElementImpl extends UMLNamedElementImpl implements UMLTypedElement {

    private UMLType type;

    @Override
    public UMLType getType() {
        return type;
    }

    @Override
    public void setType(UMLType value) {
        this.type = value;
    }

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLTypedElement.getUMLElementType() == type;
    }

}
