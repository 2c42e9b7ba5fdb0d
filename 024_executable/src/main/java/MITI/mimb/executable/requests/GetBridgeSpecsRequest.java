package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks for the specification of one bridge, or of all bridges when no bridge is named:
 * &lt;GetBridgeSpecsRequest bridgeIdentifier="MetaIntegrationXml" direction="IMPORT"/&gt;
 */
public class GetBridgeSpecsRequest extends Request
{
	private String bridgeId = "";
	private boolean isExport;

	/**
	 * @return the bridge, empty for all bridges
	 */
	public String getBridgeId()
	{
		return bridgeId;
	}

	public boolean isExport()
	{
		return isExport;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		bridgeId = rootElement.getAttribute("bridgeIdentifier");
		isExport = rootElement.getAttribute("direction").equals("EXPORT");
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
		Element root = document.createElement("GetBridgeSpecsRequest");
		document.appendChild(root);
		if (getLanguage() != null)
			root.setAttribute("language", getLanguage());
		if (getUserIdentity() != null)
			root.setAttribute("userIdentity", getUserIdentity());
		root.setAttribute("bridgeIdentifier", bridgeId);
		root.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
		return toString(document, root);
	}
}
