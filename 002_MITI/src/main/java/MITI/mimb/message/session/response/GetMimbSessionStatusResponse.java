/*
 * Reports a MIMB session's id and two flags: whether its run is still going and whether it
 * succeeded. The server sets all three and writes them, and the receiving side reads them back
 * from the root's attributes.
 */
package MITI.mimb.message.session.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Whether the run of a MIMB session (attribute "sessionId") goes on (attribute "isRunning") and
 * whether it succeeded (attribute "isSuccessful").
 */
public class GetMimbSessionStatusResponse extends Response {

	private static final String SESSION_ID = "sessionId"; //$NON-NLS-1$
	private static final String IS_RUNNING = "isRunning"; //$NON-NLS-1$
	private static final String IS_SUCCESSFUL = "isSuccessful"; //$NON-NLS-1$

	private String sessionId;
	/**
	 * Both flags default to false until a setter or read assigns them.
	 */
	private boolean isRunning;
	private boolean isSuccessful;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public void setSuccessful(boolean isSuccessful) {
		this.isSuccessful = isSuccessful;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, SESSION_ID, sessionId);
		XmlUtil.setAttribute(root, IS_RUNNING, isRunning);
		XmlUtil.setAttribute(root, IS_SUCCESSFUL, isSuccessful);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		sessionId = XmlUtil.getAttribute(root, SESSION_ID);
		// Boolean.parseBoolean returns true only for text equal to "true" ignoring case, so a
		// missing attribute or any other text reads as false.
		isRunning = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_RUNNING));
		isSuccessful = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_SUCCESSFUL));
	}
}
