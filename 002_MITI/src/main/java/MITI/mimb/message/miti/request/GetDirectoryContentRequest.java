package MITI.mimb.message.miti.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Lists a directory of the server by its handle (attribute "handle"), or the browse roots when
 * the handle is empty.
 */
public class GetDirectoryContentRequest extends ExtendedRequest {

	private static final String HANDLE = "handle"; //$NON-NLS-1$

	private String handle = ""; //$NON-NLS-1$

	public String getHandle() {
		return handle;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, HANDLE, handle);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		handle = root.getAttribute(HANDLE);
	}
}
