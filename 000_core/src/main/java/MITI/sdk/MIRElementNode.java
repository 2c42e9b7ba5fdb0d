package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/**
 * A node of a parsed expression naming a model element, such as "sales.dbo.orders" or
 * "o.amount": it owns the parts of the name, records the element type the name stands for (75 a
 * classifier, 77 a feature) and the text it was parsed from, and refers to the classifier it was
 * resolved to.
 */
public class MIRElementNode extends MIRModelObject {

	final SortedSet<MIRElementNamePart> elementNameParts = newSet();
	MIRClassifier classifier;
	private short destinationElementType;
	private String originalText;

	@Override
	public short getElementType() {
		return 1049;
	}

	public SortedSet<MIRElementNamePart> getElementNameParts() {
		return Collections.unmodifiableSortedSet(elementNameParts);
	}

	/**
	 * @return the name parts sorted by position, the last part being the element's own name.
	 */
	public List<MIRElementNamePart> getElementNamePartByPosition() {
		List<MIRElementNamePart> result = new ArrayList<>(elementNameParts);
		result.sort(Comparator.comparingInt(MIRElementNamePart::getPosition));
		return result;
	}

	/**
	 * @return false, changing nothing, when the part already belongs to a node.
	 */
	public boolean addElementNamePart(MIRElementNamePart value) {
		if (value == null || value.elementNode != null)
			return false;
		value.elementNode = this;
		elementNameParts.add(value);
		return true;
	}

	/**
	 * Records the classifier the name was resolved to.
	 *
	 * @return false, changing nothing, when the node is resolved already.
	 */
	public boolean addClassifier(MIRClassifier value) {
		if (value == null || classifier != null)
			return false;
		classifier = value;
		value.elementNodes.add(this);
		return true;
	}

	/**
	 * @return the element type the name stands for: 75 a classifier, 77 a feature.
	 */
	public short getDestinationElementType() {
		return destinationElementType;
	}

	public void setDestinationElementType(short destinationElementType) {
		this.destinationElementType = destinationElementType;
	}

	/**
	 * @return the text of the expression the node was parsed from, "" when not known.
	 */
	public String getOriginalText() {
		return text(originalText);
	}

	public void setOriginalText(String originalText) {
		this.originalText = originalText;
	}
}
