/*
 * Describes an input pin that carries one value specification, tagged VALUEPIN.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLValuePin extends UMLInputPin {

    UMLValueSpecification getValue();

    void setValue(UMLValueSpecification value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.VALUEPIN;
    }

}
