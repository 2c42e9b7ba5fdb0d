package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of message events; adds no state.
 */
public abstract class UMLMessageEventImpl extends UMLEventImpl implements UMLMessageEvent {

	/**
	 * Exact match; only MESSAGEEVENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLMessageEvent.getUMLElementType() == type);
	}
}
