/*
 * Stores an include relationship between an including use case and the added one, plus its own
 * relatedElement list for the relationship contract; all fields start null or empty and no setter
 * updates another.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLInclude}. Java allows one superclass, so it also keeps
 * the members of UMLRelationship.
 */
public class UMLIncludeImpl extends UMLNamedElementImpl implements UMLInclude {

	private UMLUseCase includingCase;
	private UMLUseCase addition;
	/**
	 * Changed only by addRelatedElement; setting the including case or the addition does not put
	 * them here.
	 */
	private Collection<UMLElement> relatedElement = new ArrayList<UMLElement>();

	@Override
	public UMLUseCase getIncludingCase() { return this.includingCase; }
	@Override
	public void setIncludingCase(UMLUseCase value) { this.includingCase = value; }

	@Override
	public UMLUseCase getAddition() { return this.addition; }
	@Override
	public void setAddition(UMLUseCase value) { this.addition = value; }

	@Override
	public Collection<UMLElement> getRelatedElement() { return this.relatedElement; }
	@Override
	public void addRelatedElement(UMLElement value) { this.relatedElement.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on INCLUDE, so the type of UMLRelationship gives false.
		return (UMLInclude.getUMLElementType() == type);
	}
}
