/*
 * Keeps the generalizations grouped in one set as an ordered list.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLGeneralizationSet}.
 */
public class UMLGeneralizationSetImpl extends UMLPackageableElementImpl implements UMLGeneralizationSet {

	/**
	 * Appended in call order with no duplicate check; generalizations are not told they joined,
	 * since their own generalizationSet list is a separate field.
	 */
	private Collection<UMLGeneralization> generalization = new ArrayList<UMLGeneralization>();

	@Override
	public Collection<UMLGeneralization> getGeneralization() { return this.generalization; }
	@Override
	public void addGeneralization(UMLGeneralization value) { this.generalization.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLGeneralizationSet.getUMLElementType() == type);
	}
}
