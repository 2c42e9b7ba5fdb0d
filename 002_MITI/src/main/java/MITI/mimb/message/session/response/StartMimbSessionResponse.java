package MITI.mimb.message.session.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The MIMB session (attribute "sessionId") in which a bridge run was started; its status is
 * asked with GetMimbSessionStatusRequest, its files (the log, mimb.log) are reached through the
 * file access service with the session id and mimb:// handles.
 */
public class StartMimbSessionResponse extends Response {

	private static final String SESSION_ID = "sessionId"; //$NON-NLS-1$

	private String sessionId;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, SESSION_ID, sessionId);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		sessionId = XmlUtil.getAttribute(root, SESSION_ID);
	}
}
