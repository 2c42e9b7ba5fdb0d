/*
 * Keeps the event reference in one field, null until setEvent is called. isInstanceof matches
 * TRIGGER only.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLTriggerImpl extends UMLNamedElementImpl implements UMLTrigger {

    private UMLEvent event;

    @Override
    public UMLEvent getEvent() {
        return event;
    }

    @Override
    public void setEvent(UMLEvent value) {
        this.event = value;
    }

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLTrigger.getUMLElementType() == type;
    }

}
