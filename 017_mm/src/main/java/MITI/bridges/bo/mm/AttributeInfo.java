package MITI.bridges.bo.mm;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An attribute of an object type definition, written as
 * &lt;attribute name="designpackage" display_name="design package" comparable="NO"/&gt;.
 */
class AttributeInfo {
	private final String name;
	String displayName;
	boolean comparable;

	AttributeInfo(String name) {
		this.name = name;
	}

	/**
	 * Names are compared ignoring case, as the database compares column names.
	 */
	boolean isName(String other) {
		return name.equalsIgnoreCase(other);
	}

	void addToXml(Document document, Element parent) {
		Element element = (Element) parent.appendChild(document.createElement("attribute"));
		element.setAttribute("name", name);
		element.setAttribute("display_name", displayName != null ? displayName : name);
		element.setAttribute("comparable", comparable ? "YES" : "NO");
	}
}
