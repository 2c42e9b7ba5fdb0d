/*
 * Stores an instance: the classifiers it instantiates, its slots and an optional value
 * specification, each starting empty or null.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLInstanceSpecification}.
 */
public class UMLInstanceSpecificationImpl extends UMLPackageableElementImpl implements UMLInstanceSpecification {

	/**
	 * Several classifiers can be added; order follows the add calls and duplicates are kept.
	 */
	private Collection<UMLClassifier> classifier = new ArrayList<UMLClassifier>();
	/**
	 * getSlot returns the live list, so callers can add or remove slots through it as well as
	 * through addSlot.
	 */
	private Collection<UMLSlot> slot = new ArrayList<UMLSlot>();
	/**
	 * Null until setSpecification is called.
	 */
	private UMLValueSpecification specification;

	@Override
	public Collection<UMLClassifier> getClassifier() { return this.classifier; }
	@Override
	public void addClassifier(UMLClassifier value) { this.classifier.add(value); }

	@Override
	public Collection<UMLSlot> getSlot() { return this.slot; }
	@Override
	public void addSlot(UMLSlot value) { this.slot.add(value); }

	@Override
	public UMLValueSpecification getSpecification() { return this.specification; }
	@Override
	public void setSpecification(UMLValueSpecification value) { this.specification = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInstanceSpecification.getUMLElementType() == type);
	}
}
