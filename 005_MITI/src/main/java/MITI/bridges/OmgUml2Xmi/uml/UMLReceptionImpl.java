/*
 * Adds the received signal as one reference to its behavioral-feature base, stored as given;
 * isInstanceof is true only for RECEPTION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLReception}.
 */
public class UMLReceptionImpl extends UMLBehavioralFeatureImpl implements UMLReception {

	private UMLSignal signal;

	@Override
	public UMLSignal getSignal() { return this.signal; }
	@Override
	public void setSignal(UMLSignal value) { this.signal = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLReception.getUMLElementType() == type);
	}
}
