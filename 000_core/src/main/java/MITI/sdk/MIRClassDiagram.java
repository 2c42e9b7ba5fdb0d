package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A diagram of a design package: the model elements it shows (classifiers, joins, ...) and the
 * presentation elements that draw them, which it owns.
 */
public class MIRClassDiagram extends MIRModelObject {

	MIRDesignPackage designPackage;
	private byte notation;
	final SortedSet<MIRModelObject> modelElements = newSet();
	final SortedSet<MIRPresentationElement> presentationElements = newSet();

	@Override
	public short getElementType() {
		return 1058;
	}

	@Override
	public MIRObject getParent() {
		return designPackage;
	}

	/**
	 * Sets the drawing notation (0 UML, 1 IE, ...).
	 */
	public void setNotation(byte notation) {
		this.notation = notation;
	}

	public SortedSet<MIRModelObject> getModelElements() {
		return Collections.unmodifiableSortedSet(modelElements);
	}

	/**
	 * Makes the diagram show the element.
	 */
	public boolean addModelElement(MIRModelObject value) {
		return value != null && modelElements.add(value);
	}

	public boolean containsModelElement(MIRModelObject value) {
		return value != null && modelElements.contains(value);
	}

	public SortedSet<MIRPresentationElement> getPresentationElements() {
		return Collections.unmodifiableSortedSet(presentationElements);
	}

	/**
	 * @return false, changing nothing, when the presentation element already belongs to a
	 *         diagram.
	 */
	public boolean addPresentationElement(MIRPresentationElement value) {
		if (value == null || value.classDiagram != null)
			return false;
		value.classDiagram = this;
		presentationElements.add(value);
		return true;
	}
}
