package MITI.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOM helpers.
 */
public class XmlUtil {

	/**
	 * A namespace: its URI and the prefix its elements are written with.
	 */
	public static class NsName {
		private final String prefix;
		private final String uri;

		public NsName(String prefix, String uri) {
			this.prefix = prefix;
			this.uri = uri;
		}

		public String getPrefix() {
			return prefix;
		}

		public String getUri() {
			return uri;
		}
	}

	/**
	 * @return a namespace-aware document builder.
	 */
	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	/**
	 * Parses an XML text. A document type declaration is refused, so the text cannot pull in
	 * external entities.
	 * @return the root element.
	 */
	public static Element parseString(String xml) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	/**
	 * The name of an element without its prefix.
	 */
	private static String getName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName().replaceFirst("^.*:", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Tells whether a node is an element of the given name and namespace.
	 * @param ns the namespace URI, null for any.
	 * @param localName the name without prefix.
	 */
	public static boolean isElementNode(Node node, String ns, String localName) {
		return node != null && node.getNodeType() == Node.ELEMENT_NODE && getName(node).equals(localName)
			&& (ns == null || ns.equals(node.getNamespaceURI()));
	}

	/**
	 * @return the child elements of the given name (any namespace), in document order.
	 */
	public static List<Element> getChildElements(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && getName(n).equals(name)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/**
	 * @return the first child element of the given name, or null.
	 */
	public static Element getFirstElement(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && getName(n).equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	/**
	 * Appends a new element to a parent element, or as the root of a document.
	 * @param parent the element or the document.
	 * @param ns the namespace of the element, null for none.
	 * @param name the element name.
	 * @return the new element.
	 */
	public static Element appendNewElement(Node parent, NsName ns, String name) {
		Document document = (parent instanceof Document) ? (Document) parent : parent.getOwnerDocument();
		Element element = (ns != null)
			? document.createElementNS(ns.getUri(), ns.getPrefix() + ":" + name) //$NON-NLS-1$
			: document.createElement(name);
		parent.appendChild(element);
		return element;
	}

	/**
	 * Declares a namespace's prefix on an element.
	 */
	public static void addNamespaceAttribute(Element element, NsName ns) {
		element.setAttribute("xmlns:" + ns.getPrefix(), ns.getUri()); //$NON-NLS-1$
	}

	/**
	 * Replaces the text of an element; null leaves it empty.
	 */
	public static void setElementValue(Element element, String value) {
		element.setTextContent(value != null ? value : ""); //$NON-NLS-1$
	}

	/**
	 * @return the text of an element.
	 */
	public static String getElementValue(Element element) {
		return element.getTextContent();
	}
}
