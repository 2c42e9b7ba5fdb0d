package MITI.mimb.message.license.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks for a temporary licence token: the OEM partner token (attribute "oemToken") and the
 * client's answer to the challenge (attribute "oemChallenge").
 */
public class GetOemLicenseTokenRequest extends ExtendedRequest {

	private static final String OEM_TOKEN = "oemToken"; //$NON-NLS-1$
	private static final String OEM_CHALLENGE = "oemChallenge"; //$NON-NLS-1$

	private String oemToken = ""; //$NON-NLS-1$
	private String oemChallenge = ""; //$NON-NLS-1$

	public String getOemToken() {
		return oemToken;
	}

	public String getOemChallenge() {
		return oemChallenge;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, OEM_TOKEN, oemToken);
		XmlUtil.setAttribute(root, OEM_CHALLENGE, oemChallenge);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		oemToken = root.getAttribute(OEM_TOKEN);
		oemChallenge = root.getAttribute(OEM_CHALLENGE);
	}
}
