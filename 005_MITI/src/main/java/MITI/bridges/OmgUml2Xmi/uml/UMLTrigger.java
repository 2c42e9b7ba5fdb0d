/*
 * Describes a named trigger that points at one event, tagged TRIGGER.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLTrigger extends UMLNamedElement {

    UMLEvent getEvent();

    void setEvent(UMLEvent value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.TRIGGER;
    }

}
