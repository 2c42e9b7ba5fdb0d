package MITI.bridges.OmgUml2Xmi.uml;

/**
 * End of a connector, attached to a connectable element.
 */
public interface UMLConnectorEnd extends UMLElement {

	UMLProperty getDefiningEnd();
	void setDefiningEnd(UMLProperty value);
	UMLConnectableElement getRole();
	void setRole(UMLConnectableElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CONNECTOREND;
	}
}
