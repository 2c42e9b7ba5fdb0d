/*
 * Holds the defining end property and the role of a connector end, both null until set.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLConnectorEnd}.
 */
public class UMLConnectorEndImpl extends UMLElementImpl implements UMLConnectorEnd {

	private UMLProperty definingEnd;
	private UMLConnectableElement role;

	@Override
	public UMLProperty getDefiningEnd() { return this.definingEnd; }
	@Override
	public void setDefiningEnd(UMLProperty value) { this.definingEnd = value; }

	@Override
	public UMLConnectableElement getRole() { return this.role; }
	/**
	 * Setting the role does not add this end to the role's end list.
	 */
	@Override
	public void setRole(UMLConnectableElement value) { this.role = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLConnectorEnd.getUMLElementType() == type);
	}
}
