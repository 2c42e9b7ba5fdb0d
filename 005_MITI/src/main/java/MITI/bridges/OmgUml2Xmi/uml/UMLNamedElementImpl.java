package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of named elements; keeps the name and qualified name, both null until set.
 */
public abstract class UMLNamedElementImpl extends UMLElementImpl implements UMLNamedElement {

	private String name;
	private String qualifiedName;

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String value) {
		this.name = value;
	}

	@Override
	public String getQualifiedName() {
		return this.qualifiedName;
	}

	@Override
	public void setQualifiedName(String value) {
		this.qualifiedName = value;
	}

	/**
	 * Exact match; only NAMEDELEMENT gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLNamedElement.getUMLElementType() == type);
	}
}
