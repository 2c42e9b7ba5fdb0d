package oracle.bi11.soa.proxy;

import java.util.Vector;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.ADBException;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SAColumn implements ADBBean
{
	/**
	 * Gives the schema namespace the fixed prefix "ns1" and every other namespace a fresh prefix
	 * from BeanUtil. The namespace must be non-null, because equals is called on it.
	 */
	private static String generatePrefix(String namespace)
	{
		if (namespace.equals("urn://oracle.bi.webservices/v6"))
			return "ns1";
		return BeanUtil.getUniquePrefix();
	}

	/**
	 * Required when serializing: if it is null, serialize throws ADBException instead of writing
	 * an empty element. The same holds for every other String property below.
	 */
	protected String localName;

	public String getName()
	{
		return this.localName;
	}

	public void setName(String name)
	{
		this.localName = name;
	}

	protected String localDisplayName;

	public String getDisplayName()
	{
		return this.localDisplayName;
	}

	public void setDisplayName(String displayName)
	{
		this.localDisplayName = displayName;
	}

	protected String localDescription;

	public String getDescription()
	{
		return this.localDescription;
	}

	public void setDescription(String description)
	{
		this.localDescription = description;
	}

	/**
	 * A primitive, so it defaults to false and is always written, as the text "true" or "false".
	 */
	protected boolean localNullable;

	public boolean getNullable()
	{
		return this.localNullable;
	}

	public void setNullable(boolean nullable)
	{
		this.localNullable = nullable;
	}

	protected String localDataType;

	public String getDataType()
	{
		return this.localDataType;
	}

	public void setDataType(String dataType)
	{
		this.localDataType = dataType;
	}

	protected boolean localAggregatable;

	public boolean getAggregatable()
	{
		return this.localAggregatable;
	}

	public void setAggregatable(boolean aggregatable)
	{
		this.localAggregatable = aggregatable;
	}

	protected String localAggrRule;

	public String getAggrRule()
	{
		return this.localAggrRule;
	}

	public void setAggrRule(String aggrRule)
	{
		this.localAggrRule = aggrRule;
	}

	/**
	 * The returned element is backed by an ADBDataSource wrapping this bean, so its content comes
	 * from serialize when the element is written or expanded, not when this method is called.
	 */
	public OMElement getOMElement(QName qName, OMFactory factory) throws ADBException
	{
		ADBDataSource dataSource = new ADBDataSource(this, qName);

		return factory.createOMElement(dataSource);
	}

	public void serialize(QName qName, XMLStreamWriter writer)
			throws XMLStreamException, ADBException
	{
		// Omits the xsi:type attribute.
		serialize(qName, writer, false);
	}

	@Override
	public void serialize(QName qName, XMLStreamWriter writer,
			boolean serializeType) throws XMLStreamException, ADBException
	{
		String prefix = null;
		String namespace = null;
		// The wrapper takes the caller's prefix only when the writer has no prefix bound to that
		// namespace; writeStartElement prefers an existing binding.
		prefix = qName.getPrefix();
		namespace = qName.getNamespaceURI();
		writeStartElement(prefix, namespace, qName.getLocalPart(), writer);
		if (serializeType)
		{
			// Ensures the schema namespace has a bound prefix, so the type can be qualified, e.g.
			// "ns1:SAColumn".
			String typePrefix = registerPrefix(writer, "urn://oracle.bi.webservices/v6");

			if ((typePrefix != null) && (typePrefix.trim().length() > 0))
				writeAttribute("xsi", "http://www.w3.org/2001/XMLSchema-instance", "type", typePrefix
						+ ":" + "SAColumn", writer);
			else
			{
				// An empty prefix means the schema namespace is the default namespace, so the type
				// name is written unqualified.
				writeAttribute("xsi", "http://www.w3.org/2001/XMLSchema-instance", "type",
						"SAColumn", writer);
			}
		}
		// A null prefix makes writeStartElement reuse whatever prefix is bound to the schema
		// namespace, or bind "ns1" if there is none.
		writeStartElement(null, "urn://oracle.bi.webservices/v6", "name", writer);

		// The check runs after the start tag is written, so a null value leaves a partly written
		// element in the writer when the exception propagates.
		if (this.localName == null)
			throw new ADBException("name cannot be null!!");

		writer.writeCharacters(this.localName);

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "displayName",
				writer);

		if (this.localDisplayName == null)
			throw new ADBException("displayName cannot be null!!");

		writer.writeCharacters(this.localDisplayName);

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "description",
				writer);

		if (this.localDescription == null)
			throw new ADBException("description cannot be null!!");

		writer.writeCharacters(this.localDescription);

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "nullable",
				writer);

		// No null check is needed for a boolean; ConverterUtil turns it into "true" or "false".
		writer.writeCharacters(ConverterUtil.convertToString(this.localNullable));

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "dataType",
				writer);

		if (this.localDataType == null)
			throw new ADBException("dataType cannot be null!!");

		writer.writeCharacters(this.localDataType);

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "aggregatable",
				writer);

		writer
				.writeCharacters(ConverterUtil.convertToString(this.localAggregatable));

		writer.writeEndElement();

		writeStartElement(null, "urn://oracle.bi.webservices/v6", "aggrRule", writer);

		if (this.localAggrRule == null)
			throw new ADBException("aggrRule cannot be null!!");

		writer.writeCharacters(this.localAggrRule);

		writer.writeEndElement();

		// Closes the wrapper; each child above closes its own element before the next one starts.
		writer.writeEndElement();
	}

	/**
	 * Writes a start tag. If the writer already has a prefix bound to the namespace, that prefix
	 * is used and no declaration is added. Otherwise an empty namespace gets the empty prefix, a
	 * null prefix is generated, and the binding is declared on this element and registered with
	 * setPrefix, so later getPrefix calls inside it find it.
	 */
	private void writeStartElement(String prefix, String namespace, String localPart,
			XMLStreamWriter writer) throws XMLStreamException
	{
		String existingPrefix = writer.getPrefix(namespace);

		if (existingPrefix != null)
			writer.writeStartElement(existingPrefix, localPart, namespace);
		else
		{
			if (namespace.length() == 0)
			{
				prefix = "";
			}
			else if (prefix == null)
			{
				prefix = generatePrefix(namespace);
			}
			writer.writeStartElement(prefix, localPart, namespace);
			writer.writeNamespace(prefix, namespace);
			writer.setPrefix(prefix, namespace);
		}
	}

	/**
	 * Writes a qualified attribute on the start tag that is still open. When the namespace is
	 * unbound, it first declares the given prefix on that element, as with xsi in serialize.
	 */
	private void writeAttribute(String prefix, String namespace, String attributeName,
			String attributeValue, XMLStreamWriter writer) throws XMLStreamException
	{
		String existingPrefix = writer.getPrefix(namespace);

		if (existingPrefix != null)
		{
			writer.writeAttribute(existingPrefix, namespace, attributeName, attributeValue);
		} else
		{
			writer.writeNamespace(prefix, namespace);
			writer.setPrefix(prefix, namespace);
			writer.writeAttribute(prefix, namespace, attributeName,
					attributeValue);
		}
	}

	/**
	 * An empty namespace gives an unqualified attribute; otherwise registerPrefix binds a prefix
	 * first if the namespace has none.
	 */
	private void writeAttribute(String namespace, String attributeName, String attributeValue,
			XMLStreamWriter writer) throws XMLStreamException
	{
		if (namespace.equals(""))
		{
			writer.writeAttribute(attributeName, attributeValue);
		} else
		{
			String prefix = registerPrefix(writer, namespace);

			writer.writeAttribute(prefix, namespace, attributeName, attributeValue);
		}
	}

	/**
	 * Builds the attribute value as prefix plus ":" plus local part, e.g. "ns1:SAColumn", binding
	 * a prefix to the QName's namespace when it has none. An empty prefix yields just the local
	 * part.
	 */
	private void writeQNameAttribute(String namespace, String attributeName, QName qName,
			XMLStreamWriter writer) throws XMLStreamException
	{
		String qNameNamespace = qName.getNamespaceURI();
		String prefix = writer.getPrefix(qNameNamespace);

		if (prefix == null)
		{
			prefix = registerPrefix(writer, qNameNamespace);
		}
		String attributeValue;
		if (prefix.trim().length() > 0)
			attributeValue = prefix + ":" + qName.getLocalPart();
		else {
			attributeValue = qName.getLocalPart();
		}
		if (namespace.equals(""))
		{
			writer.writeAttribute(attributeName, attributeValue);
		} else
		{
			registerPrefix(writer, namespace);
			writer.writeAttribute(prefix, namespace, attributeName, attributeValue);
		}
	}

	/**
	 * Writes the QName as text content. A QName with a namespace is qualified by a prefix bound to
	 * it, which is bound here if needed; otherwise the conversion result is written as is.
	 */
	private void writeQName(QName qName, XMLStreamWriter writer)
			throws XMLStreamException
	{
		String namespace = qName.getNamespaceURI();
		if (namespace != null)
		{
			String prefix = writer.getPrefix(namespace);

			if (prefix == null)
			{
				prefix = generatePrefix(namespace);
				writer.writeNamespace(prefix, namespace);
				writer.setPrefix(prefix, namespace);
			}

			if (prefix.trim().length() > 0)
				writer.writeCharacters(prefix
						+ ":"
						+ ConverterUtil.convertToString(qName));
			else
				writer.writeCharacters(ConverterUtil.convertToString(qName));
		}
		else {
			writer.writeCharacters(ConverterUtil.convertToString(qName));
		}
	}

	/**
	 * Joins the QNames with single spaces into one text node, as an XML list value; a null array
	 * writes nothing. Unlike writeQName, a namespace bound to the empty prefix also gets a new
	 * prefix bound.
	 */
	private void writeQNames(QName[] qNames, XMLStreamWriter writer)
			throws XMLStreamException
	{
		if (qNames != null)
		{
			StringBuffer buffer = new StringBuffer();
			String namespace = null;
			String prefix = null;
			for (int i = 0; i < qNames.length; i++)
			{
				if (i > 0) {
					buffer.append(" ");
				}
				namespace = qNames[i].getNamespaceURI();

				if (namespace != null)
				{
					prefix = writer.getPrefix(namespace);
					if ((prefix == null) || (prefix.length() == 0))
					{
						prefix = generatePrefix(namespace);
						writer.writeNamespace(prefix, namespace);
						writer.setPrefix(prefix, namespace);
					}

					if (prefix.trim().length() > 0)
						buffer.append(prefix).append(":")
								.append(ConverterUtil.convertToString(qNames[i]));
					else
						buffer.append(ConverterUtil.convertToString(qNames[i]));
				}
				else {
					buffer.append(ConverterUtil.convertToString(qNames[i]));
				}
			}
			writer.writeCharacters(buffer.toString());
		}
	}

	/**
	 * Returns the writer's prefix for the namespace. Otherwise it picks a candidate from
	 * generatePrefix and replaces it with unique prefixes while the candidate is still bound to
	 * some namespace. For example, if "ns1" is already used for another namespace, a new prefix is
	 * drawn. The chosen binding is then declared on the current element.
	 */
	private String registerPrefix(XMLStreamWriter writer, String namespace)
			throws XMLStreamException
	{
		String prefix = writer.getPrefix(namespace);

		if (prefix == null)
		{
			prefix = generatePrefix(namespace);

			// pick a prefix that is not yet bound in the writer's namespace context
			for (NamespaceContext namespaceContext = writer
					.getNamespaceContext();;)
			{
				// Depending on the implementation, an unbound prefix can resolve to null or to an
				// empty string; both count as free.
				String boundNamespace = namespaceContext.getNamespaceURI(prefix);

				if ((boundNamespace == null) || (boundNamespace.length() == 0))
					break;
				prefix = BeanUtil.getUniquePrefix();
			}

			writer.writeNamespace(prefix, namespace);
			writer.setPrefix(prefix, namespace);
		}

		return prefix;
	}

	/**
	 * Builds SAColumn instances from a StAX stream.
	 */
	public static class Factory {
		private static Log log = LogFactory.getLog(Factory.class);

		/**
		 * The reader must be at, or just before, the SAColumn start element. If xsi:type names a
		 * type other than SAColumn, parsing is handed to ExtensionMapper with the namespace
		 * resolved from the type's prefix, and its result is cast to SAColumn. Otherwise the seven
		 * children must follow in the order that serialize writes them.
		 */
		public static SAColumn parse(XMLStreamReader reader)
				throws Exception
		{
			SAColumn column = new SAColumn();

			String namespaceUri = "";
			String type = "";
			try
			{
				// Skips whitespace, comments and other non-element events up to the first start or
				// end tag.
				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (reader.getName() != null)
				{
					String typeAttribute;
					if ((typeAttribute = reader.getAttributeValue(
							"http://www.w3.org/2001/XMLSchema-instance", "type")) != null)
					{
						String typePrefix = null;

						// Splits at the first colon: "ns1:SAColumn" gives the prefix "ns1" and the
						// type "SAColumn". Without a colon, indexOf returns -1, the prefix becomes
						// "", and substring(0) keeps the whole value as the type.
						if (typeAttribute.indexOf(":") > -1)
							typePrefix = typeAttribute.substring(0, typeAttribute.indexOf(":"));
						typePrefix = typePrefix == null ? "" : typePrefix;

						type = typeAttribute.substring(typeAttribute.indexOf(":") + 1);
						if (!"SAColumn".equals(type))
							return (SAColumn) ExtensionMapper.getTypeObject(
									reader.getNamespaceContext()
											.getNamespaceURI(typePrefix), type,
									reader);
					}
				}
				new Vector();

				// Steps past the wrapper's start tag, so that the skip loop lands on the first
				// child.
				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				// The child must be a start element with exactly this namespace and local name. An
				// end tag here, such as an empty wrapper, or any other element throws an
				// exception.
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"name").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				// All seven children are required to have content: an xsi:nil of "true" or "1" is
				// rejected rather than mapped to null.
				String nilName;
				if (("true".equals(nilName = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilName)))
					throw new ADBException("The element: name  cannot be null");
				// getElementText leaves the reader on this child's end tag, which is why next() is
				// called before looking for the following child.
				column.setName(ConverterUtil.convertToString(reader
						.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"displayName").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilDisplayName;
				if (("true".equals(nilDisplayName = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilDisplayName)))
					throw new ADBException("The element: displayName  cannot be null");
				column.setDisplayName(ConverterUtil.convertToString(reader
						.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"description").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilDescription;
				if (("true".equals(nilDescription = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilDescription)))
					throw new ADBException("The element: description  cannot be null");
				column.setDescription(ConverterUtil.convertToString(reader
						.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"nullable").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilNullable;
				if (("true".equals(nilNullable = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilNullable)))
					throw new ADBException("The element: nullable  cannot be null");
				// The element text is parsed as a boolean, not kept as a string.
				column
						.setNullable(ConverterUtil.convertToBoolean(reader
								.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"dataType").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilDataType;
				if (("true".equals(nilDataType = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilDataType)))
					throw new ADBException("The element: dataType  cannot be null");
				column.setDataType(ConverterUtil.convertToString(reader
						.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"aggregatable").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilAggregatable;
				if (("true".equals(nilAggregatable = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilAggregatable)))
					throw new ADBException("The element: aggregatable  cannot be null");
				column
						.setAggregatable(ConverterUtil.convertToBoolean(reader
								.getElementText()));

				reader.next();

				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (!reader.isStartElement() || !new QName(
						"urn://oracle.bi.webservices/v6",
						"aggrRule").equals(reader.getName()))
				{
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
				}

				String nilAggrRule;
				if (("true".equals(nilAggrRule = reader.getAttributeValue(
						"http://www.w3.org/2001/XMLSchema-instance", "nil")))
						|| ("1".equals(nilAggrRule)))
					throw new ADBException("The element: aggrRule  cannot be null");
				column.setAggrRule(ConverterUtil.convertToString(reader
						.getElementText()));

				// After the last child, only an end tag may follow, normally the wrapper's;
				// another start element means there is unexpected extra content.
				reader.next();
				while (!reader.isStartElement() && !reader.isEndElement())
					reader.next();
				if (reader.isStartElement())
					throw new ADBException("Unexpected subelement "
							+ reader.getName());
			} catch (XMLStreamException e)
			{
				// Stream errors reach the caller as a plain Exception, with the XMLStreamException
				// as its cause.
				throw new Exception(e);
			}
			// On success the reader is left on the end tag found after aggrRule.
			return column;
		}
	}
}
