/*
 * Message event with no added state that reports only the ANYRECEIVEEVENT type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLAnyReceiveEventImpl	extends UMLMessageEventImpl
									implements UMLAnyReceiveEvent {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLAnyReceiveEvent.getUMLElementType() == type);
	}
	
}
