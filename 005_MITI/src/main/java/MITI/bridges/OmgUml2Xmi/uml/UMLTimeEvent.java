/*
 * Describes a time event: a relative-or-absolute flag and a value specification giving its time,
 * tagged TIMEEVENT.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLTimeEvent extends UMLEvent {

    public boolean getIsRelative();

    public void setIsRelative(boolean value);

    public UMLValueSpecification getWhen();

    public void setWhen(UMLValueSpecification value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.TIMEEVENT;
    }

}
