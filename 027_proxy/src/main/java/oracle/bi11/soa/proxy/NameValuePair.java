/*
 * Maps the NameValuePair schema type to a bean with two string fields and back. Factory.parse
 * walks a stream reader through the element and fills the fields through the setters. serialize
 * writes the same two child elements in the same order through ADBSupport. getOMElement wraps the
 * bean in an ADBDataSource, which builds the element from serialize.
 */
package oracle.bi11.soa.proxy;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.ADBException;

/**
 * Bean for the NameValuePair schema type: a named value, both required.
 */
public class NameValuePair implements ADBBean {

    public static class Factory {
        /**
         * Reads one NameValuePair starting at or before its start tag, leaving the reader on its
         * end tag.
         */
        public static NameValuePair parse(XMLStreamReader reader) throws Exception {
            NameValuePair object = new NameValuePair();
            try {
                // A non-null result here is returned in place of the new bean, cast to
                // NameValuePair, and none of the child elements are read for it.
                Object other = ADBSupport.start(reader, "NameValuePair");
                if (other != null)
                    return (NameValuePair) other;
                ADBSupport.next(reader);
                // The reader only moves forward, so name must be read before value, the order
                // serialize writes them in.
                object.setName(ADBSupport.text(reader, "name"));
                object.setValue(ADBSupport.text(reader, "value"));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected String localName;
    protected String localValue;

    public String getName() {
        return localName;
    }

    public void setName(String param) {
        localName = param;
    }

    public String getValue() {
        return localValue;
    }

    public void setValue(String param) {
        localValue = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "NameValuePair", serializeType);
        // Both children are written unconditionally, even when a field is null; the sibling beans
        // guard their optional fields instead.
        ADBSupport.writeText(xmlWriter, "name", localName);
        ADBSupport.writeText(xmlWriter, "value", localValue);
        xmlWriter.writeEndElement();
    }
}
