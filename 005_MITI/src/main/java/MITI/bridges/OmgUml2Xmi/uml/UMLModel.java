package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Root package of an imported model; adds the viewpoint from which the model is seen.
 */
public interface UMLModel extends UMLPackage {

	String getViewpoint();
	void setViewpoint(String value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.MODEL;
	}
}
