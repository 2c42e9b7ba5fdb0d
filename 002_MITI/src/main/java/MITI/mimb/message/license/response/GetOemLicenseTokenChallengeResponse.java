package MITI.mimb.message.license.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The challenge (attribute "oemChallenge") the client must answer to get a licence token.
 */
public class GetOemLicenseTokenChallengeResponse extends Response {

	private static final String OEM_CHALLENGE = "oemChallenge"; //$NON-NLS-1$

	private String oemChallenge;

	public void setOemChallenge(String oemChallenge) {
		this.oemChallenge = oemChallenge;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, OEM_CHALLENGE, oemChallenge);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		oemChallenge = XmlUtil.getAttribute(root, OEM_CHALLENGE);
	}
}
