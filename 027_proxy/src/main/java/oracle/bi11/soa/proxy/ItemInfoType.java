/*
 * Holds the four ItemInfoType values as shared instances, each entered in a lookup table by its
 * text when it is created. fromValue maps text back to its instance, and the Factory reads element
 * text through it. Serializing writes the value as the element's text.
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
 * Bean for the ItemInfoType enumeration: the kind of a catalog item. Each value has one shared instance.
 */
public class ItemInfoType implements ADBBean {

    /**
     * Must be declared before the constants: static fields are set up in textual order, and each
     * constructor call puts into this map.
     */
    private static final Map<String, ItemInfoType> TABLE = new HashMap<>();

    public static final String _Folder = "Folder";
    public static final String _Link = "Link";
    public static final String _NoObject = "NoObject";
    public static final String _Object = "Object";

    public static final ItemInfoType Folder = new ItemInfoType(_Folder);
    public static final ItemInfoType Link = new ItemInfoType(_Link);
    public static final ItemInfoType NoObject = new ItemInfoType(_NoObject);
    public static final ItemInfoType Object = new ItemInfoType(_Object);

    protected String localItemInfoType;

    /**
     * Each new instance registers itself; a later one with the same value replaces the earlier
     * entry in the table.
     */
    protected ItemInfoType(String value) {
        localItemInfoType = value;
        TABLE.put(value, this);
    }

    public String getValue() {
        return localItemInfoType;
    }

    /**
     * @throws IllegalArgumentException for a value the enumeration does not hold.
     */
    public static ItemInfoType fromValue(String value) throws IllegalArgumentException {
        // Lookup is exact and case-sensitive, so "folder" is rejected.
        ItemInfoType enumeration = TABLE.get(value);
        if (enumeration == null)
            throw new IllegalArgumentException("Unknown ItemInfoType value: " + value);
        return enumeration;
    }

    @Override
    public String toString() {
        return localItemInfoType;
    }

    public static class Factory {
        /**
         * Reads the value of the element the reader is on or before, leaving the reader on its end
         * tag.
         */
        public static ItemInfoType parse(XMLStreamReader reader) throws Exception {
            try {
                // Unlike the other beans, no xsi:type is checked; the element is read as this
                // type.
                ADBSupport.skip(reader);
                String nil = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                if ("true".equals(nil) || "1".equals(nil))
                    throw new ADBException("The element: ItemInfoType  cannot be null");
                // The text is trimmed, so " Folder " gives Folder; getElementText leaves the
                // reader on the end tag. An unknown value throws IllegalArgumentException, which
                // passes through without wrapping.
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
        ADBSupport.writeStart(parentQName, xmlWriter, "ItemInfoType", serializeType);
        // Only an instance created by a subclass with a null value can reach this check.
        if (localItemInfoType == null)
            throw new ADBException("ItemInfoType cannot be null!!");
        xmlWriter.writeCharacters(localItemInfoType);
        xmlWriter.writeEndElement();
    }
}
