/*
 * Maps the ReportRef schema type to a bean and back. Factory.parse reads reportPath and then
 * reportXml, each only when the reader is at that element. serialize writes each only when its
 * field is not null, so an absent field stays null through a round trip. The code accepts either
 * field, both, or neither; nothing checks that exactly one is set.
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
 * Bean for the ReportRef schema type: a report named by its catalog path, or given inline as its
 * XML definition. Both fields are optional.
 */
public class ReportRef implements ADBBean {

    public static class Factory {
        /**
         * Reads one ReportRef starting at or before its start tag, leaving the reader on its end
         * tag.
         */
        public static ReportRef parse(XMLStreamReader reader) throws Exception {
            ReportRef object = new ReportRef();
            try {
                // A non-null result is returned in place of the new bean, cast to ReportRef, and
                // no children are read.
                Object other = ADBSupport.start(reader, "ReportRef");
                if (other != null)
                    return (ReportRef) other;
                ADBSupport.next(reader);
                // reportPath is tested before reportXml because the forward-only reader meets them
                // in that order, the same order serialize writes them.
                if (ADBSupport.at(reader, "reportPath"))
                    object.setReportPath(ADBSupport.text(reader, "reportPath"));
                if (ADBSupport.at(reader, "reportXml"))
                    object.setReportXml(ADBSupport.text(reader, "reportXml"));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected String localReportPath;
    protected String localReportXml;

    public String getReportPath() {
        return localReportPath;
    }

    public void setReportPath(String param) {
        localReportPath = param;
    }

    public String getReportXml() {
        return localReportXml;
    }

    public void setReportXml(String param) {
        localReportXml = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        // The element built here gets its content from this bean's serialize through the
        // ADBDataSource.
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "ReportRef", serializeType);
        if (localReportPath != null)
            ADBSupport.writeText(xmlWriter, "reportPath", localReportPath);
        if (localReportXml != null)
            ADBSupport.writeText(xmlWriter, "reportXml", localReportXml);
        xmlWriter.writeEndElement();
    }
}
