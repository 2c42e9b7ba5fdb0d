package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A request that carries one bridge run with its options: its Import element, or else its Export
 * element.
 */
abstract class BridgeOperationRequest extends ExeRequest
{
	BridgeRunRequest bridgeRequest;
	boolean isExport;

	BridgeOperationRequest(String rootName)
	{
		super(rootName);
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		Element e = XmlUtil.getFirstElement(rootElement, "Import");
		isExport = (e == null);
		if (isExport)
			e = XmlUtil.getFirstElement(rootElement, "Export");
		if (e != null)
		{
			bridgeRequest = new BridgeRunRequest();
			bridgeRequest.parse(e);
		}
	}

	@Override
	void write(Document document, Element root)
	{
		if (bridgeRequest != null)
			bridgeRequest.serialize(document, XmlUtil.appendNewElement(root, null, isExport ? "Export" : "Import"));
	}
}
