package MITI.mimb.message.session.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks whether the run of a MIMB session (attribute "sessionId") goes on and whether it
 * succeeded, waiting at most "timeOut" seconds for it to end.
 */
public class GetMimbSessionStatusRequest extends ExtendedRequest {

	private static final String SESSION_ID = "sessionId"; //$NON-NLS-1$
	private static final String TIME_OUT = "timeOut"; //$NON-NLS-1$

	private String sessionId = ""; //$NON-NLS-1$
	private long timeOut;

	public String getSessionId() {
		return sessionId;
	}

	public long getTimeOut() {
		return timeOut;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, SESSION_ID, sessionId);
		XmlUtil.setAttribute(root, TIME_OUT, timeOut);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		sessionId = root.getAttribute(SESSION_ID);
		String value = XmlUtil.getAttribute(root, TIME_OUT);
		timeOut = (value != null) ? Long.parseLong(value) : 0;
	}
}
