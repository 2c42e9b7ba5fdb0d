package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks to keep the options of a bridge run for later runs. Only the native executable does it;
 * the request keeps the Import or Export element it carries so that it can be written back.
 */
public class SaveBridgeParametersRequest extends Request
{
	private BridgeRunRequest bridgeRequest;
	private boolean isExport;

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
	public String toString()
	{
		Document document;
		try
		{
			document = XmlUtil.getDocumentBuilder().newDocument();
		}
		catch (ParserConfigurationException e)
		{
			return e.toString();
		}
		Element root = document.createElement("SaveBridgeParametersRequest");
		document.appendChild(root);
		if (getLanguage() != null)
			root.setAttribute("language", getLanguage());
		if (getUserIdentity() != null)
			root.setAttribute("userIdentity", getUserIdentity());
		if (bridgeRequest != null)
			bridgeRequest.serialize(document, XmlUtil.appendNewElement(root, null, isExport ? "Export" : "Import"));
		return toString(document, root);
	}
}
