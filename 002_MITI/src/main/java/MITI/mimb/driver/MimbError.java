package MITI.mimb.driver;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The error a service call answers with, as a SOAP fault has it: a fault code, the fault text,
 * the stack trace and the error that caused it. Written as &lt;MimbError message=".."
 * faultCode=".." faultString=".."&gt; with one StackTrace element a line and the cause as a
 * nested MimbError.
 */
public class MimbError {

	private static final String ELEMENT = "MimbError"; //$NON-NLS-1$
	private static final String STACK_TRACE = "StackTrace"; //$NON-NLS-1$
	private static final String MESSAGE = "message"; //$NON-NLS-1$
	private static final String FAULT_CODE = "faultCode"; //$NON-NLS-1$
	private static final String FAULT_STRING = "faultString"; //$NON-NLS-1$

	private String message;
	private String faultCode;
	private String faultString;
	private List<String> stackTraceLines = new ArrayList<>();
	private MimbError cause;

	/**
	 * @param message a text the client may show before the fault string, may be empty.
	 */
	public MimbError(String message) {
		this.message = message;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public void setFaultString(String faultString) {
		this.faultString = faultString;
	}

	public void setStackTraceLines(List<String> stackTraceLines) {
		this.stackTraceLines = stackTraceLines;
	}

	public void setCause(MimbError cause) {
		this.cause = cause;
	}

	/**
	 * Writes this error as a MimbError child element.
	 */
	public void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		XmlUtil.setAttribute(element, MESSAGE, message);
		XmlUtil.setAttribute(element, FAULT_CODE, faultCode);
		XmlUtil.setAttribute(element, FAULT_STRING, faultString);
		for (String line : stackTraceLines) {
			XmlUtil.setElementValue(XmlUtil.appendNewElement(element, null, STACK_TRACE), line);
		}
		if (cause != null) {
			cause.write(element);
		}
	}

	/**
	 * Reads the MimbError child element of a message.
	 * @return the error, or null when there is none.
	 */
	public static MimbError read(Element parent) {
		Element element = XmlUtil.getFirstElement(parent, ELEMENT);
		if (element == null) {
			return null;
		}
		MimbError error = new MimbError(XmlUtil.getAttribute(element, MESSAGE));
		error.faultCode = XmlUtil.getAttribute(element, FAULT_CODE);
		error.faultString = XmlUtil.getAttribute(element, FAULT_STRING);
		for (Element line : XmlUtil.getChildElements(element, STACK_TRACE)) {
			error.stackTraceLines.add(XmlUtil.getElementValue(line));
		}
		error.cause = read(element);
		return error;
	}
}
