package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Data type whose values are its literals.
 */
public interface UMLEnumeration extends UMLDataType {

	Collection<UMLEnumerationLiteral> getOwnedLiteral();
	void addOwnedLiteral(UMLEnumerationLiteral value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ENUMERATION;
	}
}
