package MITI.mimb.executable.responses;

import MITI.mimb.executable.MimbExecutable;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.xml.SoapUtil;

import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class provides the ability to convert the result of the MIMB Executable
 * to a string representation of XML, including the log events of the run.
 */
public class RunMimbResponse extends MITI.mimb.executable.responses.Response {

    public RunMimbResponse(String xml, Element elem) {
        super(xml, elem);
    }

    /**
     * No XML is attached, so toXmlString builds it through printTo.
     */
    public RunMimbResponse(MimbExecutable.MIMBReturnCode ret) {
        super();
        this.res = ret;
    }

    @Override
    public Element printTo(Node provided, Collection<LogEvent> log) {
        // Created without a namespace. The default xmlns is then added by hand as an attribute.
        Element elem = XmlUtil.appendNewElement((provided == null) ? document : provided, null, "RunMimbResponse");
        elem.setAttribute("xmlns", SoapUtil.NS_MIMB_EXE.getUri());
        XmlUtil.addNamespaceAttribute(elem, SoapUtil.NS_COMMON);
        XmlUtil.addNamespaceAttribute(elem, SoapUtil.NS_MIMB_EXE);

        // Log events
        Element l = XmlUtil.appendNewElement(elem, null, "Log");
        if (log != null) {
            for (LogEvent le : log) {
                printLogEvent(l, le);
            }
        }

        return elem;
    }

    @Override
    public void printTo(StringBuilder b) {
        // No text form.
    }

}
