package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLMessageOccurrenceSpecification}. Java allows one
 * superclass, so it also keeps the members of UMLMessageEnd.
 */
public class UMLMessageOccurrenceSpecificationImpl extends UMLOccurrenceSpecificationImpl implements UMLMessageOccurrenceSpecification {

	private UMLMessage message;

	@Override
	public UMLMessage getMessage() { return this.message; }
	@Override
	public void setMessage(UMLMessage value) { this.message = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLMessageOccurrenceSpecification.getUMLElementType() == type);
	}
}
