package MITI.mimb.message;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * XML helpers of the web service messages, on top of the DOM helpers of {@link MITI.util.XmlUtil}.
 * A message is one element named after its type; its values are attributes (an absent attribute
 * is a null value) and child elements.
 */
public class XmlUtil extends MITI.util.XmlUtil {

	private static final String OPTION = "Option"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$

	/**
	 * Reads the options of a generic operation: one &lt;Option name="key"&gt;value&lt;/Option&gt;
	 * child element per option.
	 * @param parent the GenericOperation element.
	 * @return the options, in document order.
	 */
	public static Map<String, String> getGenericOperationOptions(Element parent) {
		Map<String, String> options = new LinkedHashMap<>();
		for (Element option : getChildElements(parent, OPTION)) {
			options.put(option.getAttribute(NAME), getElementValue(option));
		}
		return options;
	}

	/**
	 * Writes the options of a generic operation as Option child elements.
	 * @param parent the GenericOperation element.
	 * @param options the options, may be null.
	 */
	public static void addGenericOperationOptions(Element parent, Map<String, String> options) {
		if (options != null) {
			for (Map.Entry<String, String> option : options.entrySet()) {
				Element element = appendNewElement(parent, null, OPTION);
				element.setAttribute(NAME, option.getKey());
				setElementValue(element, option.getValue());
			}
		}
	}

	/**
	 * @return the value of an attribute, or null when the element does not have it.
	 */
	public static String getAttribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * Sets an attribute; a null value writes no attribute.
	 */
	public static void setAttribute(Element element, String name, Object value) {
		if (value != null) {
			element.setAttribute(name, value.toString());
		}
	}

	/**
	 * @return a new document holding only a root element of the given name.
	 */
	static Element newRootElement(String name) {
		try {
			return appendNewElement(getDocumentBuilder().newDocument(), null, name);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the root element's name, without its namespace prefix.
	 */
	static String getRootName(Element root) {
		return root.getLocalName() != null ? root.getLocalName() : root.getNodeName();
	}

	/**
	 * Writes the document of an element as text, without an XML declaration, so that the text can
	 * be embedded in another message.
	 */
	static String toXmlString(Element element) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(element.getOwnerDocument()), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}
}
