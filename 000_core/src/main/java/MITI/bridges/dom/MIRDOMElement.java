package MITI.bridges.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of a document read by MIRDOM: its tag name, its attributes (an absent one reads as
 * "") and its child elements, looked up by tag name among the direct children only.
 */
public class MIRDOMElement {

	private final Element element;

	MIRDOMElement(Element element) {
		this.element = element;
	}

	public String getTagName() {
		return element.getTagName();
	}

	/**
	 * @return the value of the attribute, "" when the element has none of that name.
	 */
	public String getAttribute(String name) {
		return element.getAttribute(name);
	}

	/**
	 * @return the first child element of that tag name, or null.
	 */
	public MIRDOMElement getFirstElement(String tagName) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(tagName))
				return new MIRDOMElement((Element) n);
		return null;
	}

	/**
	 * @return the text of the first child element of that tag name (the text of all its
	 *         descendants), or null when there is none.
	 */
	public String getFirstElementValue(String tagName) {
		MIRDOMElement child = getFirstElement(tagName);
		return child != null ? child.element.getTextContent() : null;
	}

	/**
	 * @return the child elements of that tag name, in document order; empty when none.
	 */
	public List<MIRDOMElement> getElements(String tagName) {
		List<MIRDOMElement> result = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(tagName))
				result.add(new MIRDOMElement((Element) n));
		return result;
	}

	/**
	 * @return all the child elements, in document order.
	 */
	public ArrayList<MIRDOMElement> getAllElements() {
		ArrayList<MIRDOMElement> result = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				result.add(new MIRDOMElement((Element) n));
		return result;
	}
}
