package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * A value of a bridge parameter: a default value, or one of the values an enumerated parameter
 * accepts, with the id the bridge knows it by and the text shown for it. Written as an element
 * with an "identifier" attribute and the value as text.
 */
public class BridgeParameterValue {

	private static final String ID = "identifier"; //$NON-NLS-1$

	private final String id;
	private final String value;

	/**
	 * A value without an id.
	 */
	public BridgeParameterValue(String value) {
		this(null, value);
	}

	public BridgeParameterValue(String id, String value) {
		this.id = id;
		this.value = value;
	}

	/**
	 * @return the id, or null when the value has none.
	 */
	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	void write(Element parent, String name) {
		Element element = XmlUtil.appendNewElement(parent, null, name);
		XmlUtil.setAttribute(element, ID, id);
		XmlUtil.setElementValue(element, value);
	}

	static BridgeParameterValue read(Element element) {
		return new BridgeParameterValue(XmlUtil.getAttribute(element, ID), XmlUtil.getElementValue(element));
	}
}
