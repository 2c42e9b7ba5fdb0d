/*
 * Renders a fixed warning response: printTo(Node, ...) appends a NullResponse element in the
 * executable's namespace with a warning text and a Log child that holds any given log events,
 * while the text form writes nothing.
 */
package MITI.mimb.executable.debug;

import MITI.mimb.executable.responses.Response;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.xml.SoapUtil;

import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NullResponse extends Response
{

@Override
public Element printTo(Node baseElement, Collection<LogEvent> logEvents)
{
	// With a null base node, the element is appended to the inherited document instead.
	Element responses=XmlUtil.appendNewElement(baseElement!=null?baseElement:document,null,"NullResponse");
	responses.setAttribute("xmlns",SoapUtil.NS_MIMB_EXE.getUri());
	responses.setAttribute("xmlns:"+SoapUtil.NS_MIMB_EXE.getPrefix(),SoapUtil.NS_MIMB_EXE.getUri());
	responses.setTextContent("MIMB received a null response, there is probably something wrong. Please check the log.");
	Element logOutput=XmlUtil.appendNewElement(responses,null,"Log");
	if (logEvents!=null) for (LogEvent logEvent : logEvents) printLogEvent(logOutput,logEvent);
	return responses;
}

@Override
public void printTo(StringBuilder sb)
{
	
}

}
