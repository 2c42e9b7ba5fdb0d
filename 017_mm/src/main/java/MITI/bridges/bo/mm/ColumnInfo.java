package MITI.bridges.bo.mm;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A column of the table of an object type definition, written as
 * &lt;column name="designpackage" type="varchar" length="32" nullable="true"/&gt; (no length for a
 * type of fixed size).
 */
class ColumnInfo {
	private final String name;
	String type;
	int length;
	boolean isNullable;

	ColumnInfo(String name) {
		this.name = name;
	}

	/**
	 * Names are compared ignoring case, as the database compares column names.
	 */
	boolean isName(String other) {
		return name.equalsIgnoreCase(other);
	}

	void addToXml(Document document, Element parent) {
		Element element = (Element) parent.appendChild(document.createElement("column"));
		element.setAttribute("name", name);
		element.setAttribute("type", type);
		if (length > 0) {
			element.setAttribute("length", Integer.toString(length));
		}
		element.setAttribute("nullable", Boolean.toString(isNullable));
	}
}
