/*
 * Turns the XML replies of the MIMB executable into typed response objects and renders them back
 * as XML or text. parse(String) builds a DOM and passes its root to parse(Element), which picks a
 * subclass by the root's name; each subclass keeps the raw XML and root, and this constructor
 * reads its language and userIdentity attributes. toXmlString renders only while no XML is held:
 * it creates a new document, lets the subclass's printTo append its root, and caches the string.
 * printLogEvent lets subclasses write log events as Message elements.
 */
package MITI.mimb.executable.responses;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.mimb.executable.MimbExecutable;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public abstract class Response {

    /**
     * Response itself never assigns this, so the parsing constructor leaves it null unless a
     * subclass sets it.
     */
    protected MimbExecutable.MIMBReturnCode res;
    /**
     * Created by toXmlString; subclasses use it as the parent when printTo is given a null node.
     */
    protected Document document;
    protected Element element;
    /**
     * Also serves as a cache: once non-null, toXmlString returns it unchanged and no longer
     * renders.
     */
    protected String xml;
    protected String language;
    protected String userIdentity;

    protected Response() {
    }

    /**
     * The element must be non-null; DOM getAttribute yields an empty string for a missing
     * attribute, so language and userIdentity are never null here.
     */
    protected Response(String xml, Element element) {
        super();
        this.xml = xml;
        this.element = element;
        this.language = this.element.getAttribute("language");
        this.userIdentity = this.element.getAttribute("userIdentity");
    }

    public MimbExecutable.MIMBReturnCode getReturnCode() {
        return res;
    }

    /**
     * Every parse failure is logged and returns null, so callers must check for null. Parser setup
     * errors use the SDK message, while malformed XML and read errors are logged only at debug
     * level.
     */
    public static Response parse(String xml, MIRLogger log) {
        Document doc = null;
        try {
            doc = MIRBridgeLib.parseXmlString(xml, log);
        } catch (ParserConfigurationException exc) {
            MIRSDK.XML_PARSER_INIT.log(log, exc, exc.getMessage());
            return null;
        } catch (SAXException exc) {
            BLIB.DBG_DEBUG.log(log, exc.toString());
            return null;
        } catch (IOException exc) {
            BLIB.DBG_DEBUG.log(log, exc.toString());
            return null;
        }

        return parse(doc.getDocumentElement(), xml, log);
    }

    /**
     * Matches on the exact node name, prefix included. For example, a root named
     * "MimbErrorResponse" gives an ErrorResponse before success is logged, and an unknown name
     * gives null.
     */
    public static Response parse(Element elem, String xml, MIRLogger log) {

        if (elem == null) {
            BLIB.DBG_DEBUG.log(log, "MIMB failed with no response");
            return null;
        }

        // Error response.
        if (elem.getNodeName().equals("MimbErrorResponse")) {
            return new ErrorResponse(xml, elem);
        }

        // Logged for any non-error root, even one that matches no case below and so yields null.
        BLIB.DBG_DEBUG.log(log, "MIMB completed successfully");

        // Informational response.
        if (elem.getNodeName().equals("GetBridgeInformationResponse")) {
            return new BridgeInformationResponse(xml, elem);
        }

        if (elem.getNodeName().equals("RunMimbResponse")) {
            return new RunMimbResponse(xml, elem);
        }

        if (elem.getNodeName().equals("SaveBridgeParametersResponse")) {
            return new SaveBridgeParametersResponse(xml, elem);
        }

        if (elem.getNodeName().equals("GetBridgeSpecsResponse")) {
            return new BridgeSpecsResponse(xml, elem);
        }

        if (elem.getNodeName().equals("GetBridgeListResponse")) {
            return new BridgeListResponse(xml, elem);
        }

        return null;
    }

    /**
     * Implementations append their root element under the given node, or under document when it is
     * null, and return that element.
     */
    public abstract Element printTo(Node provided, Collection<LogEvent> log);

    public abstract void printTo(StringBuilder b);

    public String toTextString() {
        StringBuilder sb = new StringBuilder();
        printTo(sb);
        return sb.toString();
    }

    /**
     * Adds a Message element in the common namespace. threadId and stackTrace are written only
     * when non-null, the level is turned into text, and the time is formatted as UTC.
     */
    protected void printLogEvent(Element n, LogEvent le) {
        Element elem = addChildElement(n, SoapUtil.NS_COMMON, "Message");
        if (le.getThreadId() != null) {
            elem.setAttribute("threadId", le.getThreadId());
        }
        elem.setAttribute("type", MessageLiteral.convertLevelToText(le.getLevel()));
        elem.setAttribute("code", le.getCode());
        elem.setAttribute("timestamp", DateUtil.formatUtcDate(le.getTime()));
        if (le.getStackTrace() != null) {
            elem.setAttribute("stackTrace", le.getStackTrace());
        }
        XmlUtil.setElementValue(elem, le.getText());

    }

    /**
     * Returns null if no document builder can be made. The log is used only on the first render;
     * later calls return the cached text and ignore it.
     */
    public String toXmlString(Collection<LogEvent> log) {
        if (xml == null) {
            try {
                document = XmlUtil.getDocumentBuilder().newDocument();
            } catch (ParserConfigurationException exc) {
                return null;
            }
            element = printTo(document, log);
            xml = toString(element);
        }
        return xml;
    }

    /**
     * Serializes the whole owner document of elem with indentation, not just elem. On a transform
     * error, any partial output is returned.
     */
    public static String toString(Element elem) {
        StringWriter sw = new StringWriter();
        StreamResult result = new StreamResult(sw);
        TransformerFactory factory = TransformerFactory.newInstance();
        try {
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty("indent", "yes");
            DOMSource domSource = new DOMSource(elem.getOwnerDocument());
            try {
                transformer.transform(domSource, result);
            } catch (TransformerException exc) {
                // Ignored; whatever was written so far is returned.
            }
        } catch (TransformerConfigurationException exc) {
            // Ignored; an empty string is returned.
        }
        return sw.toString();
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    private Element addChildElement(Node parent, XmlUtil.NsName namespace, String elementName) {
        return XmlUtil.appendNewElement(parent, namespace, elementName);
    }

}
