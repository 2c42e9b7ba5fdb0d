/*
 * Holds the two flags of a bridge list request, writing them as attributes of the root element
 * after the inherited language attribute and reading them back the same way.
 */
package MITI.mimb.message.mimb.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Asks for the list of the import or export bridges (attribute "isExport"), with or without
 * their specifications (attribute "withSpecification").
 */
public class GetBridgeListRequest extends MimbRequest {

	private static final String IS_EXPORT = "isExport"; //$NON-NLS-1$
	private static final String WITH_SPECIFICATION = "withSpecification"; //$NON-NLS-1$

	private boolean isExport;
	private boolean withSpecification;

	public boolean isExport() {
		return isExport;
	}

	public void setIsExport(boolean isExport) {
		this.isExport = isExport;
	}

	public boolean withSpecification() {
		return withSpecification;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		// The flag is boxed, so it is never null and the attribute is always written, as "true" or
		// "false".
		XmlUtil.setAttribute(root, IS_EXPORT, isExport);
		XmlUtil.setAttribute(root, WITH_SPECIFICATION, withSpecification);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// An absent attribute yields null, which parseBoolean reads as false.
		isExport = Boolean.parseBoolean(XmlUtil.getAttribute(root, IS_EXPORT));
		withSpecification = Boolean.parseBoolean(XmlUtil.getAttribute(root, WITH_SPECIFICATION));
	}
}
