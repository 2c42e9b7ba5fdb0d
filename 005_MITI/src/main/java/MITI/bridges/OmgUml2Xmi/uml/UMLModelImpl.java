package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete model, the root that the SAX handler creates for uml:Model; keeps the viewpoint.
 */
public class UMLModelImpl extends UMLPackageImpl implements UMLModel {

	private String viewpoint;

	@Override
	public String getViewpoint() {
		return this.viewpoint;
	}

	@Override
	public void setViewpoint(String value) {
		this.viewpoint = value;
	}

	/**
	 * Exact match; only MODEL gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLModel.getUMLElementType() == type);
	}
}
