package MITI.mimb.message.mimb.request;

import MITI.mimb.message.Request;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * A request to the bridge driver: list, describe, browse, test or run bridges. It carries the
 * language of the messages the run logs (attribute "language").
 */
public abstract class MimbRequest extends Request {

	private static final String LANGUAGE = "language"; //$NON-NLS-1$

	private String language;

	/**
	 * @return the language of the logged messages, or null for the default one.
	 */
	public String getLanguage() {
		return language;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, LANGUAGE, language);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		language = XmlUtil.getAttribute(root, LANGUAGE);
	}
}
