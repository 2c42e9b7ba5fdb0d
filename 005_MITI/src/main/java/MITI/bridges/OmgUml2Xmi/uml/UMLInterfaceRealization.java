package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Realization of an interface by a behaviored classifier; adds no members.
 */
public interface UMLInterfaceRealization extends UMLRealization {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERFACEREALIZATION;
	}
}
