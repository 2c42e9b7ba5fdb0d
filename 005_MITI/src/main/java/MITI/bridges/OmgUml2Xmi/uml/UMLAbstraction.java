package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Dependency that carries an opaque expression as its mapping; tagged ABSTRACTION.
 */
public interface UMLAbstraction extends UMLDependency {

	UMLOpaqueExpression getMapping();
	void setMapping(UMLOpaqueExpression value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ABSTRACTION;
	}
	
}
