package MITI.mimb.message.file.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * A request of the file access service. It may name a MIMB session (attribute "sessionId"),
 * whose directory its mimb:// handles address.
 */
public abstract class FileRequest extends ExtendedRequest {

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
		sessionId = root.getAttribute(SESSION_ID);
	}
}
