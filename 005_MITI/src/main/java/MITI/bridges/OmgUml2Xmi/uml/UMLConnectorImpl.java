/*
 * Holds a connector's association type, the connectors it redefines and its ends; the type starts
 * null and the two lists start empty.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLConnector}.
 */
public class UMLConnectorImpl extends UMLFeatureImpl implements UMLConnector {

	private UMLAssociation type;
	private Collection<UMLConnector> redefinedConnector = new ArrayList<UMLConnector>();
	private Collection<UMLConnectorEnd> end = new ArrayList<UMLConnectorEnd>();

	@Override
	public UMLAssociation getType() { return this.type; }
	@Override
	public void setType(UMLAssociation value) { this.type = value; }

	@Override
	public Collection<UMLConnector> getRedefinedConnector() { return this.redefinedConnector; }
	@Override
	public void addRedefinedConnector(UMLConnector value) { this.redefinedConnector.add(value); }

	@Override
	public Collection<UMLConnectorEnd> getEnd() { return this.end; }
	/**
	 * Adds only to this list; the end's role keeps its own end list unchanged.
	 */
	@Override
	public void addEnd(UMLConnectorEnd value) { this.end.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Here type is the method parameter, which hides the association field of the same name.
		return (UMLConnector.getUMLElementType() == type);
	}
}
