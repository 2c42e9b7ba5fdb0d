package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Communication between lifelines of an interaction.
 */
public interface UMLMessage extends UMLNamedElement {

	UMLMessageEnd getReceiveEvent();
	void setReceiveEvent(UMLMessageEnd value);
	UMLMessageEnd getSendEvent();
	void setSendEvent(UMLMessageEnd value);
	UMLConnector getConnector();
	void setConnector(UMLConnector value);
	UMLInteraction getInteraction();
	void setInteraction(UMLInteraction value);
	Collection<UMLValueSpecification> getArgument();
	void addArgument(UMLValueSpecification value);
	UMLNamedElement getSignature();
	void setSignature(UMLNamedElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MESSAGE;
	}
}
