/*
 * Stores the pin's value in one field, null until setValue is called. The setter's parameter
 * shadows the field, hence the this prefix.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLValuePinImpl extends UMLInputPinImpl implements UMLValuePin {

    private UMLValueSpecification value;

    @Override
    public UMLValueSpecification getValue() {
        return value;
    }

    @Override
    public void setValue(UMLValueSpecification value) {
        this.value = value;
    }

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLValuePin.getUMLElementType() == type;
    }

}
