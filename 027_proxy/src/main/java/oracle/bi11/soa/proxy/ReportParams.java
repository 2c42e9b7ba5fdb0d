/*
 * Maps the ReportParams schema type to a bean and back. Factory.parse gathers any number of
 * filterExpressions texts and nameValues elements into lists, handing each nameValues element to
 * NameValuePair.Factory.parse, then reads an optional viewName. serialize writes the same three
 * groups in the same order, skipping null arrays, null entries and a null viewName. A parsed bean
 * holds zero-length arrays, not null ones, when a group is absent.
 */
package oracle.bi11.soa.proxy;

import java.util.ArrayList;
import java.util.List;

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
 * Bean for the ReportParams schema type: the filter expressions and named values a report is run
 * with, and the view to run. Every field is optional.
 */
public class ReportParams implements ADBBean {

    public static class Factory {
        /**
         * Reads one ReportParams starting at or before its start tag, leaving the reader on its end
         * tag.
         */
        public static ReportParams parse(XMLStreamReader reader) throws Exception {
            ReportParams object = new ReportParams();
            try {
                // A non-null result here replaces the new bean, cast to ReportParams, and no
                // children are read.
                Object other = ADBSupport.start(reader, "ReportParams");
                if (other != null)
                    return (ReportParams) other;
                ADBSupport.next(reader);
                List<String> filters = new ArrayList<>();
                // Collects every consecutive filterExpressions element; for example, two of them
                // followed by a nameValues element give an array of length 2 and hand the reader
                // on to the next loop.
                while (ADBSupport.at(reader, "filterExpressions"))
                    filters.add(ADBSupport.text(reader, "filterExpressions"));
                object.setFilterExpressions(filters.toArray(new String[0]));
                List<NameValuePair> values = new ArrayList<>();
                while (ADBSupport.at(reader, "nameValues")) {
                    values.add(NameValuePair.Factory.parse(reader));
                    // Moves past the end tag that NameValuePair.Factory.parse leaves the reader
                    // on, so the loop condition tests the element after it.
                    ADBSupport.next(reader);
                }
                object.setNameValues(values.toArray(new NameValuePair[0]));
                // viewName is optional: when the reader is not at it the field stays null, and
                // serialize then omits it.
                if (ADBSupport.at(reader, "viewName"))
                    object.setViewName(ADBSupport.text(reader, "viewName"));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected String[] localFilterExpressions;
    protected NameValuePair[] localNameValues;
    protected String localViewName;

    public String[] getFilterExpressions() {
        return localFilterExpressions;
    }

    public void setFilterExpressions(String[] param) {
        localFilterExpressions = param;
    }

    public NameValuePair[] getNameValues() {
        return localNameValues;
    }

    public void setNameValues(NameValuePair[] param) {
        localNameValues = param;
    }

    public String getViewName() {
        return localViewName;
    }

    public void setViewName(String param) {
        localViewName = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    /**
     * Null entries of the arrays are skipped.
     */
    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "ReportParams", serializeType);
        if (localFilterExpressions != null)
            for (String filter : localFilterExpressions)
                if (filter != null)
                    ADBSupport.writeText(xmlWriter, "filterExpressions", filter);
        if (localNameValues != null)
            for (NameValuePair value : localNameValues)
                if (value != null)
                    value.serialize(new QName(ADBSupport.NAMESPACE, "nameValues"), xmlWriter);
        if (localViewName != null)
            ADBSupport.writeText(xmlWriter, "viewName", localViewName);
        xmlWriter.writeEndElement();
    }
}
