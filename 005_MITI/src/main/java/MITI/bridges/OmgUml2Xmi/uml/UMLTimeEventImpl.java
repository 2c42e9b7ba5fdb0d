/*
 * Holds the flag and the time value in two fields. isRelative starts false and when starts null,
 * so a fresh event reads as not relative and has no time.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLTimeEventImpl extends UMLEventImpl implements UMLTimeEvent {

    private boolean isRelative;
    private UMLValueSpecification when;

    @Override
    public boolean getIsRelative() {
        return this.isRelative;
    }

    @Override
    public void setIsRelative(boolean value) {
        this.isRelative = value;
    }

    @Override
    public UMLValueSpecification getWhen() {
        return this.when;
    }

    @Override
    public void setWhen(UMLValueSpecification value) {
        this.when = value;
    }

    /**
     * Answers true for TIMEEVENT only.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLTimeEvent.getUMLElementType() == type;
    }

}
