/*
 * Maps the QueryResults schema type to a bean and back. Factory.parse reads rowset, queryID and
 * finished in that fixed order from a stream reader, converting finished from text with
 * ConverterUtil. serialize writes the same three children in the same order, turning the boolean
 * back into text. The two methods must keep the same element order, since the reader only moves
 * forward.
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
 * Bean for the QueryResults schema type: one page of a query's rows (the rowset XML), the id to
 * fetch the next page with, and whether the last page is reached.
 */
public class QueryResults implements ADBBean {

    public static class Factory {
        /**
         * Reads one QueryResults starting at or before its start tag, leaving the reader on its
         * end tag.
         */
        public static QueryResults parse(XMLStreamReader reader) throws Exception {
            QueryResults object = new QueryResults();
            try {
                // When this returns an object it is handed back as is, cast to QueryResults, and
                // no child element is read.
                Object other = ADBSupport.start(reader, "QueryResults");
                if (other != null)
                    return (QueryResults) other;
                ADBSupport.next(reader);
                object.setRowset(ADBSupport.text(reader, "rowset"));
                object.setQueryID(ADBSupport.text(reader, "queryID"));
                // finished arrives as element text and is converted before it reaches the
                // primitive field; a bean that was never parsed or set holds false.
                object.setFinished(ConverterUtil.convertToBoolean(ADBSupport.text(reader, "finished")));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected String localRowset;
    protected String localQueryID;
    protected boolean localFinished;

    public String getRowset() {
        return localRowset;
    }

    public void setRowset(String param) {
        localRowset = param;
    }

    public String getQueryID() {
        return localQueryID;
    }

    public void setQueryID(String param) {
        localQueryID = param;
    }

    public boolean getFinished() {
        return localFinished;
    }

    public void setFinished(boolean param) {
        localFinished = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        // Delegates with serializeType false, which is passed on to ADBSupport.writeStart.
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "QueryResults", serializeType);
        ADBSupport.writeText(xmlWriter, "rowset", localRowset);
        ADBSupport.writeText(xmlWriter, "queryID", localQueryID);
        // convertToString turns the primitive into text, so finished is always written; a value of
        // true goes out as the text true.
        ADBSupport.writeText(xmlWriter, "finished", ConverterUtil.convertToString(localFinished));
        xmlWriter.writeEndElement();
    }
}
