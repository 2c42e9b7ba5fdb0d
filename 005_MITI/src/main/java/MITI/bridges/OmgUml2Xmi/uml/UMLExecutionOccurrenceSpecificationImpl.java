/*
 * Holds the execution specification that an occurrence marks, with a type test that matches only
 * its own element type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLExecutionOccurrenceSpecification}.
 */
public class UMLExecutionOccurrenceSpecificationImpl extends UMLOccurrenceSpecificationImpl implements UMLExecutionOccurrenceSpecification {

	private UMLExecutionSpecification execution;

	@Override
	public UMLExecutionSpecification getExecution() { return this.execution; }
	@Override
	public void setExecution(UMLExecutionSpecification value) { this.execution = value; }

	/**
	 * Compares with == against EXECUTIONOCCURRENCESPECIFICATION alone, so passing the type of a
	 * parent interface gives false.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExecutionOccurrenceSpecification.getUMLElementType() == type);
	}
}
