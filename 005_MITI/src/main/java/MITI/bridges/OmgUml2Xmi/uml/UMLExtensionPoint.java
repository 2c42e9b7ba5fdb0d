package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Point of a use case where an extend relationship hooks in.
 */
public interface UMLExtensionPoint extends UMLRedefinableElement {

	UMLUseCase getUseCase();
	void setUseCase(UMLUseCase value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXTENSIONPOINT;
	}
}
