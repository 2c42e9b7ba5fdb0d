package oracle.bi11.soa.proxy;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axis2.databinding.ADBException;
import org.apache.axis2.databinding.utils.BeanUtil;

/**
 * Reading and writing steps shared by the ADB beans of the service namespace written beside the
 * generated ones (Account, ACL, NameValuePair, QueryResults, ...).
 */
final class ADBSupport {

	static final String NAMESPACE = "urn://oracle.bi.webservices/v6";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private ADBSupport() {
	}

	/**
	 * Moves the reader to the next start or end tag, unless it is on one.
	 */
	static void skip(XMLStreamReader reader) throws XMLStreamException {
		while (!reader.isStartElement() && !reader.isEndElement())
			reader.next();
	}

	/**
	 * Steps off the current tag to the next start or end tag.
	 */
	static void next(XMLStreamReader reader) throws XMLStreamException {
		reader.next();
		skip(reader);
	}

	/**
	 * Positions the reader on the bean's start tag. When the element's xsi:type names another
	 * type, returns that type's object, built by ExtensionMapper; else returns null.
	 */
	static Object start(XMLStreamReader reader, String typeName) throws Exception {
		skip(reader);
		String fullTypeName = reader.getAttributeValue(XSI, "type");
		if (fullTypeName != null) {
			int colon = fullTypeName.indexOf(':');
			String prefix = colon > -1 ? fullTypeName.substring(0, colon) : "";
			String type = fullTypeName.substring(colon + 1);
			if (!typeName.equals(type))
				return ExtensionMapper.getTypeObject(reader.getNamespaceContext().getNamespaceURI(prefix), type, reader);
		}
		return null;
	}

	/**
	 * @return true when the reader is on the start tag of the child of that name.
	 */
	static boolean at(XMLStreamReader reader, String name) {
		return reader.isStartElement() && new QName(NAMESPACE, name).equals(reader.getName());
	}

	/**
	 * Reads the text of the required child of that name and moves on to the next tag.
	 */
	static String text(XMLStreamReader reader, String name) throws XMLStreamException {
		if (!at(reader, name))
			throw new ADBException("Unexpected subelement " + reader.getName());
		String nil = reader.getAttributeValue(XSI, "nil");
		if ("true".equals(nil) || "1".equals(nil))
			throw new ADBException("The element: " + name + "  cannot be null");
		String text = reader.getElementText();
		next(reader);
		return text;
	}

	/**
	 * Fails unless the reader is on the bean's end tag, where a parse leaves it.
	 */
	static void end(XMLStreamReader reader) throws XMLStreamException {
		if (reader.isStartElement())
			throw new ADBException("Unexpected subelement " + reader.getName());
	}

	/**
	 * Writes the start tag of the element, declaring its namespace when not in scope, with an
	 * xsi:type of the type name when asked.
	 */
	static void writeStart(QName name, XMLStreamWriter writer, String typeName, boolean serializeType) throws XMLStreamException {
		String namespace = name.getNamespaceURI();
		String prefix = writer.getPrefix(namespace);
		if (prefix != null)
			writer.writeStartElement(prefix, name.getLocalPart(), namespace);
		else {
			prefix = namespace.isEmpty() ? "" : !name.getPrefix().isEmpty() ? name.getPrefix() : prefix(namespace);
			writer.writeStartElement(prefix, name.getLocalPart(), namespace);
			writer.writeNamespace(prefix, namespace);
			writer.setPrefix(prefix, namespace);
		}
		if (serializeType) {
			String typePrefix = writer.getPrefix(NAMESPACE);
			if (typePrefix == null) {
				typePrefix = prefix(NAMESPACE);
				writer.writeNamespace(typePrefix, NAMESPACE);
				writer.setPrefix(typePrefix, NAMESPACE);
			}
			if (writer.getPrefix(XSI) == null) {
				writer.writeNamespace("xsi", XSI);
				writer.setPrefix("xsi", XSI);
			}
			writer.writeAttribute(XSI, "type", typePrefix.isEmpty() ? typeName : typePrefix + ":" + typeName);
		}
	}

	/**
	 * Writes a child of the service namespace holding the text; a null text fails.
	 */
	static void writeText(XMLStreamWriter writer, String name, String text) throws XMLStreamException {
		if (text == null)
			throw new ADBException(name + " cannot be null!!");
		writeStart(new QName(NAMESPACE, name), writer, null, false);
		writer.writeCharacters(text);
		writer.writeEndElement();
	}

	private static String prefix(String namespace) {
		return NAMESPACE.equals(namespace) ? "ns1" : BeanUtil.getUniquePrefix();
	}
}
