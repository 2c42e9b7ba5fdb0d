/*
 * Abstract base that stores the start and finish occurrence specifications of an execution for
 * subclasses to inherit. Both references are plain fields with no checks, so they start null, can
 * be set in either order and may point at the same occurrence.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of execution specifications.
 */
public abstract class UMLExecutionSpecificationImpl extends UMLInteractionFragmentImpl implements UMLExecutionSpecification {

	/**
	 * Null until setStart; nothing ties it to finish or to the occurrence's own execution link.
	 */
	private UMLOccurrenceSpecification start;
	private UMLOccurrenceSpecification finish;

	@Override
	public UMLOccurrenceSpecification getStart() { return this.start; }
	@Override
	public void setStart(UMLOccurrenceSpecification value) { this.start = value; }

	@Override
	public UMLOccurrenceSpecification getFinish() { return this.finish; }
	@Override
	public void setFinish(UMLOccurrenceSpecification value) { this.finish = value; }

	/**
	 * Exact match; only EXECUTIONSPECIFICATION gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExecutionSpecification.getUMLElementType() == type);
	}
}
