/*
 * Holds a constraint's constrained elements, its value specification and its namespace context;
 * the context and specification start null, the element list empty.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLConstraint}.
 */
public class UMLConstraintImpl extends UMLPackageableElementImpl implements UMLConstraint {

	private Collection<UMLElement> constrainedElement = new ArrayList<UMLElement>();
	private UMLValueSpecification specification;
	private UMLNamespace context;

	@Override
	public Collection<UMLElement> getConstrainedElement() { return this.constrainedElement; }
	/**
	 * Duplicates and null are kept, since the list is a plain ArrayList.
	 */
	@Override
	public void addConstrainedElement(UMLElement value) { this.constrainedElement.add(value); }

	@Override
	public UMLValueSpecification getSpecification() { return this.specification; }
	@Override
	public void setSpecification(UMLValueSpecification value) { this.specification = value; }

	@Override
	public UMLNamespace getContext() { return this.context; }
	/**
	 * Setting the context leaves that namespace's owned rules unchanged.
	 */
	@Override
	public void setContext(UMLNamespace value) { this.context = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLConstraint.getUMLElementType() == type);
	}
}
