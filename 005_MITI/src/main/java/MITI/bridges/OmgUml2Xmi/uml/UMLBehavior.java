package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Class that describes a behavior, such as an activity; adds no members.
 */
public interface UMLBehavior extends UMLClass {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.BEHAVIOR;
	}
}
