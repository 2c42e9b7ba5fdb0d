/*
 * Carries what a bridge's specification says between the driver and its clients as an Info
 * element. The setters fill the fields, and write appends one Info element under the given parent
 * with every field as an attribute. The static read builds a fresh instance from such an element.
 * Bridge.write calls write under its Bridge element, and Bridge.readAll calls read on the first
 * Info child it finds, so the attribute names below must stay the same on both sides.
 */
package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * What a bridge's specification says of the bridge and of its tool: versions, methodology,
 * vendor, and whether it handles multi-model repositories. Written as an Info element.
 */
public class BridgeInfo {

	/**
	 * Package-visible so that Bridge.readAll can find the Info child by this name.
	 */
	static final String ELEMENT = "Info"; //$NON-NLS-1$
	private static final String VERSION = "version"; //$NON-NLS-1$
	private static final String METHODOLOGY = "methodology"; //$NON-NLS-1$
	private static final String PRODUCT_NAME = "productName"; //$NON-NLS-1$
	private static final String PRODUCT_VERSION = "productVersion"; //$NON-NLS-1$
	private static final String PRODUCT_COMPANY = "productCompany"; //$NON-NLS-1$
	private static final String PRODUCT_WEB = "productWeb"; //$NON-NLS-1$
	private static final String MULTI_MODEL = "isMultiModel"; //$NON-NLS-1$

	private String version;
	private String methodology;
	private String productName;
	private String productVersion;
	private String productCompany;
	private String productWeb;
	private boolean multiModel;

	public void setVersion(String version) {
		this.version = version;
	}

	public void setMethodology(String methodology) {
		this.methodology = methodology;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public void setProductCompany(String productCompany) {
		this.productCompany = productCompany;
	}

	public void setProductWeb(String productWeb) {
		this.productWeb = productWeb;
	}

	public void setMultiModel(boolean multiModel) {
		this.multiModel = multiModel;
	}

	/**
	 * Writes all seven attributes every time, including fields that were never set; what XmlUtil
	 * does with a null string is up to it.
	 */
	void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		XmlUtil.setAttribute(element, VERSION, version);
		XmlUtil.setAttribute(element, METHODOLOGY, methodology);
		XmlUtil.setAttribute(element, PRODUCT_NAME, productName);
		XmlUtil.setAttribute(element, PRODUCT_VERSION, productVersion);
		XmlUtil.setAttribute(element, PRODUCT_COMPANY, productCompany);
		XmlUtil.setAttribute(element, PRODUCT_WEB, productWeb);
		XmlUtil.setAttribute(element, MULTI_MODEL, multiModel);
	}

	/**
	 * Reads back, by the same names, each attribute that write set; the string fields get whatever
	 * XmlUtil.getAttribute returns for them.
	 */
	static BridgeInfo read(Element element) {
		BridgeInfo info = new BridgeInfo();
		info.version = XmlUtil.getAttribute(element, VERSION);
		info.methodology = XmlUtil.getAttribute(element, METHODOLOGY);
		info.productName = XmlUtil.getAttribute(element, PRODUCT_NAME);
		info.productVersion = XmlUtil.getAttribute(element, PRODUCT_VERSION);
		info.productCompany = XmlUtil.getAttribute(element, PRODUCT_COMPANY);
		info.productWeb = XmlUtil.getAttribute(element, PRODUCT_WEB);
		// Boolean.parseBoolean is true only for "true", in any case, and false for null or any
		// other text, so a missing isMultiModel attribute reads as a single-model bridge.
		info.multiModel = Boolean.parseBoolean(XmlUtil.getAttribute(element, MULTI_MODEL));
		return info;
	}
}
