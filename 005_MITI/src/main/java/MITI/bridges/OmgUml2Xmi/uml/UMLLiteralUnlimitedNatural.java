package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Unlimited natural literal, the upper bound of a multiplicity: a natural number, or -1 for the
 * unlimited value written "*".
 */
public interface UMLLiteralUnlimitedNatural extends UMLLiteralSpecification {

	int getValue();
	void setValue(int value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.LITERALUNLIMITEDNATURAL;
	}
}
