/*
 * Maps the XMLQueryExecutionOptions schema type to a bean and back. Factory.parse reads async,
 * maxRowsPerPage, refresh and presentationInfo in that order, converting each text with
 * ConverterUtil into a primitive field, then an optional type string. serialize writes the same
 * five children in the same order, turning the primitives back into text and leaving out type when
 * it is null. The shared order matters because the stream reader only moves forward.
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
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Bean for the XMLQueryExecutionOptions schema type: whether the query runs asynchronously, the
 * page size, whether cached results are refreshed, whether presentation information is returned,
 * and an optional query type.
 */
public class XMLQueryExecutionOptions implements ADBBean {

    public static class Factory {
        /**
         * Reads one XMLQueryExecutionOptions starting at or before its start tag, leaving the
         * reader on its end tag.
         */
        public static XMLQueryExecutionOptions parse(XMLStreamReader reader) throws Exception {
            XMLQueryExecutionOptions object = new XMLQueryExecutionOptions();
            try {
                // A non-null result replaces the new bean, cast to XMLQueryExecutionOptions, and
                // the options are not read.
                Object other = ADBSupport.start(reader, "XMLQueryExecutionOptions");
                if (other != null)
                    return (XMLQueryExecutionOptions) other;
                ADBSupport.next(reader);
                object.setAsync(ConverterUtil.convertToBoolean(ADBSupport.text(reader, "async")));
                // The page size comes in as text and is turned into an int; for example, the text
                // 100 sets a page size of 100.
                object.setMaxRowsPerPage(ConverterUtil.convertToInt(ADBSupport.text(reader, "maxRowsPerPage")));
                object.setRefresh(ConverterUtil.convertToBoolean(ADBSupport.text(reader, "refresh")));
                object.setPresentationInfo(ConverterUtil.convertToBoolean(ADBSupport.text(reader, "presentationInfo")));
                // type is the only optional child; when the reader is not at it the field stays
                // null.
                if (ADBSupport.at(reader, "type"))
                    object.setType(ADBSupport.text(reader, "type"));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected boolean localAsync;
    /**
     * Primitive like the three booleans, so it is 0 on a fresh bean and cannot mark a value as
     * missing; serialize always writes it.
     */
    protected int localMaxRowsPerPage;
    protected boolean localRefresh;
    protected boolean localPresentationInfo;
    protected String localType;

    public boolean getAsync() {
        return localAsync;
    }

    public void setAsync(boolean param) {
        localAsync = param;
    }

    public int getMaxRowsPerPage() {
        return localMaxRowsPerPage;
    }

    public void setMaxRowsPerPage(int param) {
        localMaxRowsPerPage = param;
    }

    public boolean getRefresh() {
        return localRefresh;
    }

    public void setRefresh(boolean param) {
        localRefresh = param;
    }

    public boolean getPresentationInfo() {
        return localPresentationInfo;
    }

    public void setPresentationInfo(boolean param) {
        localPresentationInfo = param;
    }

    public String getType() {
        return localType;
    }

    public void setType(String param) {
        localType = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "XMLQueryExecutionOptions", serializeType);
        ADBSupport.writeText(xmlWriter, "async", ConverterUtil.convertToString(localAsync));
        // A page size of 500 is written as the text 500, which parse turns back into 500.
        ADBSupport.writeText(xmlWriter, "maxRowsPerPage", ConverterUtil.convertToString(localMaxRowsPerPage));
        ADBSupport.writeText(xmlWriter, "refresh", ConverterUtil.convertToString(localRefresh));
        ADBSupport.writeText(xmlWriter, "presentationInfo", ConverterUtil.convertToString(localPresentationInfo));
        // The null check keeps an unset type out of the output, matching the optional read in
        // parse.
        if (localType != null)
            ADBSupport.writeText(xmlWriter, "type", localType);
        xmlWriter.writeEndElement();
    }
}
