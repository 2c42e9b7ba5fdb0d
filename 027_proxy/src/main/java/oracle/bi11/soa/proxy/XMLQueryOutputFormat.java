/*
 * Models the XMLQueryOutputFormat enumeration as a class with one instance per value, each
 * registered in a static table by its string when constructed. fromValue looks a string up in that
 * table, Factory.parse reads an element's text and passes it to fromValue, and serialize writes
 * the instance's string as the element's text. Because parsing returns the registered instance,
 * parsed values can be compared with the constants by identity.
 */
package oracle.bi11.soa.proxy;

import java.util.HashMap;
import java.util.Map;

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
 * Bean for the XMLQueryOutputFormat enumeration: what a query returns: the rowset schema, the rowset data, or both. Each value has one shared instance.
 */
public class XMLQueryOutputFormat implements ADBBean {

    /**
     * Declared before the constants because static fields initialise in textual order; the
     * constructors put into this map, which would still be null if the constants came first.
     */
    private static final Map<String, XMLQueryOutputFormat> TABLE = new HashMap<>();

    public static final String _SAWRowsetSchema = "SAWRowsetSchema";
    public static final String _SAWRowsetData = "SAWRowsetData";
    public static final String _SAWRowsetSchemaAndData = "SAWRowsetSchemaAndData";

    public static final XMLQueryOutputFormat SAWRowsetSchema = new XMLQueryOutputFormat(_SAWRowsetSchema);
    public static final XMLQueryOutputFormat SAWRowsetData = new XMLQueryOutputFormat(_SAWRowsetData);
    public static final XMLQueryOutputFormat SAWRowsetSchemaAndData = new XMLQueryOutputFormat(_SAWRowsetSchemaAndData);

    protected String localXMLQueryOutputFormat;

    protected XMLQueryOutputFormat(String value) {
        localXMLQueryOutputFormat = value;
        // A second instance built with the same string replaces the first in the table, so
        // fromValue would return the later one.
        TABLE.put(value, this);
    }

    public String getValue() {
        return localXMLQueryOutputFormat;
    }

    /**
     * @throws IllegalArgumentException for a value the enumeration does not hold.
     */
    public static XMLQueryOutputFormat fromValue(String value) throws IllegalArgumentException {
        // The lookup is exact and case-sensitive; a null value finds nothing in the HashMap and
        // ends in the exception below.
        XMLQueryOutputFormat enumeration = TABLE.get(value);
        if (enumeration == null)
            throw new IllegalArgumentException("Unknown XMLQueryOutputFormat value: " + value);
        return enumeration;
    }

    @Override
    public String toString() {
        return localXMLQueryOutputFormat;
    }

    public static class Factory {
        /**
         * Reads the value of the element the reader is on or before, leaving the reader on its end
         * tag.
         */
        public static XMLQueryOutputFormat parse(XMLStreamReader reader) throws Exception {
            try {
                ADBSupport.skip(reader);
                // An element marked xsi:nil with true or 1 is rejected, since the enumeration has
                // no null value.
                String nil = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                if ("true".equals(nil) || "1".equals(nil))
                    throw new ADBException("The element: XMLQueryOutputFormat  cannot be null");
                // getElementText reads the text and leaves the reader on the end tag; trimming
                // tolerates surrounding whitespace, so the text " SAWRowsetData " yields the
                // SAWRowsetData constant.
                return fromValue(reader.getElementText().trim());
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "XMLQueryOutputFormat", serializeType);
        if (localXMLQueryOutputFormat == null)
            throw new ADBException("XMLQueryOutputFormat cannot be null!!");
        xmlWriter.writeCharacters(localXMLQueryOutputFormat);
        xmlWriter.writeEndElement();
    }
}
