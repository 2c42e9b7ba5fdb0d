package MITI.mimb.message.license.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The temporary licence token (attribute "tempToken") that the service calls must carry with
 * the OEM partner token.
 */
public class GetOemLicenseTokenResponse extends Response {

	private static final String TEMP_TOKEN = "tempToken"; //$NON-NLS-1$

	private String tempToken;

	public void setTempToken(String tempToken) {
		this.tempToken = tempToken;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, TEMP_TOKEN, tempToken);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		tempToken = XmlUtil.getAttribute(root, TEMP_TOKEN);
	}
}
