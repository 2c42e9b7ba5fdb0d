/*
 * Message node of the parsed model, holding references to its send and receive ends, its
 * connector, its owning interaction and its signature, plus an ordered argument list. Each setter
 * only stores the reference it is given. Nothing here sets the opposite side, such as the message
 * end's own message link, so a link that both objects need must be set on each of them separately.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLMessage}.
 */
public class UMLMessageImpl extends UMLNamedElementImpl implements UMLMessage {

	private UMLMessageEnd receiveEvent;
	private UMLMessageEnd sendEvent;
	private UMLConnector connector;
	private UMLInteraction interaction;
	/**
	 * Kept in insertion order; addArgument accepts duplicates and null.
	 */
	private Collection<UMLValueSpecification> argument = new ArrayList<UMLValueSpecification>();
	private UMLNamedElement signature;

	@Override
	public UMLMessageEnd getReceiveEvent() { return this.receiveEvent; }
	@Override
	public void setReceiveEvent(UMLMessageEnd value) { this.receiveEvent = value; }

	@Override
	public UMLMessageEnd getSendEvent() { return this.sendEvent; }
	@Override
	public void setSendEvent(UMLMessageEnd value) { this.sendEvent = value; }

	@Override
	public UMLConnector getConnector() { return this.connector; }
	@Override
	public void setConnector(UMLConnector value) { this.connector = value; }

	@Override
	public UMLInteraction getInteraction() { return this.interaction; }
	@Override
	public void setInteraction(UMLInteraction value) { this.interaction = value; }

	/**
	 * Returns the live list, so changes a caller makes through it show up in this message.
	 */
	@Override
	public Collection<UMLValueSpecification> getArgument() { return this.argument; }
	@Override
	public void addArgument(UMLValueSpecification value) { this.argument.add(value); }

	@Override
	public UMLNamedElement getSignature() { return this.signature; }
	@Override
	public void setSignature(UMLNamedElement value) { this.signature = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on MESSAGE; false for NAMEDELEMENT and the other supertypes.
		return (UMLMessage.getUMLElementType() == type);
	}
}
