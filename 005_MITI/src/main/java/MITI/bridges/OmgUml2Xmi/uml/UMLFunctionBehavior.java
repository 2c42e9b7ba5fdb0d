package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Opaque behavior without side effects.
 */
public interface UMLFunctionBehavior extends UMLOpaqueBehavior {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.FUNCTIONBEHAVIOR;
	}
}
