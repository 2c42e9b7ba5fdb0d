package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Type that classifies instances and owns features; adds no members of its own.
 */
public interface UMLClassifier extends UMLType, UMLRedefinableElement {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CLASSIFIER;
	}
}
