package MITI.mimb.message.miti.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The version handshake: the interface version the client speaks (attributes "major" and
 * "minor", empty when not given).
 */
public class GetVersionRequest extends ExtendedRequest {

	private static final String MAJOR = "major"; //$NON-NLS-1$
	private static final String MINOR = "minor"; //$NON-NLS-1$

	private String major = ""; //$NON-NLS-1$
	private String minor = ""; //$NON-NLS-1$

	public String getMajor() {
		return major;
	}

	public String getMinor() {
		return minor;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, MAJOR, major);
		XmlUtil.setAttribute(root, MINOR, minor);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		major = root.getAttribute(MAJOR);
		minor = root.getAttribute(MINOR);
	}
}
