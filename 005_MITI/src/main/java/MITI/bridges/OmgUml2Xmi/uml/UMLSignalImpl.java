/*
 * Adds the signal's attribute list to its classifier base; the list starts empty, keeps append
 * order and duplicates, and getOwnedAttribute returns it live. isInstanceof is true only for
 * SIGNAL.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLSignal}.
 */
public class UMLSignalImpl extends UMLClassifierImpl implements UMLSignal {

	private Collection<UMLProperty> ownedAttribute = new ArrayList<UMLProperty>();

	@Override
	public Collection<UMLProperty> getOwnedAttribute() { return this.ownedAttribute; }
	@Override
	public void addOwnedAttribute(UMLProperty value) { this.ownedAttribute.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLSignal.getUMLElementType() == type);
	}
}
