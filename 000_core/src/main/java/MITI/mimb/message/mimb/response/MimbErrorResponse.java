package MITI.mimb.message.mimb.response;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Tells that a driver request failed, with the return code of the run (attribute "errorCode").
 */
public class MimbErrorResponse extends MimbResponse {

	private static final String ERROR_CODE = "errorCode"; //$NON-NLS-1$

	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, ERROR_CODE, errorCode);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		String code = XmlUtil.getAttribute(root, ERROR_CODE);
		errorCode = (code != null) ? Integer.parseInt(code) : 0;
	}
}
