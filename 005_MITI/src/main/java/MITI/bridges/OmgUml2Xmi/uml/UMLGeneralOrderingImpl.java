/*
 * Links two occurrence specifications, one before and one after, as a named element.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLGeneralOrdering}.
 */
public class UMLGeneralOrderingImpl extends UMLNamedElementImpl implements UMLGeneralOrdering {

	/**
	 * Both ends start null; the setters do not check that before and after differ, nor do they
	 * touch the occurrences themselves.
	 */
	private UMLOccurrenceSpecification before;
	private UMLOccurrenceSpecification after;

	@Override
	public UMLOccurrenceSpecification getBefore() { return this.before; }
	@Override
	public void setBefore(UMLOccurrenceSpecification value) { this.before = value; }

	@Override
	public UMLOccurrenceSpecification getAfter() { return this.after; }
	@Override
	public void setAfter(UMLOccurrenceSpecification value) { this.after = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLGeneralOrdering.getUMLElementType() == type);
	}
}
