/*
 * Names the MIMB session whose run should stop, as a single "sessionId" attribute added after the
 * base request's attributes.
 */
package MITI.mimb.message.session.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Stops the run of a MIMB session (attribute "sessionId").
 */
public class StopMimbSessionRequest extends ExtendedRequest {

	private static final String SESSION_ID = "sessionId"; //$NON-NLS-1$

	private String sessionId = ""; //$NON-NLS-1$

	public String getSessionId() {
		return sessionId;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, SESSION_ID, sessionId);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// An absent attribute reads as an empty string, keeping the field non-null.
		sessionId = root.getAttribute(SESSION_ID);
	}
}
