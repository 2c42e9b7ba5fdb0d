/*
 * Carries a MIMBReturnCode, read from an errorCode attribute or given directly, and prints it with
 * the supplied log events as XML or as a fixed text line.
 */
package MITI.mimb.executable.responses;

import MITI.mimb.executable.MimbExecutable;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.xml.SoapUtil;

import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ErrorResponse extends Response {

	public ErrorResponse(String nodeName, Element node) {
		super(nodeName, node);
		String errCode = node.getAttribute("errorCode");
		// An empty or missing code falls back to ERROR_EXE. A non-empty name that is not an enum
		// constant makes valueOf throw IllegalArgumentException.
		if (errCode != null && !errCode.isEmpty())
			res = MimbExecutable.MIMBReturnCode.valueOf(errCode);
		else
			res = MimbExecutable.MIMBReturnCode.ERROR_EXE;
	}

	public ErrorResponse(MimbExecutable.MIMBReturnCode code) {
		this.res = code;
	}

	@Override
	public Element printTo(Node xmlParent, Collection<LogEvent> logs) {
		Element root = XmlUtil.appendNewElement(xmlParent != null? xmlParent : document, null, "MimbErrorResponse");
		
		root.setAttribute("xmlns", SoapUtil.NS_MIMB_EXE.getUri());
		
		XmlUtil.addNamespaceAttribute(root, SoapUtil.NS_COMMON);
		XmlUtil.addNamespaceAttribute(root, SoapUtil.NS_MIMB_EXE);
		root.setAttribute("errorCode", getReturnCode().name());
				
		Element logsElement = XmlUtil.appendNewElement(root, null, "Log");
		
		// The Log element is always written, and stays empty when logs is null.
		if (logs != null)
			for (LogEvent event : logs)
				printLogEvent(logsElement, event);
		
		return root;
	}
	
	@Override
	public void printTo(StringBuilder sb) {
		sb.append("The tool failed, please check the log");
	}
	/**
	 * Returns the text of the first event whose level is 1 or 2, or "" when logs is null or has no
	 * such event.
	 */
	public static String getErrorMessage(Collection<LogEvent> logs)
	{
		if (logs != null)
			for (LogEvent event : logs)
				if (event.getLevel() == 2 || event.getLevel() == 1)
					return event.getText();
		return "";
	}

}
