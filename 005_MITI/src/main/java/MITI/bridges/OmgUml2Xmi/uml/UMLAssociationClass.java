package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Association that is also a class; tagged ASSOCIATIONCLASS.
 */
public interface UMLAssociationClass extends UMLAssociation, UMLClass {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ASSOCIATIONCLASS;
	}
	
}
