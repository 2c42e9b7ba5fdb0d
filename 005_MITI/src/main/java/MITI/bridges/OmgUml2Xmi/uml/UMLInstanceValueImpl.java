/*
 * Value specification that refers to one instance specification, held in a field that is null
 * until setInstance.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLInstanceValue}.
 */
public class UMLInstanceValueImpl extends UMLValueSpecificationImpl implements UMLInstanceValue {

	private UMLInstanceSpecification instance;

	@Override
	public UMLInstanceSpecification getInstance() { return this.instance; }
	@Override
	public void setInstance(UMLInstanceSpecification value) { this.instance = value; }

	/**
	 * Only INSTANCEVALUE matches; the type of UMLValueSpecification gives false.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInstanceValue.getUMLElementType() == type);
	}
}
