package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks a bridge to check that it can reach what its options name, without running it:
 * &lt;TestMimbRequest&gt;&lt;Import bridgeIdentifier="..."&gt;...&lt;/Import&gt;&lt;/TestMimbRequest&gt;, or an Export element.
 */
public class TestRequest extends Request
{
	private BridgeRunRequest bridgeRequest;
	private boolean isExport;

	/**
	 * @return the bridge to test with its options, null when the request names none
	 */
	public BridgeRunRequest getBridgeRequest()
	{
		return bridgeRequest;
	}

	public boolean isExport()
	{
		return isExport;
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
		Element root = document.createElement("TestMimbRequest");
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
