package MITI.mimb.message.license.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks for a challenge for an OEM partner token (attribute "oemToken"); the client answers it
 * with a GetOemLicenseTokenRequest.
 */
public class GetOemLicenseTokenChallengeRequest extends ExtendedRequest {

	private static final String OEM_TOKEN = "oemToken"; //$NON-NLS-1$

	private String oemToken = ""; //$NON-NLS-1$

	public String getOemToken() {
		return oemToken;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, OEM_TOKEN, oemToken);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		oemToken = root.getAttribute(OEM_TOKEN);
	}
}
