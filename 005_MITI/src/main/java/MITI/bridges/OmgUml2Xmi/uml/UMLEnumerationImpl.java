/*
 * Adds the list of owned literals to the data-type base and answers type checks for ENUMERATION
 * only.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLEnumeration}.
 */
public class UMLEnumerationImpl extends UMLDataTypeImpl implements UMLEnumeration {

	private Collection<UMLEnumerationLiteral> ownedLiteral = new ArrayList<UMLEnumerationLiteral>();

	@Override
	public Collection<UMLEnumerationLiteral> getOwnedLiteral() { return this.ownedLiteral; }
	/**
	 * Does not set the literal's enumeration back to this one.
	 */
	@Override
	public void addOwnedLiteral(UMLEnumerationLiteral value) { this.ownedLiteral.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLEnumeration.getUMLElementType() == type);
	}
}
